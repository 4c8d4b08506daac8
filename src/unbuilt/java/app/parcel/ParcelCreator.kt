/*
 * Rebuilds app and library objects from a Parcel, with the integer passed to the constructor
 * choosing which type is read. Cases 0 to 5 use a tagged layout read through ParcelReader: a
 * header gives the end offset, and each field carries its own number and is matched by that
 * number. Those fields may therefore arrive in any order, and any that are absent keep their
 * defaults. Later cases read values strictly in sequence, so their order must match the writer's
 * order exactly. Some cases hand the parcel to another type's CREATOR or constructor, and newArray
 * returns an array whose element type follows the same id.
 */
package app.parcel

import android.accounts.Account
import android.app.PendingIntent
import android.content.Intent
import android.content.IntentSender
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import android.util.Log

import biz.welrodor.domain.fax.FaxStatus
import biz.welrodor.domain.subscription.number.Country

import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.ConnectionResult

import parcelutil.ParcelReader

import java.util.Date

import intentresult.ActionIntent
import intentresult.IntentRequest

import pending.PendingAction
import pending.PendingRequest

import inapp.ButtonData
import inapp.NotificationState
import inapp.ParcelableState

import fax.InboundFaxId
import fax.InboundFaxResult

import faxsync.FaxSync

import contact.Address
import contact.Contact
import contact.ContactEntry
import contact.ContactWrapper
import contact.FaxSource

import org.json.JSONException
import org.json.JSONObject

import subscription.number.Active
import subscription.number.City
import subscription.number.NumberSelectorResult
import subscription.number.OnHold
import subscription.number.PhoneNumber

import content.Attachment
import content.Fallback
import content.Header
import content.Note

// One shared Parcelable.Creator; classTypeId selects the type that is read and built.
class ParcelCreator(val classTypeId: Int) : Parcelable.Creator<Any> {
    /**
     * Each branch reads its type's data from the current parcel position and returns a new object.
     * Any id without its own branch, including a negative one, builds a Fallback from the parcel.
     */
    override fun createFromParcel(parcel: Parcel): Any {
        when (classTypeId) {

            // Group is an int plus a list read through GroupItem.CREATOR; if field 2 never
            // appears, the list stays null.
            0 -> {
                // The returned value is compared with dataPosition below, so it serves as the
                // absolute offset where this object's data ends, not as a byte count.
                val objectSize = ParcelReader.readHeader(parcel)
                var index = 0
                var linksList: ArrayList<GroupItem>? = null
                // Loops until the read position reaches that end offset; each pass reads one field
                // header and then that field's value.
                while (parcel.dataPosition() < objectSize) {
                    // The whole header int is passed on to the ParcelReader calls, which use it to
                    // read or skip the value that follows.
                    val parcelField = parcel.readInt()
                    when (parcelField.toChar()) {
                        '\u0001' -> index = ParcelReader.readIntField(parcel, parcelField)
                        '\u0002' -> linksList = ParcelReader.readTypedListField(parcel, parcelField, GroupItem.CREATOR)
                        else -> ParcelReader.skipUnknownField(parcel, parcelField)
                    }
                }
                // Runs only after the loop has stopped at or past the end offset, and it is given
                // that same offset.
                ParcelReader.finishHeader(parcel, objectSize)
                return Group(
                    index,
                    linksList
                )
            }
            // GroupItem constructor arguments follow wire field numbers 1 through 9, not the order
            // in which the locals are declared.
            1 -> {
                val objectSize = ParcelReader.readHeader(parcel)
                var index = 0
                var id = 0
                var amount = 0
                var itemsCount = 0
                // Fields 4 and 5 are 64-bit and are read with readLongField; every other numeric
                // field uses readIntField.
                var price = 0L
                var total = 0L
                var code: String? = null
                var label: String? = null
                // Defaults to -1 rather than 0, so an object without field 9 can be told apart
                // from one whose writer stored 0.
                var typeFlag = -1
                while (parcel.dataPosition() < objectSize) {
                    val parcelField = parcel.readInt()
                    when (parcelField.toChar()) {
                        '\u0001' -> index = ParcelReader.readIntField(parcel, parcelField)
                        '\u0002' -> id = ParcelReader.readIntField(parcel, parcelField)
                        '\u0003' -> amount = ParcelReader.readIntField(parcel, parcelField)
                        '\u0004' -> price = ParcelReader.readLongField(parcel, parcelField)
                        '\u0005' -> total = ParcelReader.readLongField(parcel, parcelField)
                        '\u0006' -> code = ParcelReader.readStringField(parcel, parcelField)
                        '\u0007' -> label = ParcelReader.readStringField(parcel, parcelField)
                        '\b' -> itemsCount = ParcelReader.readIntField(parcel, parcelField)
                        '\t' -> typeFlag = ParcelReader.readIntField(parcel, parcelField)
                        else -> ParcelReader.skipUnknownField(parcel, parcelField)
                    }
                }
                ParcelReader.finishHeader(parcel, objectSize)
                return GroupItem(
                    index,
                    id,
                    amount,
                    price,
                    total,
                    code,
                    label,
                    itemsCount,
                    typeFlag
                )
            }
            // AccountSession reads the nested Account and GoogleSignInAccount through their own
            // CREATORs; each stays null when its field is absent.
            2 -> {
                val objectSize = ParcelReader.readHeader(parcel)
                var index = 0
                var account: Account? = null
                var userId = 0
                var googleSignInAccount: GoogleSignInAccount? = null
                while (parcel.dataPosition() < objectSize) {
                    val parcelField = parcel.readInt()
                    when (parcelField.toChar()) {
                        '\u0001' -> index = ParcelReader.readIntField(parcel, parcelField)
                        '\u0002' -> account = ParcelReader.readParcelableField<Account>(parcel, parcelField, Account.CREATOR)
                        '\u0003' -> userId = ParcelReader.readIntField(parcel, parcelField)
                        '\u0004' -> googleSignInAccount = ParcelReader.readParcelableField<GoogleSignInAccount>(parcel, parcelField, GoogleSignInAccount.CREATOR)
                        else -> ParcelReader.skipUnknownField(parcel, parcelField)
                    }
                }
                ParcelReader.finishHeader(parcel, objectSize)
                return AccountSession(
                    index,
                    account,
                    userId,
                    googleSignInAccount
                )
            }
            // ConnectionSession field 2 is read as a binder object rather than plain data, and
            // both flags stay false unless their fields are present.
            3 -> {
                val objectSize = ParcelReader.readHeader(parcel)
                var index = 0
                var service: IBinder? = null
                var connectionResult: ConnectionResult? = null
                var connected = false
                var resolving = false
                while (parcel.dataPosition() < objectSize) {
                    val parcelField = parcel.readInt()
                    when (parcelField.toChar()) {
                        '\u0001' -> index = ParcelReader.readIntField(parcel, parcelField)
                        '\u0002' -> service = ParcelReader.readBinderField(parcel, parcelField)
                        '\u0003' -> connectionResult = ParcelReader.readParcelableField<ConnectionResult>(parcel, parcelField, ConnectionResult.CREATOR)
                        '\u0004' -> connected = ParcelReader.readBooleanField(parcel, parcelField)
                        '\u0005' -> resolving = ParcelReader.readBooleanField(parcel, parcelField)
                        else -> ParcelReader.skipUnknownField(parcel, parcelField)
                    }
                }
                ParcelReader.finishHeader(parcel, objectSize)
                return ConnectionSession(
                    index,
                    service,
                    connectionResult,
                    connected,
                    resolving
                )
            }
            // The Options constructor takes orientation, gravity and layoutDirection first and the
            // two booleans last, whereas on the wire the booleans are fields 2 and 3. Reordering
            // either side without the other would mix the values up.
            4 -> {
                val objectSize = ParcelReader.readHeader(parcel)
                var orientation = 0
                var gravity = 0
                var layoutDirection = 0
                var contentOverlay = false
                var layoutInScreen = false
                while (parcel.dataPosition() < objectSize) {
                    val parcelField = parcel.readInt()
                    when (parcelField.toChar()) {
                        '\u0001' -> orientation = ParcelReader.readIntField(parcel, parcelField)
                        '\u0002' -> contentOverlay = ParcelReader.readBooleanField(parcel, parcelField)
                        '\u0003' -> layoutInScreen = ParcelReader.readBooleanField(parcel, parcelField)
                        '\u0004' -> gravity = ParcelReader.readIntField(parcel, parcelField)
                        '\u0005' -> layoutDirection = ParcelReader.readIntField(parcel, parcelField)
                        else -> ParcelReader.skipUnknownField(parcel, parcelField)
                    }
                }
                ParcelReader.finishHeader(parcel, objectSize)
                return Options(
                    orientation,
                    gravity,
                    layoutDirection,
                    contentOverlay,
                    layoutInScreen
                )
            }
            // Layout nests an Options object in field 1, read through Options.CREATOR; the int
            // arrays in fields 4 and 6 are handled inline.
            5 -> {
                val objectSize = ParcelReader.readHeader(parcel)
                var orientation: Options? = null
                var isLongEdgeIn = false
                var isLongEdgeOut = false
                var directionsRighToLeft: IntArray? = null
                var paddingBottom = 0
                var directionsLeftToRight: IntArray? = null
                while (parcel.dataPosition() < objectSize) {
                    val parcelField = parcel.readInt()
                    when (parcelField.toChar()) {
                        '\u0001' -> orientation = ParcelReader.readParcelableField<Options>(parcel, parcelField, Options.CREATOR)
                        '\u0002' -> isLongEdgeIn = ParcelReader.readBooleanField(parcel, parcelField)
                        '\u0003' -> isLongEdgeOut = ParcelReader.readBooleanField(parcel, parcelField)
                        '\u0004' -> {
                            // The size field gives how many bytes the array occupies. Zero means
                            // no array was stored, and the result stays null without reading any
                            // further.
                            val innerSize = ParcelReader.readSizeField(parcel, parcelField)
                            // Records where the array data starts, so the reader can jump to its
                            // exact end afterwards.
                            val innerPosition = parcel.dataPosition()
                            directionsRighToLeft = if (innerSize == 0) {
                                null
                            } else {
                                val createdArray = parcel.createIntArray()
                                // Moves to the recorded start plus the size, so the next field
                                // header is read from the right place whatever createIntArray
                                // consumed; a start of 200 and a size of 16 put the next read at
                                // 216.
                                parcel.setDataPosition((innerPosition + innerSize))
                                createdArray
                            }
                        }
                        '\u0005' -> paddingBottom = ParcelReader.readIntField(parcel, parcelField)
                        '\u0006' -> {
                            // Same handling as field 4: a zero size gives null, otherwise the
                            // array is read and the position is set to start plus size.
                            val innerSize = ParcelReader.readSizeField(parcel, parcelField)
                            val innerPosition = parcel.dataPosition()
                            directionsLeftToRight = if (innerSize == 0) {
                                null
                            } else {
                                val createdArray = parcel.createIntArray()
                                parcel.setDataPosition((innerPosition + innerSize))
                                createdArray
                            }
                        }
                        else -> ParcelReader.skipUnknownField(parcel, parcelField)
                    }
                }
                ParcelReader.finishHeader(parcel, objectSize)
                return Layout(
                    orientation,
                    isLongEdgeIn,
                    isLongEdgeOut,
                    directionsRighToLeft,
                    paddingBottom,
                    directionsLeftToRight
                )
            }
            // ActionIntent is an int id and then an int presence flag; 0 means no intent, and any
            // other value means an Intent follows inline, read by Intent.CREATOR.
            6 -> {
                return ActionIntent(
                    intentRequestId = parcel.readInt(),
                    intent = if (parcel.readInt() == 0) null else Intent.CREATOR.createFromParcel(parcel)
                )
            }
            // IntentRequest values are read in a fixed order: the sender, an optional fallback
            // Intent, then two ints for the flag mask and the flag values.
            7 -> {
                // The !! throws a NullPointerException if the parcel holds null here, so a missing
                // sender aborts the whole read.
                val sender = parcel.readParcelable<IntentSender>(IntentSender::class.java.classLoader)!!
                val fallbackIntent: Intent? =
                    parcel.readParcelable(Intent::class.java.classLoader)
                val flagsMask = parcel.readInt()
                val flagsValues = parcel.readInt()
                return IntentRequest(
                    sender = sender,
                    fallbackIntent = fallbackIntent,
                    flagsMask = flagsMask,
                    flagsValues = flagsValues
                )
            }
            8 -> {
                // PendingRequest is a nullable PendingIntent resolved with PendingAction's class
                // loader, then an int where any nonzero value means true.
                val intent: PendingIntent? = parcel.readParcelable(PendingAction::class.java.classLoader)
                val isDebug = parcel.readInt() != 0
                return PendingRequest(
                    intent = intent,
                    isDebug = isDebug
                )
            }
            // Cases 9, 11 and 12 pass the parcel on whole; nothing is read in this class for them.
            9 -> return com.mixpanel.android.mpmetrics.b_2(parcel)
            // ButtonData reads a JSON string and then name, width, height, style and text, in that
            // order.
            10 -> {
                val button = ButtonData()
                var payload = JSONObject()
                // The payload string is read inside the try block. The parcel has therefore
                // already moved past it even if parsing fails, and the reads that follow stay
                // aligned.
                try {
                    val payloadSource = parcel.readString()
                    payload = JSONObject(payloadSource)
                } catch (e: JSONException) {
                    // A parse failure only produces a log entry; the button keeps the empty
                    // JSONObject created above.
                    Log.e("MixpanelAPI.InAppButton", "Error reading JSON when creating InAppButton from Parcel")
                }
                button.json = payload
                button.name = parcel.readString()
                button.width = parcel.readInt()
                button.height = parcel.readInt()
                button.style = parcel.readInt()
                button.text = parcel.readString()
                return button
            }
            11 -> return com.mixpanel.android.mpmetrics.d_2(parcel)
            12 -> return com.mixpanel.android.mpmetrics.f_2(parcel)
            // Reads a Bundle and dispatches on a type string stored in it. Only
            // "InAppNotificationState" is accepted, and the nested Bundle under the second key is
            // what goes to NotificationState.
            13 -> {
                // The class loader is set before reading so that parcelables inside the Bundle can
                // be resolved when its values are accessed.
                val b = Bundle(ParcelableState::class.java.classLoader)
                b.readFromParcel(parcel)
                val eventType = b.getString("com.mixpanel.android.mpmetrics.UpdateDisplayState.DisplayState.STATE_TYPE_KEY")
                val stateBundle = b.getBundle("com.mixpanel.android.mpmetrics.UpdateDisplayState.DisplayState.STATE_IMPL_KEY")
                // Any other type string throws a RuntimeException naming that type, and so does a
                // missing key that yields null. Calling equals on the literal keeps a null type
                // from causing a NullPointerException first.
                when {
                    "InAppNotificationState".equals(eventType) -> return NotificationState(stateBundle)
                    else -> throw RuntimeException("Unrecognized display state type $eventType")
                }
            }
            // Passes the entire Bundle to NotificationState, whereas case 13 unwraps a nested one.
            14 -> {
                val b = Bundle(NotificationState::class.java.classLoader)
                b.readFromParcel(parcel)
                return NotificationState(b)
            }
            // InboundFaxId has six values in a fixed order; the two booleans are stored as ints,
            // where any nonzero value means true.
            15 -> {
                val position = parcel.readInt()
                val documentToken = parcel.readString()
                // The cast throws if the serialized value is null or is not a Date.
                val roomId = parcel.readSerializable() as Date
                val blockedReason = parcel.readInt()
                val isRead = (parcel.readInt() != 0)
                val hasUnsupportedFormat = (parcel.readInt() != 0)
                return InboundFaxId(
                    position = position,
                    documentToken = documentToken,
                    receivedAt = roomId,
                    blockedReason = blockedReason,
                    isRead = isRead,
                    hasUnsupportedFormat = hasUnsupportedFormat
                )
            }
            // InboundFaxResult stores its status as the enum constant's name.
            16 -> {
                val faxId = parcel.readInt()
                val localDocumentUri = parcel.readString()
                // valueOf throws IllegalArgumentException when the name matches no FaxStatus
                // constant.
                val status = FaxStatus.valueOf(parcel.readString())
                return InboundFaxResult(faxId, localDocumentUri, status)
            }
            // FaxSync is an error flag stored as an int, then a nullable FaxSource resolved with
            // FaxSync's class loader.
            17 -> {
                val isError = parcel.readInt() != 0
                val source = parcel.readParcelable<FaxSource>(FaxSync::class.java.classLoader)
                return FaxSync(isError, source)
            }
            // ContactWrapper holds one Contact, read inline by Contact.CREATOR with no presence
            // flag, so the reader expects one to be present.
            18 -> {
                val contact = Contact.CREATOR.createFromParcel(parcel)
                return ContactWrapper(contact)
            }
            // The ContactEntry is read inline with no presence flag, while the Address is preceded
            // by an int flag where 0 means null.
            19 -> {
                val sender = ContactEntry.CREATOR.createFromParcel(parcel)
                val phoneNumber = parcel.readString()
                val address = if (parcel.readInt() == 0) null else Address.CREATOR.createFromParcel(parcel)
                val country = parcel.readString()
                val displayName = parcel.readString()
                return Contact(sender, phoneNumber, address, country, displayName)
            }
            20 -> {
                val name = parcel.readString()
                val phone = parcel.readString()
                return ContactEntry(name, phone)
            }
            // City is two ints followed by two strings, in this order.
            21 -> {
                val saasId = parcel.readInt()
                val oid = parcel.readInt()
                val type = parcel.readString()
                val nameEn = parcel.readString()
                return City(saasId, oid, type, nameEn)
            }
            22 -> {
                val cityNameEn = parcel.readString()
                return Active(cityNameEn)
            }
            // OnHold is a string and then a serialized Date; as in case 15, the cast throws if the
            // value is null or is not a Date.
            23 -> {
                val cityNameEn = parcel.readString()
                val toDate = parcel.readSerializable() as Date
                return OnHold(cityNameEn, toDate)
            }
            // The country is stored as an enum constant name and must match a Country constant, or
            // valueOf throws. City and phone number each follow an int flag where 0 means null.
            24 -> {
                val country = Country.valueOf(parcel.readString())
                val city = if (parcel.readInt() == 0) null else City.CREATOR.createFromParcel(parcel)
                val phoneNumber = if (parcel.readInt() == 0) null else PhoneNumber.CREATOR.createFromParcel(parcel)
                return NumberSelectorResult(country, city, phoneNumber)
            }
            25 -> {
                val id = parcel.readString()
                return PhoneNumber(id)
            }
            // Cases 26 to 28 pass the parcel to each type's constructor, which does all the
            // reading.
            26 -> return Note(parcel)
            27 -> return Attachment(parcel)
            28 -> return Header(parcel)
            else -> return Fallback(parcel)
        }
    }

    /**
     * Uses the same ids as createFromParcel and returns a null-filled array of the requested size;
     * any other id gives a Fallback array.
     */
    override fun newArray(size: Int): Array<out Any?> {
        when (classTypeId) {
            0 -> return arrayOfNulls<Group>(size)
            1 -> return arrayOfNulls<GroupItem>(size)
            2 -> return arrayOfNulls<AccountSession>(size)
            3 -> return arrayOfNulls<ConnectionSession>(size)
            4 -> return arrayOfNulls<Options>(size)
            5 -> return arrayOfNulls<Layout>(size)
            6 -> return arrayOfNulls<ActionIntent>(size)
            7 -> return arrayOfNulls<IntentRequest>(size)
            8 -> return arrayOfNulls<PendingAction>(size)
            9 -> return arrayOfNulls<com.mixpanel.android.mpmetrics.b_2>(size)
            10 -> return arrayOfNulls<ButtonData>(size)
            11 -> return arrayOfNulls<com.mixpanel.android.mpmetrics.d_2>(size)
            12 -> return arrayOfNulls<com.mixpanel.android.mpmetrics.f_2>(size)
            13 -> return arrayOfNulls<ParcelableState>(size)
            14 -> return arrayOfNulls<NotificationState>(size)
            15 -> return arrayOfNulls<InboundFaxId>(size)
            16 -> return arrayOfNulls<InboundFaxResult>(size)
            17 -> return arrayOfNulls<FaxSync>(size)
            18 -> return arrayOfNulls<ContactWrapper>(size)
            19 -> return arrayOfNulls<Contact>(size)
            20 -> return arrayOfNulls<ContactEntry>(size)
            21 -> return arrayOfNulls<City>(size)
            22 -> return arrayOfNulls<Active>(size)
            23 -> return arrayOfNulls<OnHold>(size)
            24 -> return arrayOfNulls<NumberSelectorResult>(size)
            25 -> return arrayOfNulls<PhoneNumber>(size)
            26 -> return arrayOfNulls<Note>(size)
            27 -> return arrayOfNulls<Attachment>(size)
            28 -> return arrayOfNulls<Header>(size)
            else -> return arrayOfNulls<Fallback>(size)
        }
    }
}
