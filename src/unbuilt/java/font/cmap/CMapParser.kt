/*
 * Parses CMap text from a stream into a CMap: readToken turns characters into tokens (Operator,
 * Name, numbers, strings, byte arrays, lists, maps), and parseCMap walks those tokens. parseCMap
 * remembers the previous token, so each begin operator can use the count before it and usecmap can
 * use the name before it. The same class also wraps one value in field, tagged by type, and each
 * interface method casts field to the type it expects. A method therefore only works on an
 * instance built by the matching constructor. Hex-string tokens are decoded into field as a
 * ByteArray, so tokenizing needs an instance whose field is a byte buffer, such as the 512-byte
 * array that constructor(type) gives for unlisted tags.
 */
package font.cmap

import accessibility.ViewCommand

import android.os.Build
import android.text.TextUtils
import android.view.View
import android.view.textclassifier.TextClassifier

import androidx.appcompat.widget.j0_2
import androidx.appcompat.widget.m0_2
import androidx.camera.core.impl.Config
import androidx.camera.core.impl.D
import androidx.camera.core.impl.J_2
import androidx.camera.core.impl.K_2
import androidx.camera.core.impl.N
import androidx.camera.core.impl.O_2
import androidx.camera.core.impl.Q_2
import androidx.camera.core.impl.d0_2
import androidx.camera.core.impl.e0_2
import androidx.compose.foundation.lazy.layout.I_2
import androidx.compose.foundation.lazy.staggeredgrid.A_2
import androidx.compose.ui.layout.n
import androidx.compose.ui.node.Z_2
import androidx.compose.ui.node.w_2
import androidx.concurrent.futures.j_2
import androidx.concurrent.futures.k_2
import androidx.core.view.I0_2
import androidx.core.view.w0_2
import androidx.core.view.x0_2
import androidx.core.view.y0_2
import androidx.core.view.z0_2
import androidx.viewpager2.widget.ViewPager2
import androidx.work.impl.WorkDatabase

import animation.KeyframeValue

import audio.AudioEventTask
import audio.AudioRenderer

import color.ColorSpaceModel

import com.google.android.gms.internal.measurement.zzs
import com.google.android.gms.measurement.internal.zzir
import com.google.android.material.button.MaterialButtonToggleGroup
import com.microsoft.appcenter.crashes.Crashes

import common.ConfigHelper
import common.Logs

import components.QuirkSet

import config.OptionCallback

import cos.BaseObject
import cos.NameObject
import cos.StreamObject
import cos.StreamOutput

import crashes.CrashCallback

import crashreport.CrashesHolder

import devicequirk.DeviceQuirkSet
import devicequirk.TargetQuirk

import futures.CombinedFuture

import graphics.InsetValues

import grid.IntervalIndex

import keyframe.KeyframeAnimation
import keyframe.ListKeyframeAnimation
import keyframe.StaticKeyframeAnimation

import keyframes.KeyframeEntry

import java.io.BufferedInputStream
import java.io.ByteArrayInputStream
import java.io.IOException
import java.io.InputStream
import java.io.PushbackInputStream
import java.io.Serializable
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList

import kotlin.collections.U_2
import kotlin.reflect.jvm.internal.impl.load.kotlin.p_2
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.t_2

import measurement.ConsentCodes
import measurement.LogChannel
import measurement.LogLevelMapping
import measurement.MeasurementService
import measurement.NetworkCallback

import metadata.ArrayCollector
import metadata.HeaderReader

import names.ClassIdentifier
import names.SimpleName

import paging.PageCallback

import pdfobject.CosSource

import pdmodel.DocumentModel

import quirks.CaptureQuirk

import resources.ResourceLoader

import state.StateCallback

import store.EntryStore

import support.PagerHost
import support.PendingValueHolder

import target.TargetOptions

import text.CharsetConstants

import work.NextIdCallable

/**
 * This will parse a CMAP file.
 */
class CMapParser : p_2, NetworkCallback, Q_2, d0_2, k_2<Any?>, StateCallback, CosSource, ViewCommand, CrashCallback,
    PageCallback, KeyframeValue, j0_2 {
    /**
     * Tag set by each constructor; getDocument reads it to decide whether field is the stream
     * itself (13) or another instance wrapping it.
     */
    @JvmField
    var type: Int = 0

    /**
     * The single wrapped value. Its runtime type depends on the constructor, and every method that
     * uses it casts it, so calling a method on the wrong kind of instance throws
     * ClassCastException.
     */
    @JvmField
    var field: Any? = null

    constructor(type: Int, field: Any?) {
        this.type = type
        this.field = field
    }

    /**
     * The serializable argument is not stored; only type and field are kept.
     */
    constructor(field: Any?, serializable: Serializable?, type: Int) {
        this.type = type
        this.field = field
    }

    constructor(workDatabase: WorkDatabase) {
        type = 22
        field = workDatabase
    }

    constructor(registry: QuirkSet) {
        type = 15
        field = registry.get(CaptureQuirk::class.java) as CaptureQuirk?
    }

    /**
     * Tags 2, 8, 12, 14 and 29 get a specific value. Any other tag gets a fresh 512-byte array,
     * which readToken uses as its hex-decoding buffer.
     */
    constructor(type: Int) {
        this.type = type
        when (type) {
            2 -> field = DeviceQuirkSet.quirks.get(TargetQuirk::class.java) as TargetQuirk?
            8 -> initTargetConfig(K_2.b())
            12 -> field = EntryStore(0)
            14 -> field = CopyOnWriteArrayList<Any?>()
            29 -> field = LinkedHashMap<Any?, Any?>()
            else -> field = ByteArray(512)
        }
    }

    constructor(document: DocumentModel) {
        type = 13
        field = document.cosDocument.createStream()
    }

    constructor(request: coil.request.n) {
        type = 29
        field = U_2.m(request.b)
    }

    /**
     * Creates a stream in the document and copies the whole input into it through an output stream
     * created with filter. On any failure both the output and the input are closed and the error
     * is rethrown; on success the output is closed before the input.
     */
    @Throws(IOException::class)
    constructor(document: DocumentModel, stream: InputStream?, filter: NameObject) {
        type = 13
        var output: StreamOutput? = null
        try {
            val cosStream = document.cosDocument.createStream()
            field = cosStream
            output = cosStream.createOutputStream(filter)
            com.bumptech.glide.c_2.h(stream, output)
        } catch (e: Throwable) {
            output?.close()
            stream?.close()
            throw e
        }
        // output is non-null here because the try body only completes after output was assigned.
        output!!.close()
        stream?.close()
    }

    /**
     * Builds an image object from bytes written through createRawOutputStream, with filter only
     * recorded as the FILTER entry. The stream is wrapped in a type 13 instance and stored in
     * field, and getDocument unwraps it from there.
     */
    @Throws(IOException::class)
    constructor(
        document: DocumentModel,
        stream: ByteArrayInputStream,
        filter: BaseObject?,
        width: Int,
        height: Int,
        colorSpace: ColorSpaceModel?,
    ) {
        type = 17
        val cosStream = document.cosDocument.createStream()
        var output: StreamOutput? = null
        try {
            output = cosStream.createRawOutputStream()
            com.bumptech.glide.c_2.h(stream, output)
        } catch (e: Throwable) {
            // Only the output is closed on failure; the input stream is left to the caller.
            output?.close()
            throw e
        }
        output!!.close()
        val image = NameObject.IMAGE
        // Wrapping the stream in a type 13 instance lets getDocument's else branch reach it
        // through field.field.
        field = CMapParser(13, cosStream)
        cosStream.setName(NameObject.TYPE, NameObject.XOBJECT.name)
        cosStream.setName(NameObject.SUBTYPE, image.name)
        cosStream.setItem(NameObject.FILTER, filter)
        // Bits per component is fixed at 8. COLORSPACE receives colorSpace?.getDocument(), which
        // is null when colorSpace is null.
        cosStream.setInt(NameObject.BITS_PER_COMPONENT, 8)
        cosStream.setInt(NameObject.WIDTH, width)
        cosStream.setInt(NameObject.HEIGHT, height)
        cosStream.setItem(NameObject.COLORSPACE, colorSpace?.getDocument())
    }

    constructor(condition: K_2) {
        // type is left to initTargetConfig, which sets it to 8.
        initTargetConfig(condition)
    }

    constructor(insets: I0_2) {
        type = 28
        // Picks y0_2 at SDK 30 and above, x0_2 at exactly 29, and w0_2 below 29.
        val sdk = Build.VERSION.SDK_INT
        field = if (sdk >= 30) {
            y0_2(insets)
        } else if (sdk >= 29) {
            x0_2(insets)
        } else {
            w0_2(insets)
        }
    }

    // Shared by the config constructor and the type 8 default.
    private fun initTargetConfig(configuration: K_2) {
        // field must hold configuration before the casts below. A TARGET_CLASS other than
        // androidx.camera.core.c_2 throws. TARGET_CLASS is then written with that class, and
        // TARGET_NAME gets a default when absent.
        type = 8
        field = configuration
        var targetName: Any? = null
        var targetClass: Any? = null
        try {
            // An IllegalArgumentException from y is swallowed, leaving targetClass null, which
            // passes the class check below.
            targetClass = configuration.y(TargetOptions.TARGET_CLASS)
        } catch (e: IllegalArgumentException) {
        }
        val configuredClass = targetClass as Class<*>?
        if (configuredClass != null && configuredClass != androidx.camera.core.c_2::class.java) {
            throw IllegalArgumentException("Invalid target class configuration for $this: $configuredClass")
        }
        val bundle = field as K_2
        bundle.e(TargetOptions.TARGET_CLASS, androidx.camera.core.c_2::class.java)
        try {
            targetName = bundle.y(TargetOptions.TARGET_NAME)
        } catch (e: IllegalArgumentException) {
        }
        // Only a missing name gets the generated default, which is the class's canonical name, a
        // dash and a random UUID, so an explicitly set name is kept.
        if (targetName == null) {
            val defaultName = androidx.camera.core.c_2::class.java.canonicalName + "-" + UUID.randomUUID()
            (field as K_2).e(TargetOptions.TARGET_NAME, defaultName)
        }
        // D.F is set to 2 on every call, after the target options are written.
        configuration.e(D.F, 2)
    }

    /**
     * A, H0, I0, O, n and y delegate to ConfigHelper with this instance. h and Z delegate to r(),
     * so they need field to hold an androidx.camera.core.impl.w_2.
     */
    override fun A(): Set<androidx.camera.core.impl.c_2<*>> = ConfigHelper.listOptions(this)

    /**
     * B, C, L, N, P, U and the setters m0, n0, s0 and u0 forward to m0_2 static accessors, so they
     * need field to hold an m0_2.
     */
    override fun B(): Int = m0_2.`access$001`(field as m0_2)

    override fun C(): Int = m0_2.`access$101`(field as m0_2)

    override fun F(name: SimpleName?, enumClassId: ClassIdentifier, enumEntryName: SimpleName) {
        // ignore
    }

    /**
     * Returns field cast to K_2, so it works on a type 8 instance or on any other instance holding
     * a K_2.
     */
    override fun H(): J_2 = field as K_2

    override fun H0(option: androidx.camera.core.impl.c_2<*>): Config.OptionPriority =
        ConfigHelper.optionPriority(this, option)

    override fun <T> I0(option: androidx.camera.core.impl.c_2<T>, defaultValue: T?): T? =
        ConfigHelper.retrieveOrDefault(this, option, defaultValue)

    /**
     * Throws if field is not a CrashesHolder or if the checked value is null; otherwise it returns
     * nothing.
     */
    override fun verifyCrashes() {
        // only checks that the field is set
        ((field as CrashesHolder).crashes as Crashes).t!!
    }

    override fun L(): Int = m0_2.`access$201`(field as m0_2)

    override fun M(name: SimpleName?, classId: ClassIdentifier): p_2? = null

    override fun N(): IntArray = m0_2.`access$301`(field as m0_2)

    override fun O(option: androidx.camera.core.impl.c_2<*>): Set<Config.OptionPriority> =
        ConfigHelper.priorities(this, option)

    override fun P(): Int = m0_2.`access$401`(field as m0_2)

    /**
     * Builds a new O_2 around N.a of the K_2 in field on each call.
     */
    override fun T(): e0_2 = O_2(N.a(field as K_2))

    override fun U(): TextClassifier = m0_2.`access$501`(field as m0_2)

    /**
     * Returns true only when index lies inside the IntervalIndex in field and the span function of
     * its interval returns A_2.a for the index relative to that interval's start. For example, an
     * interval starting at 10 asked for index 13 calls span(3). Negative or out-of-range indexes
     * return false.
     */
    fun isFullLine(index: Int): Boolean {
        var result = false
        if (index >= 0) {
            val intervals = field as IntervalIndex
            if (index < intervals.size) {
                val interval = intervals.intervalAt(index)
                val span = (interval.c as androidx.compose.foundation.lazy.staggeredgrid.e_2).c
                val localIndex = index - interval.a
                // A null span function yields false.
                if (span != null && span.invoke(localIndex) == A_2.a) {
                    result = true
                }
            }
        }
        return result
    }

    override fun Z(callback: OptionCallback) {
        r().Z(callback)
    }

    /**
     * onStateChanged, onPageSelected, onPageChanged and g have empty bodies and ignore their
     * arguments.
     */
    override fun onStateChanged(state: Int) {
    }

    /**
     * Delegates to the w_2 in field, passing scope, measurable and constraints unchanged.
     */
    fun measureItem(scope: n, measurable: Z_2, constraints: Long): androidx.compose.ui.layout.J_2 =
        (field as w_2).t(scope, measurable, constraints)

    override fun onPageSelected(position: Int) {
    }

    /**
     * Only the first entry decides the result: a static first entry gives StaticKeyframeAnimation,
     * otherwise ListKeyframeAnimation. An empty list throws IndexOutOfBoundsException.
     */
    override fun createEntries(): KeyframeAnimation {
        val entries = field as List<KeyframeEntry>
        if (entries[0].isStatic()) {
            return StaticKeyframeAnimation(1, entries)
        }
        return ListKeyframeAnimation(entries)
    }

    override fun onPageChanged(position: Int, offset: Float) {
    }

    /**
     * Runs NextIdCallable(this, maxId) inside a WorkDatabase transaction and unboxes the result
     * through Number, so any numeric return type converts.
     */
    fun executeInTransaction(maxId: Int): Int {
        val id = (field as WorkDatabase).runInTransaction(NextIdCallable(this, maxId))
        return (id as Number).toInt()
    }

    override fun getEntries(): List<*> = field as List<*>

    /**
     * Logs the error, then posts an AudioEventTask to the renderer's dispatcher handler. With no
     * handler the error is only logged.
     */
    fun onSinkError(error: Exception) {
        Logs.error("MediaCodecAudioRenderer", "Audio sink error", error)
        val dispatcher = (field as AudioRenderer).eventDispatcher
        val handler = dispatcher.handler
        if (handler != null) {
            handler.post(AudioEventTask(dispatcher, error, 1))
        }
    }

    /**
     * True only for exactly one entry that is static. createEntries also picks
     * StaticKeyframeAnimation for longer lists whose first entry is static.
     */
    override fun isSingleEntry(): Boolean {
        val entries = field as List<KeyframeEntry>
        return entries.size == 1 && entries[0].isStatic()
    }

    fun invalidateToggleGroup() {
        (field as MaterialButtonToggleGroup).invalidate()
    }

    override fun g() {
    }

    override fun h(option: androidx.camera.core.impl.c_2<*>): Boolean = r().h(option)

    /**
     * The next item is computed from the view argument, but the pager held in field is the one
     * moved, and only when its y0 flag is set. Returns true in either case.
     */
    override fun perform(view: View): Boolean {
        val nextItem = (view as ViewPager2).currentItem + 1
        val pager = (field as PagerHost).pager as ViewPager2
        if (pager.y0) {
            pager.b(nextItem)
        }
        return true
    }

    /**
     * Reads tokens until end of stream or endcmap and returns the CMap built so far. Each operator
     * acts on the token read just before it: usecmap takes a preceding Name, and the begin blocks
     * take a preceding count. Name tokens fill name, registry and ordering. A stray operator
     * inside a block raises IOException, and a token of the wrong kind fails its cast.
     */
    @Throws(IOException::class)
    fun parseCMap(result: InputStream): CMap {
        // The pushback lets readToken return the one character that ends a name, number or
        // operator to the stream.
        val input = PushbackInputStream(result)
        val cmap = CMap()
        // Updated at the end of every pass that does not return, so each operator sees the token
        // right before it.
        var previousToken: Any? = null
        while (true) {
            val token = readToken(input) ?: return cmap
            if (token is Operator) {
                val opName = token.name
                if (opName == "endcmap") {
                    return cmap
                }
                if (previousToken != null) {
                    // usecmap parses the named CMap resource recursively and merges its codespace
                    // ranges, mappings and CID ranges into this one. putAll replaces any equal
                    // keys already present in cmap.
                    if (opName == "usecmap" && previousToken is Name) {
                        val sub = parseCMap(openCMapStream(previousToken.name))
                        for (codespaceRange in sub.codespaceRanges as ArrayList<CodespaceRange>) {
                            cmap.codespaceRanges.add(codespaceRange)
                            // Code lengths are kept as running bounds over every codespace range,
                            // including merged ones.
                            cmap.maxCodeLength = Math.max(cmap.maxCodeLength, codespaceRange.codeLength)
                            cmap.minCodeLength = Math.min(cmap.minCodeLength, codespaceRange.codeLength)
                        }
                        cmap.charToUnicode.putAll(sub.charToUnicode)
                        cmap.codeToCid.putAll(sub.codeToCid)
                        cmap.cidRanges.addAll(sub.cidRanges)
                    } else if (opName == "begincodespacerange" && previousToken is Number) {
                        val number = previousToken
                        var i = 0
                        while (i < number.toInt()) {
                            val next = readToken(input)
                            if (next is Operator) {
                                if (next.name != "endcodespacerange") {
                                    throw IOException(
                                        "Error : ~codespacerange contains an unexpected operator : " + next.name,
                                    )
                                }
                                break
                            }
                            // Each range is two hex byte arrays. CodespaceRange rejects a bad pair
                            // with IllegalArgumentException, which is rethrown as IOException.
                            val start = next as ByteArray
                            val end = readToken(input) as ByteArray
                            try {
                                val range = CodespaceRange(start, end)
                                cmap.codespaceRanges.add(range)
                                cmap.maxCodeLength = Math.max(cmap.maxCodeLength, range.codeLength)
                                cmap.minCodeLength = Math.min(cmap.minCodeLength, range.codeLength)
                                i++
                            } catch (e: IllegalArgumentException) {
                                throw IOException(e)
                            }
                        }
                    } else if (opName == "beginbfchar" && previousToken is Number) {
                        val number = previousToken
                        var i = 0
                        while (i < number.toInt()) {
                            val next = readToken(input)
                            if (next is Operator) {
                                if (next.name != "endbfchar") {
                                    throw IOException(
                                        "Error : ~bfchar contains an unexpected operator : " + next.name,
                                    )
                                }
                                break
                            }
                            val inputCode = next as ByteArray
                            val value = readToken(input)
                            if (value is ByteArray) {
                                // The destination's length chooses the charset: exactly one byte
                                // uses SINGLE_BYTE, and anything longer uses TWO_BYTE.
                                cmap.addMapping(
                                    String(value, if (value.size == 1) CharsetConstants.SINGLE_BYTE else CharsetConstants.TWO_BYTE),
                                    inputCode,
                                )
                            } else {
                                if (value !is Name) {
                                    throw IOException(
                                        I_2.A(value, "Error parsing CMap beginbfchar, expected{COSString or COSName} and not "),
                                    )
                                }
                                cmap.addMapping(value.name, inputCode)
                            }
                            i++
                        }
                    } else if (opName == "beginbfrange" && previousToken is Number) {
                        val number = previousToken
                        for (i in 0 until number.toInt()) {
                            val next = readToken(input)
                            if (next is Operator) {
                                if (next.name != "endbfrange") {
                                    throw IOException(
                                        "Error : ~bfrange contains an unexpected operator : " + next.name,
                                    )
                                }
                                break
                            }
                            val startCode = next as ByteArray
                            val endCode = readToken(input) as ByteArray
                            val intStart = CMap.toInt(startCode, startCode.size)
                            val intEnd = CMap.toInt(endCode, endCode.size)
                            if (intEnd < intStart) {
                                break
                            }
                            val value = readToken(input)
                            if (value is List<*>) {
                                // The array form is used only when it is non-empty and has at
                                // least end minus start elements. Each element maps the current
                                // start code, which is then incremented. For example, <10> <12>
                                // [<41> <42> <43>] maps codes 0x10, 0x11 and 0x12.
                                if (!value.isEmpty() && value.size >= intEnd - intStart) {
                                    for (element in value) {
                                        val code = element as ByteArray
                                        cmap.addMapping(
                                            String(code, if (code.size == 1) CharsetConstants.SINGLE_BYTE else CharsetConstants.TWO_BYTE),
                                            startCode,
                                        )
                                        // incrementBytes mutates startCode in place, carrying into
                                        // higher bytes. The array is a fresh copy from readToken,
                                        // so the hex buffer is untouched.
                                        incrementBytes(startCode, startCode.size - 1)
                                    }
                                }
                            } else if (value is ByteArray) {
                                val tokenBytes = value
                                if (tokenBytes.size > 0) {
                                    // For a full 0 to 65535 range onto <0000>, every code is
                                    // walked 256 per high byte, and each code maps to a
                                    // destination with the same two bytes.
                                    if (tokenBytes.size == 2 && intStart == 0 && intEnd == 65535 &&
                                        tokenBytes[0].toInt() == 0 && tokenBytes[1].toInt() == 0
                                    ) {
                                        for (j in 0 until 256) {
                                            startCode[0] = j.toByte()
                                            tokenBytes[0] = startCode[0]
                                            for (k in 0 until 256) {
                                                cmap.addMapping(
                                                    String(tokenBytes, if (tokenBytes.size == 1) CharsetConstants.SINGLE_BYTE else CharsetConstants.TWO_BYTE),
                                                    startCode,
                                                )
                                                incrementBytes(startCode, startCode.size - 1)
                                                incrementBytes(tokenBytes, tokenBytes.size - 1)
                                            }
                                        }
                                    } else {
                                        // Otherwise the count is capped so the destination's last
                                        // byte never passes 255. For example, start 0x20, end 0x7E
                                        // and destination <00F0> give min(94, 15) + 1 = 16
                                        // mappings.
                                        val count = Math.min(
                                            intEnd - intStart,
                                            255 - (tokenBytes[tokenBytes.size - 1].toInt() and 0xff),
                                        ) + 1
                                        for (k in 0 until count) {
                                            cmap.addMapping(
                                                String(tokenBytes, if (tokenBytes.size == 1) CharsetConstants.SINGLE_BYTE else CharsetConstants.TWO_BYTE),
                                                startCode,
                                            )
                                            incrementBytes(startCode, startCode.size - 1)
                                            incrementBytes(tokenBytes, tokenBytes.size - 1)
                                        }
                                    }
                                }
                            }
                        }
                    } else if (opName == "begincidchar" && previousToken is Number) {
                        val number = previousToken
                        var i = 0
                        while (i < number.toInt()) {
                            val next = readToken(input)
                            if (next is Operator) {
                                if (next.name != "endcidchar") {
                                    throw IOException(
                                        "Error : ~cidchar contains an unexpected operator : " + next.name,
                                    )
                                }
                                break
                            }
                            val inCode = next as ByteArray
                            val cid = readToken(input) as Int
                            cmap.codeToCid.put(bytesToCode(inCode), cid)
                            i++
                        }
                    } else if (opName == "begincidrange" && previousToken is Int) {
                        val count = previousToken
                        for (i in 0 until count) {
                            val next = readToken(input)
                            if (next is Operator) {
                                if (next.name != "endcidrange") {
                                    throw IOException(
                                        "Error : ~cidrange contains an unexpected operator : " + next.name,
                                    )
                                }
                                break
                            }
                            val startCode = next as ByteArray
                            val intStart = bytesToCode(startCode)
                            val endCode = readToken(input) as ByteArray
                            val intEnd = bytesToCode(endCode)
                            val startCid = readToken(input) as Int
                            var cid = startCid
                            if (startCode.size <= 2 && endCode.size <= 2) {
                                // A one-code range goes straight into codeToCid instead of
                                // cidRanges.
                                if (intEnd == intStart) {
                                    cmap.codeToCid.put(intStart, startCid)
                                } else {
                                    // create a compact representation
                                    val startChar = intStart.toChar()
                                    val endChar = intEnd.toChar()
                                    // try to expand the previous range as the CID is the same
                                    val previousRange: CharRange? = if (!cmap.cidRanges.isEmpty()) {
                                        t_2.a(1, cmap.cidRanges) as CharRange?
                                    } else {
                                        null
                                    }
                                    // The previous range is extended instead of adding a new one
                                    // when this range starts right after it and its CID continues
                                    // the sequence. For example, if the previous range 0x10-0x1F
                                    // starts at CID 100, it ends at CID 115, so 0x20-0x2F from CID
                                    // 116 only moves that range's end to 0x2F.
                                    if (previousRange != null) {
                                        val previousEnd = previousRange.end
                                        if (startChar.code == previousEnd.code + 1 &&
                                            cid == previousRange.cid + previousEnd.code - previousRange.start.code + 1
                                        ) {
                                            previousRange.end = endChar
                                            // continue moves to the next entry of the for loop and
                                            // skips the add below.
                                            continue
                                        }
                                    }
                                    cmap.cidRanges.add(CharRange(startChar, endChar, cid))
                                }
                            } else {
                                // The last CID is computed in Long so end + cid - start cannot
                                // wrap, and the break at Int.MAX_VALUE keeps cid++ from
                                // overflowing.
                                val lastCid = intEnd.toLong() + cid - intStart
                                while (cid <= lastCid) {
                                    cmap.codeToCid.put(bytesToCode(startCode), cid)
                                    incrementBytes(startCode, startCode.size - 1)
                                    if (cid == Int.MAX_VALUE) {
                                        break
                                    }
                                    cid++
                                }
                            }
                        }
                    }
                }
            } else if (token is Name) {
                // the values of WMode, CMapVersion, CMapType and Supplement are read but not kept
                when (token.name) {
                    "WMode" -> readToken(input)
                    "CMapName" -> {
                        // CMapName is kept only when the next token is a Name; a value of any
                        // other type is dropped.
                        val value = readToken(input)
                        if (value is Name) {
                            cmap.name = value.name
                        }
                    }
                    "CMapVersion" -> readToken(input)
                    "CMapType" -> readToken(input)
                    "Registry" -> {
                        // Registry and Ordering are kept only when the value is a String, which
                        // readToken produces for parenthesized text and for comments.
                        val value = readToken(input)
                        if (value is String) {
                            cmap.registry = value
                        }
                    }
                    "Ordering" -> {
                        val value = readToken(input)
                        if (value is String) {
                            cmap.ordering = value
                        }
                    }
                    "Supplement" -> readToken(input)
                }
            }
            previousToken = token
        }
    }

    fun build(): I0_2 = (field as z0_2).b()

    /**
     * Skips leading tab, space, CR and LF, then chooses the token kind by the first character. It
     * returns null at end of stream, a String for comments and parenthesized text, a ByteArray for
     * hex, a HashMap for a dictionary, an ArrayList for an array, a Name after '/', an Int or
     * Double after a digit, and an Operator for anything else. The markers ">>" and "]" come back
     * as Strings so the dictionary and array loops can stop on them.
     */
    fun readToken(stream: PushbackInputStream): Any? {
        var read = stream.read()
        while (read == 9 || read == 32 || read == 13 || read == 10) {
            read = stream.read()
        }
        when (read) {
            -1 -> return null
            // The returned String includes the leading character and stops before the line end;
            // the CR or LF that ends it is consumed.
            37 -> {
                // comment up to the end of the line
                val builder = StringBuilder()
                builder.append(read.toChar())
                var next = stream.read()
                while (next != -1 && next != 13 && next != 10) {
                    builder.append(next.toChar())
                    next = stream.read()
                }
                return builder.toString()
            }
            // Returns the text between the parentheses without them. Reading stops at the first
            // closing parenthesis or at end of stream.
            40 -> {
                val builder = StringBuilder()
                var next = stream.read()
                while (next != -1 && next != 41) {
                    builder.append(next.toChar())
                    next = stream.read()
                }
                return builder.toString()
            }
            // A second '<' opens a dictionary; otherwise the characters are hex digits.
            60 -> {
                var next = stream.read()
                if (next != 60) {
                    // hex string, decoded into the shared buffer
                    var index = -1
                    var multiplier = 16
                    val buffer = field as ByteArray
                    while (next != -1 && next != 62) {
                        if (next >= 48 && next <= 57) {
                            next -= 48
                        } else if (next >= 65 && next <= 70) {
                            next -= 55
                        } else {
                            if (next < 97 || next > 102) {
                                // Space, CR and LF inside the string are skipped; any other
                                // non-hex character throws.
                                if (!isWhitespaceOrEof(next)) {
                                    throw IOException("Error: expected hex character and not " + next.toChar() + ":" + next)
                                }
                                next = stream.read()
                                continue
                            }
                            next -= 87
                        }
                        val value = next * multiplier
                        if (multiplier == 16) {
                            index++
                            if (index >= buffer.size) {
                                throw IOException("cmap token ist larger than buffer size " + buffer.size)
                            }
                            buffer[index] = 0
                            multiplier = 1
                        } else {
                            multiplier = 16
                        }
                        buffer[index] = (buffer[index] + value).toByte()
                        next = stream.read()
                    }
                    // The result is copied out of the shared buffer so callers such as the bfrange
                    // branch can mutate it. An empty <> gives a zero-length array.
                    val length = index + 1
                    val bytes = ByteArray(length)
                    System.arraycopy(buffer, 0, bytes, 0, length)
                    return bytes
                }
                // Each Name key is read together with the next token as its value. The first key
                // that is not a Name, such as the ">>" marker, ends the dictionary.
                val map = HashMap<Any?, Any?>()
                var key = readToken(stream)
                while (key is Name && !">>".equals(key)) {
                    val value = readToken(stream)
                    map[key.name] = value
                    key = readToken(stream)
                }
                return map
            }
            62 -> {
                // A lone '>' must be followed by a second one; the ">>" marker is returned for the
                // dictionary loop.
                if (stream.read() != 62) {
                    throw IOException("Error: expected the end of a dictionary.")
                }
                return ">>"
            }
            91 -> {
                // Tokens are collected until the "]" marker or end of stream.
                val list = ArrayList<Any?>()
                var element = readToken(stream)
                while (element != null && !"]".equals(element)) {
                    list.add(element)
                    element = readToken(stream)
                }
                return list
            }
            93 -> return "]"
            47 -> {
                // The name is stored without its leading '/'. It ends at whitespace, end of stream
                // or a delimiter, and a delimiter is pushed back so it starts the next token.
                val builder = StringBuilder()
                var next = stream.read()
                while (!isWhitespaceOrEof(next) && !isDelimiter(next)) {
                    builder.append(next.toChar())
                    next = stream.read()
                }
                if (isDelimiter(next)) {
                    stream.unread(next)
                }
                val name = Name()
                name.name = builder.toString()
                return name
            }
            48, 49, 50, 51, 52, 53, 54, 55, 56, 57 -> {
                // Digits and dots are taken until whitespace or any other character, which is
                // pushed back. A dot makes a Double and no dot makes an Int, so "12.5" gives 12.5
                // and "300" gives 300. Digits beyond the Int range throw NumberFormatException.
                val builder = StringBuilder()
                builder.append(read.toChar())
                var next = stream.read()
                while (!isWhitespaceOrEof(next)) {
                    val ch = next.toChar()
                    if (!Character.isDigit(ch) && next != 46) {
                        break
                    }
                    builder.append(ch)
                    next = stream.read()
                }
                stream.unread(next)
                val text = builder.toString()
                if (text.indexOf('.') >= 0) {
                    return text.toDouble()
                }
                return text.toInt()
            }
            else -> {
                // An operator stops at whitespace, a delimiter or a digit, and the delimiter or
                // digit is pushed back for the next token.
                val builder = StringBuilder()
                builder.append(read.toChar())
                var next = stream.read()
                while (!isWhitespaceOrEof(next) && !isDelimiter(next) && !Character.isDigit(next)) {
                    builder.append(next.toChar())
                    next = stream.read()
                }
                if (isDelimiter(next) || Character.isDigit(next)) {
                    stream.unread(next)
                }
                val operator = Operator()
                operator.name = builder.toString()
                return operator
            }
        }
    }

    override fun getDocument(): BaseObject {
        // Type 13 instances hold the StreamObject directly. Any other instance must hold a type 13
        // instance, as the image constructor sets up.
        return when (type) {
            13 -> field as StreamObject
            else -> (field as CMapParser).field as StreamObject
        }
    }

    override fun m(name: SimpleName?, value: kotlin.reflect.jvm.internal.impl.resolve.constants.f_2) {
        // ignore
    }

    override fun m0(minSize: Int, maxSize: Int, granularity: Int, unit: Int) {
        m0_2.`access$601`(field as m0_2, minSize, maxSize, granularity, unit)
    }

    override fun <T> n(option: androidx.camera.core.impl.c_2<T>, priority: Config.OptionPriority): T? =
        ConfigHelper.retrieveWithPriority(this, option, priority)

    override fun n0(presetSizes: IntArray, unit: Int) {
        m0_2.`access$701`(field as m0_2, presetSizes, unit)
    }

    /**
     * Passes true, status, error and body to w on field; url and headers are not passed.
     */
    override fun onFailure(url: String?, status: Int, error: IOException?, body: ByteArray?, headers: Map<*, *>?) {
        (field as com.google.android.gms.measurement.internal.b_2).w(true, status, error, body)
    }

    override fun r(): androidx.camera.core.impl.w_2 = field as androidx.camera.core.impl.w_2

    override fun s0(autoSizeTextType: Int) {
        m0_2.`access$801`(field as m0_2, autoSizeTextType)
    }

    override fun t(name: SimpleName?): kotlin.reflect.jvm.internal.impl.load.kotlin.q_2? {
        // Returns an ArrayCollector with second argument 0 for the keys "data" and
        // "filePartClassNames", one with 1 for "strings", and null for any other key. A null name
        // throws.
        val key = name!!.asString()
        if ("data" != key && "filePartClassNames" != key) {
            if ("strings" == key) {
                return ArrayCollector(this, 1)
            }
            return null
        }
        return ArrayCollector(this, 0)
    }

    fun applyInsets(insets: InsetValues) {
        (field as z0_2).g(insets)
    }

    override fun u0(classifier: TextClassifier?) {
        m0_2.`access$901`(field as m0_2, classifier)
    }

    fun flushPendingState() {
        // Holding the lock on pending, it takes and clears the pending value. refresh runs only
        // when a value was pending and differs from currentValue().
        val holder = field as PendingValueHolder
        val pending = holder.pending
        synchronized(pending) {
            val pendingValue = holder.pending.getAndSet(null) as Int?
            if (pendingValue != null && pendingValue != holder.currentValue()) {
                holder.refresh()
            }
        }
    }

    override fun w(name: SimpleName?, value: Any?) {
        // "version" is stored only when it is an IntArray. "multifileClassName" is stored as a
        // String, or as null for a value of another type. Other keys are ignored.
        val key = name!!.asString()
        val reader = field as HeaderReader
        if ("version" == key) {
            if (value is IntArray) {
                reader.metadataVersion = value
            }
        } else if ("multifileClassName" == key) {
            reader.multifileClassName = value as? String
        }
    }

    fun logEvent(level: zzs, format: String?, args: List<*>, fromService: Boolean, monitored: Boolean) {
        // The switch table maps level to a case. Case 1 is info, 2 is error, 3 is warning, 4 is
        // verbose and any other case is debug. For errors and warnings, fromService picks the
        // service log, otherwise monitored picks the monitored log, otherwise the plain log is
        // used.
        val levelCase = LogLevelMapping.`$SwitchMap$com$google$android$gms$internal$measurement$zzs`[level.ordinal]
        val service = field as MeasurementService
        val channel: LogChannel = when (levelCase) {
            1 -> service.zzj().infoLog
            2 -> if (fromService) {
                service.zzj().serviceErrorLog
            } else if (!monitored) {
                service.zzj().errorLog
            } else {
                service.zzj().monitoredErrorLog
            }
            3 -> if (fromService) {
                service.zzj().serviceWarningLog
            } else if (!monitored) {
                service.zzj().warningLog
            } else {
                service.zzj().monitoredWarningLog
            }
            4 -> service.zzj().verboseLog
            else -> service.zzj().debugLog
        }
        // One to three args go to the matching logger. Zero or more than three log only the
        // format, and the args are dropped.
        when (args.size) {
            1 -> channel.logOneArg(args[0], format)
            2 -> channel.logTwoArgs(args[0], args[1], format)
            3 -> channel.logThreeArgs(format, args[0], args[1], args[2])
            else -> channel.logMessage(format)
        }
    }

    override fun <T> y(option: androidx.camera.core.impl.c_2<T>): T? = ConfigHelper.retrieve(this, option)

    override fun z(completer: j_2<Any?>): Any {
        // The completer can be stored only once; a second call fails the check with the given
        // message.
        val future = field as CombinedFuture
        androidx.work.w_2.w(future.completer == null, "The result can only set once!")
        future.completer = completer
        return "ListFuture[$this]"
    }

    /**
     * Converts the held value to its consent code and returns that code as text.
     */
    fun getStatusText(): String = ConsentCodes.toCode(field as zzir).toString()

    companion object {

        /** Returns an InputStream for the given CMap file.  */
        @JvmStatic
        @Throws(IOException::class)
        fun openCMapStream(name: String?): InputStream {
            // Names containing a slash or backslash, or equal to "." or "..", are rejected, so the
            // name stays a single file name under the cmap resource folder.
            if (name != null && (name.contains('/') || name.contains('\\') || name == "." || name == "..")) {
                throw IOException("Invalid CMap name: " + name)
            }
            // When ResourceLoader.assets is set, the file is opened through ResourceLoader;
            // otherwise it is loaded from the classpath with a leading slash.
            if (ResourceLoader.assets != null) {
                return ResourceLoader.open("com/tom_roush/fontbox/resources/cmap/" + name)
            }
            return BufferedInputStream(
                CMapParser::class.java.getResourceAsStream("/com/tom_roush/fontbox/resources/cmap/" + name),
            )
        }

        @JvmStatic
        fun incrementBytes(bytesToIncrement: ByteArray, offset: Int) {
            // Adds one to the big-endian number ending at offset, carrying leftwards: {0x01, 0xFF}
            // becomes {0x02, 0x00}. At offset 0 a 0xFF byte wraps to 0x00 with no further carry.
            if (offset > 0 && (bytesToIncrement[offset].toInt() and 0xff) == 255) {
                bytesToIncrement[offset] = 0
                incrementBytes(bytesToIncrement, offset - 1)
            } else {
                bytesToIncrement[offset]++
            }
        }

        @JvmStatic
        fun isDelimiter(c: Int): Boolean {
            // The delimiters are % / < > [ ] { } ( ).
            return c == 37 || c == 47 || c == 60 || c == 62 || c == 91 || c == 93 || c == 123 || c == 125 ||
                c == 40 || c == 41
        }

        @JvmStatic
        fun isWhitespaceOrEof(c: Int): Boolean {
            // End of stream (-1) counts as whitespace so the token loops that use this test stop
            // there.
            return c == -1 || c == 32 || c == 13 || c == 10
        }

        @JvmStatic
        fun bytesToCode(bytes: ByteArray): Int {
            // Reads two bytes as a big-endian value when the array has exactly two, and otherwise
            // only the first byte. For example, {0x12, 0x34} gives 0x1234 = 4660, and an empty
            // array throws.
            val code = bytes[0].toInt() and 0xff
            return if (bytes.size == 2) (code shl 8) + (bytes[1].toInt() and 0xff) else code
        }

        @JvmStatic
        fun ofCharacter(character: String?): CMapParser {
            // A one-character string is mapped by ConsentCodes.fromCode; null, empty or longer
            // input gives UNINITIALIZED. The result is wrapped with tag 3.
            val consent =
                if (!TextUtils.isEmpty(character) && character!!.length <= 1) {
                    ConsentCodes.fromCode(character[0])
                } else {
                    zzir.UNINITIALIZED
                }
            return CMapParser(3, consent)
        }
    }
}
