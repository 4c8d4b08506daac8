/*
 * Turns parcels back into one of several types, chosen by the kind number given at construction,
 * and writes ServiceRequest in the format that the kind 8 reader expects. newArray and
 * createFromParcel switch on the same kind, and any kind outside 0 to 12 maps to NoNumber. Kinds 5
 * to 8 read a framed format: ParcelReader.validateObjectHeader yields an end position, a loop
 * dispatches each field header by id, unknown ids are skipped, and ensureAtEnd closes the object.
 * The other kinds read values in a fixed order, so their reads must stay in the order the matching
 * writer uses.
 */
package parcelables

import android.accounts.Account
import android.app.PendingIntent
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import biz.welrodor.feature.senddemopage.api.DemoPageDialogParams
import biz.welrodor.feature.senddemopage.api.DemoPageSendingScreenParams
import biz.welrodor.feature.senddemopage.api.SendDemoPageConfirmationParams
import biz.welrodor.feature.viewer.api.ViewerScreenParams
import biz.welrodor.feature.viewer.api.entity.OpenVierwerSource
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.Scope
import connection.ConnectionDetails
import connection.ServiceRequest
import connection.TelemetryConfiguration
import demopage.DemoPageDetails
import demopage.DemoPageEntry
import demopage.DemoPageRequest
import demopage.DemoPageSource
import features.ApiFeature
import messages.BundleMessage
import pages.ViewerPage
import reading.ParcelReader
import subscription.number.NoNumber
import writing.ParcelWriter
import java.util.Locale

/**
 * The type argument T must be the type that kind selects, because both overrides cast to T without
 * a check.
 */
class ParcelCreator<T>(val kind: Int) : Parcelable.Creator<T?> {

    companion object {

        // Field ids match the reader used for kind 8.
        @JvmStatic
        fun writeParams(params: ServiceRequest, parcel: Parcel, flags: Int) {
            // The returned position marks the object's start and must be handed to
            // finishObjectHeader after the last field, so that the object encloses every field
            // written between the two calls.
            val start = ParcelWriter.beginObjectHeader(parcel, 20293)
            val version = params.version
            // Each int field is a writeHeader call carrying its id, followed by the raw int; ids 1
            // to 3 are what the kind 8 reader maps to version, serviceId and clientVersion.
            ParcelWriter.writeHeader(parcel, 1, 4)
            parcel.writeInt(version)
            ParcelWriter.writeHeader(parcel, 2, 4)
            parcel.writeInt(params.serviceId)
            ParcelWriter.writeHeader(parcel, 3, 4)
            parcel.writeInt(params.clientVersion)
            // Strings, binders, arrays, bundles and parcelables go through ParcelWriter helpers
            // that take the field id directly, with no separate writeHeader call.
            ParcelWriter.writeString(parcel, 4, params.packageName)
            ParcelWriter.writeBinder(parcel, 5, params.binder)
            ParcelWriter.writeTypedArray(parcel, 6, params.scopes, flags)
            ParcelWriter.writeBundle(parcel, 7, params.extras)
            ParcelWriter.writeParcelable(parcel, 8, params.account, flags)
            // No field 9 is written, and the kind 8 reader has no case for it, so the ids jump
            // from 8 to 10.
            ParcelWriter.writeTypedArray(parcel, 10, params.defaultFeatures, flags)
            ParcelWriter.writeTypedArray(parcel, 11, params.apiFeatures, flags)
            ParcelWriter.writeHeader(parcel, 12, 4)
            // Booleans are stored as the int 1 or 0, and the reader decodes ids 12 and 14 with
            // readBoolean.
            parcel.writeInt(if (params.requestingTelemetry) 1 else 0)
            ParcelWriter.writeHeader(parcel, 13, 4)
            parcel.writeInt(params.requestType)
            val allowFallback = params.allowFallback
            ParcelWriter.writeHeader(parcel, 14, 4)
            parcel.writeInt(if (allowFallback) 1 else 0)
            ParcelWriter.writeString(parcel, 15, params.attributionTag)
            // Closes the object opened at start, so any write after this line would land outside
            // it.
            ParcelWriter.finishObjectHeader(parcel, start)
        }
    }

    /**
     * Allocates a null-filled array of the type that kind selects; a size of 0 gives an empty
     * array.
     */
    override fun newArray(size: Int): Array<T?> {
        @Suppress("UNCHECKED_CAST")
        return when (kind) {
            0 -> arrayOfNulls<BadgeSavedState>(size) as Array<T?>
            1 -> arrayOfNulls<DemoPageDialogParams>(size) as Array<T?>
            2 -> arrayOfNulls<DemoPageSendingScreenParams>(size) as Array<T?>
            3 -> arrayOfNulls<SendDemoPageConfirmationParams>(size) as Array<T?>
            4 -> arrayOfNulls<ViewerScreenParams>(size) as Array<T?>
            5 -> arrayOfNulls<ConnectionResult>(size) as Array<T?>
            6 -> arrayOfNulls<ApiFeature>(size) as Array<T?>
            7 -> arrayOfNulls<ConnectionDetails>(size) as Array<T?>
            // Kind 8 is the only kind that has a matching writer in this class.
            8 -> arrayOfNulls<ServiceRequest>(size) as Array<T?>
            9 -> arrayOfNulls<BundleMessage>(size) as Array<T?>
            10 -> arrayOfNulls<DemoPageDetails>(size) as Array<T?>
            11 -> arrayOfNulls<DemoPageEntry>(size) as Array<T?>
            12 -> arrayOfNulls<DemoPageRequest>(size) as Array<T?>
            else -> arrayOfNulls<NoNumber>(size) as Array<T?>
        }
    }

    /**
     * Reads one value starting at the parcel's current position; the nested creator calls in kinds
     * 4, 11 and 12 rely on each read consuming exactly its own data.
     */
    override fun createFromParcel(parcel: Parcel): T? {
        @Suppress("UNCHECKED_CAST")
        return when (kind) {
            // Kind 0 reads badge state by position, so the order of reads from here to the end of
            // the block must match the writer's order field for field.
            0 -> BadgeSavedState(0).apply {
                alpha = 255
                number = -2
                maxCharacterCount = -2
                maxNumber = -2
                isVisible = java.lang.Boolean.TRUE
                badgeResId = parcel.readInt()
                // Nullable ints travel as serialized objects, so a missing value comes back as
                // null rather than 0.
                backgroundColor = parcel.readSerializable() as Int?
                badgeTextColor = parcel.readSerializable() as Int?
                badgeTextAppearanceResId = parcel.readSerializable() as Int?
                badgeShapeAppearanceResId = parcel.readSerializable() as Int?
                badgeShapeAppearanceOverlayResId = parcel.readSerializable() as Int?
                badgeWithTextShapeAppearanceResId = parcel.readSerializable() as Int?
                badgeWithTextShapeAppearanceOverlayResId = parcel.readSerializable() as Int?
                alpha = parcel.readInt()
                // Plain strings may come back null, while the plain ints read next always carry a
                // value.
                text = parcel.readString()
                number = parcel.readInt()
                maxCharacterCount = parcel.readInt()
                maxNumber = parcel.readInt()
                contentDescriptionForText = parcel.readString()
                contentDescriptionNumberless = parcel.readString()
                contentDescriptionQuantityStrings = parcel.readInt()
                // This second serialized group covers gravity, padding and offsets, then
                // visibility, the number Locale and the bounds flag, and each of them may again be
                // null.
                badgeGravity = parcel.readSerializable() as Int?
                badgeHorizontalPadding = parcel.readSerializable() as Int?
                badgeVerticalPadding = parcel.readSerializable() as Int?
                horizontalOffsetWithoutText = parcel.readSerializable() as Int?
                verticalOffsetWithoutText = parcel.readSerializable() as Int?
                horizontalOffsetWithText = parcel.readSerializable() as Int?
                verticalOffsetWithText = parcel.readSerializable() as Int?
                largeFontVerticalOffsetAdjustment = parcel.readSerializable() as Int?
                additionalHorizontalOffset = parcel.readSerializable() as Int?
                additionalVerticalOffset = parcel.readSerializable() as Int?
                isVisible = parcel.readSerializable() as Boolean?
                numberLocale = parcel.readSerializable() as Locale?
                autoAdjustToWithinGrandparentBounds = parcel.readSerializable() as Boolean?
            } as T?
            1 -> DemoPageDialogParams(
                parcel.readParcelable<DemoPageSource>(DemoPageDialogParams::class.java.classLoader)
            ) as T?
            2 -> DemoPageSendingScreenParams(
                parcel.readLong(),
                parcel.readString()
            ) as T?
            3 -> SendDemoPageConfirmationParams(
                parcel.readParcelable<DemoPageSource>(SendDemoPageConfirmationParams::class.java.classLoader)
            ) as T?
            4 -> ViewerScreenParams(
                splits = parcel.readInt().let { size ->
                    ArrayList<ViewerPage>(size).apply { repeat(size) { add(ViewerPage.CREATOR.createFromParcel(parcel)) } }
                },
                source = OpenVierwerSource.CREATOR.createFromParcel(parcel),
                startScreenIndex = parcel.readInt()
            ) as T?
            5 -> {
                // Returns the end position of this framed object, and the loop below reads only up
                // to that position.
                val end = ParcelReader.validateObjectHeader(parcel)
                var versionCode = 0
                var statusCode = 0
                var resolution: PendingIntent? = null
                var message: String? = null
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        '\u0001' -> versionCode = ParcelReader.readInt(parcel, header)
                        '\u0002' -> statusCode = ParcelReader.readInt(parcel, header)
                        '\u0003' -> resolution = ParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR) as PendingIntent?
                        '\u0004' -> message = ParcelReader.createString(parcel, header)
                        else -> ParcelReader.skipUnknownField(parcel, header)
                    }
                }
                // Compares the final read position with end once the loop has finished.
                ParcelReader.ensureAtEnd(parcel, end)
                // Fields missing from the parcel keep their starting values: 0 for both codes, and
                // null for resolution and message.
                ConnectionResult(versionCode, statusCode, resolution, message) as T?
            }
            6 -> {
                val end = ParcelReader.validateObjectHeader(parcel)
                var name: String? = null
                var oldVersion = 0
                // When id 3 is absent the version stays -1, while a missing id 2 leaves oldVersion
                // at 0.
                var version = -1L
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        '\u0001' -> name = ParcelReader.createString(parcel, header)
                        '\u0002' -> oldVersion = ParcelReader.readInt(parcel, header)
                        '\u0003' -> version = ParcelReader.readLong(parcel, header)
                        else -> ParcelReader.skipUnknownField(parcel, header)
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end)
                ApiFeature(name, oldVersion, version) as T?
            }
            7 -> {
                val end = ParcelReader.validateObjectHeader(parcel)
                var bundle: Bundle? = null
                var features: Array<ApiFeature>? = null
                var telemetry: TelemetryConfiguration? = null
                var code = 0
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    // The ids here do not follow declaration order: id 3 is code and id 4 is
                    // telemetry.
                    when (header.toChar()) {
                        '\u0001' -> bundle = ParcelReader.createBundle(parcel, header)
                        '\u0002' -> features = ParcelReader.createTypedArray(parcel, header, ApiFeature.CREATOR) as Array<ApiFeature>?
                        '\u0003' -> code = ParcelReader.readInt(parcel, header)
                        '\u0004' -> telemetry = ParcelReader.createParcelable(parcel, header, TelemetryConfiguration.CREATOR) as TelemetryConfiguration?
                        else -> ParcelReader.skipUnknownField(parcel, header)
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end)
                // ConnectionDetails is built empty and filled afterwards, so every field is
                // assigned, including those absent from the parcel.
                ConnectionDetails().also {
                    it.extras = bundle
                    it.features = features
                    it.code = code
                    it.telemetry = telemetry
                } as T?
            }
            8 -> {
                val end = ParcelReader.validateObjectHeader(parcel)
                // Unlike the other framed kinds, absent fields here fall back to non-null values:
                // the default scopes, a new empty Bundle and the default feature arrays.
                var scopes: Array<Scope>? = ServiceRequest.DEFAULT_SCOPES
                var extras: Bundle? = Bundle()
                var defaultFeatures: Array<ApiFeature>? = ServiceRequest.DEFAULT_FEATURES
                // apiFeatures takes the starting value of defaultFeatures, not a later parsed one.
                // If id 10 is present but id 11 is not, apiFeatures still holds DEFAULT_FEATURES.
                var apiFeatures: Array<ApiFeature>? = defaultFeatures
                var packageName: String? = null
                var binder: IBinder? = null
                var account: Account? = null
                var attributionTag: String? = null
                var version = 0
                var serviceId = 0
                var clientVersion = 0
                var requestingTelemetry = false
                var requestType = 0
                var allowFallback = false
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    // Character escapes also stand for ids: '\b' is 8, '\n' is 10 and '\r' is 13,
                    // matching the ids used in writeParams.
                    when (header.toChar()) {
                        '\u0001' -> version = ParcelReader.readInt(parcel, header)
                        '\u0002' -> serviceId = ParcelReader.readInt(parcel, header)
                        '\u0003' -> clientVersion = ParcelReader.readInt(parcel, header)
                        '\u0004' -> packageName = ParcelReader.createString(parcel, header)
                        '\u0005' -> binder = ParcelReader.readBinder(parcel, header)
                        '\u0006' -> scopes = ParcelReader.createTypedArray(parcel, header, Scope.CREATOR) as Array<Scope>?
                        '\u0007' -> extras = ParcelReader.createBundle(parcel, header)
                        '\b' -> account = ParcelReader.createParcelable(parcel, header, Account.CREATOR) as Account?
                        '\n' -> defaultFeatures = ParcelReader.createTypedArray(parcel, header, ApiFeature.CREATOR) as Array<ApiFeature>?
                        '\u000b' -> apiFeatures = ParcelReader.createTypedArray(parcel, header, ApiFeature.CREATOR) as Array<ApiFeature>?
                        '\u000c' -> requestingTelemetry = ParcelReader.readBoolean(parcel, header)
                        '\r' -> requestType = ParcelReader.readInt(parcel, header)
                        '\u000e' -> allowFallback = ParcelReader.readBoolean(parcel, header)
                        '\u000f' -> attributionTag = ParcelReader.createString(parcel, header)
                        else -> ParcelReader.skipUnknownField(parcel, header)
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end)
                // The arguments are positional and must keep the constructor's parameter order,
                // while the order in which fields arrive in the parcel does not matter.
                ServiceRequest(
                    version, serviceId, clientVersion, packageName, binder, scopes, extras, account,
                    defaultFeatures, apiFeatures, requestingTelemetry, requestType, allowFallback, attributionTag
                ) as T?
            }
            9 -> {
                // The Bundle gets this class's loader so that Parcelable values inside it can be
                // resolved when the bundle is later unparcelled.
                val bundle = Bundle(BundleMessage::class.java.classLoader)
                bundle.readFromParcel(parcel)
                BundleMessage(bundle) as T?
            }
            // Kind 10 reads three strings and then an int. Kind 11 reads an int flag, where 0
            // means no details. Kind 12 wraps one entry that is read in place.
            10 -> DemoPageDetails(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt()) as T?
            11 -> DemoPageEntry(
                if (parcel.readInt() == 0) null else DemoPageDetails.CREATOR.createFromParcel(parcel),
                parcel.readString()
            ) as T?
            12 -> DemoPageRequest(DemoPageEntry.CREATOR.createFromParcel(parcel)) as T?
            else -> {
                // The int is read only to move past it; its value is ignored, and NoNumber is
                // returned for every such parcel.
                parcel.readInt()
                NoNumber as T?
            }
        }
    }
}
