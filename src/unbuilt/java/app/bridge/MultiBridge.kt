/*
 * Plays one of many unrelated roles, picked by the integer kind that each constructor passes on,
 * and keeps that role's state in three untyped slots that each method casts to the types its role
 * expects. The roles shown include a work request builder, a one-shot latch result, a three-image
 * queue, an extractor selector, a MediaCodec adapter, a pool wrapper, a JSON request body
 * converter, a network observer, consent storage actions and several callbacks. A method only
 * works on an instance built by the constructor of its role, since on any other instance its casts
 * fail. Only release and toString branch on kind; every other method trusts the slot contents.
 */
package app.bridge

import actions.IndexedAction
import android.app.Application
import android.content.ClipDescription
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.media.MediaCodec
import android.media.MediaFormat
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkRequest
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.Surface
import android.view.View
import androidx.camera.core.impl.CameraCaptureMetaData
import androidx.compose.runtime.C0
import androidx.compose.ui.text.font.r_2
import androidx.lifecycle.C_2
import androidx.lifecycle.Lifecycle
import androidx.media3.common.ParserException
import androidx.media3.datasource.AssetDataSource
import androidx.media3.datasource.ContentDataSource
import androidx.media3.datasource.FileDataSource
import androidx.media3.datasource.HttpDataSource
import androidx.media3.datasource.RawResourceDataSource
import androidx.media3.datasource.UdpDataSource
import androidx.media3.exoplayer.source.UnrecognizedInputFormatException
import androidx.work.OverwritingInputMerger
import androidx.work.q_2
import androidx.work.w_2
import audio.AudioOutput
import audio.SilenceSkipper
import audio.StreamEventRelay
import audioproc.AudioStage
import audioproc.PitchSpeedProcessor
import audioproc.StreamFormat
import backnav.Api33BackDispatcher
import backnav.Api34BackDispatcher
import backnav.BackCallback
import buffer.RemovalCallback
import callbacks.IndexedCallback
import capture.CaptureResultInfo
import coil.h_2
import coil.request.CachePolicy
import coil.request.NullRequestDataException
import coil.request.l_2
import coil.size.Scale
import coil.util.g_2
import coil.util.p_2
import com.google.android.gms.internal.consent_sdk.B_2
import com.google.android.gms.internal.consent_sdk.F_2
import com.google.android.gms.internal.consent_sdk.J_2
import com.google.android.gms.internal.measurement.U1_2
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import core.Checks
import core.FixedBitmapPolicy
import core.PlatformInfo
import core.StringWriterBuffer
import datasource.DataReader
import datasource.HttpSourceFactory
import decoder.CryptoData
import drm.DrmSessionManagerImpl
import drm.HttpDrmCallback
import exec.ScheduledHandlerFuture
import executors.CameraExecutors
import extractor.ExtractorFactory
import extractor.ExtractorSink
import extractor.SourceInput
import extractor.StreamExtractor
import futures.FutureOps
import futures.ListenerRunnable
import futures.ResultCallback
import image.ImageFrame
import inputcontent.ContentInfoSource
import json.JsonFormat
import json.SerialFormatBase
import keyframes.ShapeAnimation
import lifecycledispatch.DispatchTask
import loading.ErrorHandlingPolicy
import masks.MaskSpec
import mediacodec.CodecAdapter
import mediacodec.FrameRenderedRelay
import mediaitem.DrmSettings
import mediaitem.MediaConstants
import model.StringFormatSerializer
import model.WorkSpecRecord
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject
import pending.PendingRequests
import pooling.ItemFactory
import pooling.PoolableItem
import pools.Pool
import rendering.CodecConfig
import rendering.CodecConfigHolder
import rendering.CodecListener
import rendering.FrameRenderListener
import resetting.ItemResetter
import retrofit2.Converter
import runnables.BridgeRunnable
import surface.OutputConfig
import surface.OutputProviderFunction
import surface.StreamEdge
import surface.SurfaceProcessorCore
import target.ImageTarget
import target.ViewImageTarget
import tasks.BridgeTask
import threading.TaskRunner
import java.io.EOFException
import java.io.InterruptedIOException
import java.lang.reflect.Method
import java.nio.ByteBuffer
import java.util.ArrayDeque
import java.util.Arrays
import java.util.Collections
import java.util.UUID
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executor
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

/**
 * Multi-purpose implementation of several callback, adapter and builder roles.
 * [kind] selects the role an instance plays; [primary], [secondary] and [tertiary]
 * hold the state of that role.
 */
class MultiBridge(
    @JvmField var primary: Any?,
    @JvmField var secondary: Any?,
    @JvmField var tertiary: Any?,
    @JvmField val kind: Int,
) : Converter<Any?, Any>, CodecAdapter, Pool, androidx.concurrent.futures.k_2, ResultCallback,
    coil.network.d_2, ImageTarget, B_2, F_2, ContentInfoSource, OnCompleteListener<Any?> {

    /** Same as the primary constructor, with the three state slots given in a rotated order. */
    constructor(tertiary: Any?, primary: Any?, secondary: Any?, kind: Int, rotated: Boolean) :
        this(primary, secondary, tertiary, kind)

    /** Request body converter that serializes values with [saver] as [contentType]. */
    constructor(contentType: MediaType, saver: kotlinx.serialization.b_2<Any?>, serializer: StringFormatSerializer) :
        this(contentType, saver, serializer, 0)

    /** One shape animation and one opacity animation per mask. */
    constructor(masks: List<*>) : this(null, null, null, 13) {
        // The masks stay in tertiary, and both animation lists are sized to the mask count, so
        // index i of each list belongs to mask i.
        tertiary = masks
        primary = ArrayList<Any?>(masks.size)
        secondary = ArrayList<Any?>(masks.size)
        // Appending in mask order keeps the lists aligned: primary[i] is built from mask i's path
        // keyframes, and secondary[i] is mask i's opacity animation.
        for (i in masks.indices) {
            val maskAnimations = primary as ArrayList<Any?>
            val maskPath = (masks[i] as MaskSpec).maskPath
            maskAnimations.add(ShapeAnimation(maskPath.keyframes as List<*>))
            val opacity = (masks[i] as MaskSpec).opacity
            (secondary as ArrayList<Any?>).add(opacity.createAnimation())
        }
    }

    /** Request options factory; picks the hardware bitmap policy for the running platform. */
    constructor(imageLoader: coil.e_2, systemCallbacks: p_2) : this(imageLoader, systemCallbacks, null, 21) {
        // Picks the policy by SDK level. Below 26, or when coil.util.d_2.a is set, it is
        // FixedBitmapPolicy(false, false); on 26 and 27 it is coil.util.o_2; on 28 and above it is
        // FixedBitmapPolicy(true, false). For example SDK 27 gives o_2 and SDK 30 gives
        // FixedBitmapPolicy(true, false). options() later casts tertiary to coil.util.m_2, so each
        // choice must be one.
        val sdkInt = Build.VERSION.SDK_INT
        tertiary = if (sdkInt >= 26 && !coil.util.d_2.a) {
            if (sdkInt != 26 && sdkInt != 27) FixedBitmapPolicy(true, false) else coil.util.o_2()
        } else {
            FixedBitmapPolicy(false, false)
        }
    }

    /** Lifecycle dispatcher that posts lifecycle events to the main thread. */
    constructor(provider: androidx.lifecycle.z_2) : this(C_2(provider), Handler(), null, 16)

    /** Work request builder for [workerClass]. */
    constructor(workerClass: Class<*>) : this(null, null, null, 17) {
        // The same UUID goes into primary and, as a string, into the spec's id, so the request id
        // and the spec id match; build() keeps this pairing when it moves to a new id.
        val id = UUID.randomUUID()
        primary = id
        val idString = (primary as UUID).toString()
        val workerClassName = workerClass.name
        secondary = WorkSpecRecord(id = idString, workerClassName = workerClassName)
        // The tag set starts with the worker class name; mutableSetOf gives a LinkedHashSet, the
        // type build() casts tertiary to.
        tertiary = mutableSetOf(workerClass.name)
        (secondary as WorkSpecRecord).inputMergerClassName = OverwritingInputMerger::class.java.name
    }

    /** Ring buffer holding at most three images. */
    constructor(removalCallback: RemovalCallback) : this(ArrayDeque<Any?>(3), Any(), removalCallback, 10)

    /**
     * Kind 18 starts with two empty lists and kind 26 with a latch of count one, which setResult
     * and awaitResult rely on; every other kind gets a plain Object in primary.
     */
    constructor(kind: Int) : this(null, null, null, kind) {
        when (kind) {
            18 -> {
                primary = Collections.emptyList<Any?>()
                secondary = Collections.emptyList<Any?>()
            }
            26 -> primary = CountDownLatch(1)
            else -> primary = Any()
        }
    }

    /**
     * A back dispatcher is only made on API 33 and above; below that primary stays null.
     */
    constructor(callback: BackCallback, view: View) : this(null, callback, view, 14) {
        val sdkInt = Build.VERSION.SDK_INT
        primary = if (sdkInt >= 34) Api34BackDispatcher() else if (sdkInt >= 33) Api33BackDispatcher() else null
    }

    /**
     * Only the factory is set here; prepareExtractor fills secondary with the chosen extractor and
     * tertiary with the current input.
     */
    constructor(extractorFactory: ExtractorFactory) : this(extractorFactory, null, null, 8)

    constructor(argumentRange: IntRange, unboxParameters: Array<List<*>?>, method: Method?) :
        this(argumentRange, unboxParameters, method, 29)

    /** Network observer that tracks whether any network offers internet access. */
    constructor(connectivityManager: ConnectivityManager, systemCallbacks: p_2) :
        this(connectivityManager, systemCallbacks, null, 19) {
        // The callback is built around this observer and kept in tertiary before registering, so
        // shutdown() can unregister that same object. The request asks for capability 12, the
        // capability that d() and onConnectivityChange test.
        val callback = coil.network.e_2(0, this)
        tertiary = callback
        connectivityManager.registerNetworkCallback(NetworkRequest.Builder().addCapability(12).build(), callback)
    }

    constructor(context: Context, codecConfig: CodecConfig, codecListener: CodecListener) :
        this(context, null, null, 9) {
        // The context stays in primary and the codec config, wrapped in a CodecConfigHolder, goes
        // into secondary.
        secondary = CodecConfigHolder(codecConfig)
    }

    /** Adapter around [codec]; before API 21 the codec buffers are cached up front. */
    constructor(codec: MediaCodec) : this(codec, null, null, 5) {
        // Below API 21 both buffer arrays are fetched once here and indexed by getInputBuffer and
        // getOutputBuffer; from 21 on they stay null, because the codec is asked per index.
        if (PlatformInfo.sdkInt < 21) {
            secondary = codec.inputBuffers
            tertiary = codec.outputBuffers
        }
    }

    /**
     * The processor goes into primary and the camera into secondary, the slots that release() and
     * sendSurfaceOutput read.
     */
    constructor(cameraInternal: androidx.camera.core.impl.p_2, processor: SurfaceProcessorCore) :
        this(processor, cameraInternal, null, 11)

    /** Audio processor chain: the given stages followed by silence skipping and speed/pitch change. */
    constructor(audioStages: Array<AudioStage>) : this(null, null, null, 2) {
        // The speed/pitch stage starts neutral: speed and pitch 1.0, every format unset, all
        // buffers pointing at the shared empty buffer, and the pending output rate at -1.
        val silenceSkipper = SilenceSkipper()
        val pitchSpeedProcessor = PitchSpeedProcessor()
        pitchSpeedProcessor.speed = 1.0f
        pitchSpeedProcessor.pitch = 1.0f
        val notSet = StreamFormat.notSet
        pitchSpeedProcessor.pendingInputFormat = notSet
        pitchSpeedProcessor.pendingOutputFormat = notSet
        pitchSpeedProcessor.inputFormat = notSet
        pitchSpeedProcessor.outputFormat = notSet
        val emptyBuffer = AudioStage.emptyBuffer
        pitchSpeedProcessor.buffer = emptyBuffer
        pitchSpeedProcessor.shortBuffer = emptyBuffer.asShortBuffer()
        pitchSpeedProcessor.outputBuffer = emptyBuffer
        pitchSpeedProcessor.pendingOutputSampleRate = -1
        // The array is two slots longer than the input. The caller's stages fill 0..n-1, the
        // silence skipper goes at n and the speed/pitch stage at n+1; two given stages give [s0,
        // s1, skipper, pitchSpeed]. The last two are also kept in secondary and tertiary for
        // direct access.
        val allStages = arrayOfNulls<AudioStage>(audioStages.size + 2)
        primary = allStages
        System.arraycopy(audioStages, 0, allStages, 0, audioStages.size)
        secondary = silenceSkipper
        tertiary = pitchSpeedProcessor
        allStages[audioStages.size] = silenceSkipper
        allStages[audioStages.size + 1] = pitchSpeedProcessor
    }

    /** String builder for "[className]{value, value, ...}". */
    constructor(className: String) : this(className, null, null, 25) {
        // One node serves as both head and tail. toString starts at the head's d link, so this
        // node's own value is never printed.
        val head = U1_2(28, false)
        secondary = head
        tertiary = head
    }

    /**
     * The state's b field is copied into tertiary as the initial value that isStale() compares
     * with the live value in primary.
     */
    constructor(state: r_2, parent: MultiBridge?) : this(state, parent, state.b, 15)

    constructor(audioOutput: AudioOutput) : this(null, null, audioOutput, 3) {
        // The handler is bound to the calling thread's looper; the !! makes the constructor throw
        // on a thread without one.
        primary = Handler(Looper.myLooper()!!)
        secondary = StreamEventRelay(this)
    }

    // --- Work request builder ------------------------------------------------------

    /** Builds the work request and prepares this builder for the next one with a fresh id. */
    fun build(): q_2 {
        // The request is built from the current id, spec and tags before anything in the builder
        // changes.
        val id = primary as UUID
        val workSpec = secondary as WorkSpecRecord
        val tags = tertiary as LinkedHashSet<*>
        val request = q_2(id, workSpec, tags)
        val constraints = (secondary as WorkSpecRecord).constraints
        val sdkInt = Build.VERSION.SDK_INT
        // Because of operator precedence this reads (SDK ≥ 24 and e()) or d or b or (SDK ≥ 23 and
        // c). On SDK 22 only d and b count, so a spec with just c set gives false there.
        val hasUnsupportedConstraints =
            sdkInt >= 24 && constraints.e() || constraints.d || constraints.b || sdkInt >= 23 && constraints.c
        val currentSpec = secondary as WorkSpecRecord
        // Only expedited specs are checked; each require throws IllegalArgumentException with its
        // message when the rule fails.
        if (currentSpec.expedited) {
            require(!hasUnsupportedConstraints) { "Expedited jobs only support network and storage constraints" }
            require(currentSpec.initialDelay <= 0L) { "Expedited jobs cannot be delayed" }
        }
        // After the request is built, the builder gets a new UUID and a new spec that carries over
        // every field of the old one but the id. The constraints are rebuilt field by field into a
        // new object, and input and output are passed through androidx.work.f_2.
        val newId = UUID.randomUUID()
        primary = newId
        val newIdString = newId.toString()
        val other = secondary as WorkSpecRecord
        val otherConstraints = other.constraints
        val constraintsCopy = androidx.work.d_2(
            otherConstraints.a, otherConstraints.b, otherConstraints.c, otherConstraints.d,
            otherConstraints.e, otherConstraints.f, otherConstraints.g, otherConstraints.h
        )
        secondary = WorkSpecRecord(
            newIdString, other.state, other.workerClassName, other.inputMergerClassName,
            androidx.work.f_2(other.input), androidx.work.f_2(other.output),
            other.initialDelay, other.intervalDuration, other.flexDuration, constraintsCopy,
            other.runAttemptCount, other.backoffPolicy, other.backoffDelayDuration, other.lastEnqueueTime,
            other.minimumRetentionDuration, other.scheduleRequestedAt, other.expedited,
            other.outOfQuotaPolicy, other.periodCount
        )
        // The returned request keeps the old id and spec; the builder now holds the new ones.
        return request
    }

    // --- One-shot result holder ----------------------------------------------------

    /** Stores [result] the first time it is called and releases waiters. */
    @Synchronized
    fun setResult(result: Boolean?) {
        // A zero-timeout await returns true at once when the latch is already open, meaning a
        // result was stored. An interrupt retries the check instead of giving up, and
        // @Synchronized keeps two callers from both seeing an unset latch.
        while (true) {
            val alreadySet = try {
                (primary as CountDownLatch).await(0L, TimeUnit.MILLISECONDS)
            } catch (e: InterruptedException) {
                continue
            }
            if (!alreadySet) {
                // The value is stored before countDown, so a waiter woken by the latch reads it.
                // After setResult(true) and then setResult(false), the second call finds the latch
                // open and awaitResult returns true.
                secondary = result
                (primary as CountDownLatch).countDown()
                // Listeners are notified on TaskRunner, and only when tertiary holds a collection.
                if (tertiary as Collection<*>? != null) {
                    TaskRunner.execute(ListenerRunnable(20, this, result, false))
                }
            }
            return
        }
    }

    /** Blocks until a result has been set, ignoring interrupts. */
    fun awaitResult(): Any? {
        // Waits with no timeout and repeats the wait after an interrupt. The value returned may be
        // null when null was the stored result.
        while (true) {
            try {
                (primary as CountDownLatch).await()
            } catch (e: InterruptedException) {
                continue
            }
            return secondary
        }
    }

    // --- Surface processing node ---------------------------------------------------

    /** Links the output edge of [entry] to a surface output created from [input]. */
    fun sendSurfaceOutput(input: StreamEdge, entry: Map.Entry<*, *>) {
        // The map entry pairs the output config (key) with the output edge (value); the config
        // supplies targets, crop, rotation and mirroring.
        val output = entry.value as StreamEdge
        val inputSize = input.streamSpec.a
        val targets = (entry.key as OutputConfig).targets
        val cropRect = (entry.key as OutputConfig).cropRect
        val rotationDegrees = (entry.key as OutputConfig).rotationDegrees
        val mirroring = (entry.key as OutputConfig).mirroring
        // The camera is handed on only when the input edge has a camera transform; otherwise the
        // provider gets null.
        val cameraInternal = if (input.hasCameraTransform) secondary as androidx.camera.core.impl.p_2 else null
        android.support.v4.media.session.b_2.c()
        output.checkNotClosed()
        // The consumerLinked flag makes linking one-shot for each output edge; a second call on
        // the same edge fails this check.
        w_2.w(!output.consumerLinked, "Consumer can only be linked once.")
        output.consumerLinked = true
        val settableSurface = output.settableSurface
        // The output surface is made only after the settable surface's future completes, and the
        // transform runs on the main thread.
        val future = FutureOps.transformAsync(
            settableSurface.surfaceFuture(),
            OutputProviderFunction(output, settableSurface, targets, inputSize, cropRect, rotationDegrees, mirroring, cameraInternal),
            CameraExecutors.mainThreadExecutor()
        )
        // The outcome is reported to IndexedCallback(21, this) through a listener, also on the
        // main thread.
        val callback = IndexedCallback(21, this)
        val executor = CameraExecutors.mainThreadExecutor()
        future.addListener(ListenerRunnable(future, 0, callback), executor)
    }

    // --- Image ring buffer ---------------------------------------------------------

    fun dequeue(): Any? {
        // Locks on the object in secondary, the same lock enqueue uses. enqueue adds at the front,
        // so removeLast takes the oldest; an empty deque throws NoSuchElementException.
        synchronized(secondary!!) {
            return (primary as ArrayDeque<Any?>).removeLast()
        }
    }

    /** Keeps only images whose focus, exposure and white balance have settled. */
    fun enqueueIfConverged(image: ImageFrame) {
        // The capture result is read only when the frame info is a CaptureResultInfo.
        val frameInfo = image.frameInfo()
        val captureResult: androidx.camera.core.impl.k_2? =
            if (frameInfo is CaptureResultInfo) frameInfo.captureResult else null
        // An image is kept only if AF is LOCKED_FOCUSED or PASSIVE_FOCUSED and both AE and AWB are
        // CONVERGED. For example PASSIVE_FOCUSED with AE converged but AWB not yet converged
        // closes the image.
        if (captureResult!!.s() != CameraCaptureMetaData.AfState.LOCKED_FOCUSED
            && captureResult.s() != CameraCaptureMetaData.AfState.PASSIVE_FOCUSED
            || captureResult.m() != CameraCaptureMetaData.AeState.CONVERGED
            || captureResult.j() != CameraCaptureMetaData.AwbState.CONVERGED
        ) {
            image.close()
        } else {
            enqueue(image)
        }
    }

    /** Adds [item] as newest entry, dropping and closing the oldest once three are held. */
    @Throws(Exception::class)
    fun enqueue(item: Any?) {
        // The size check, drop and insert happen under one lock, and dequeue re-enters the same
        // monitor. With three held, a fourth enqueue removes the oldest and adds the new one at
        // the front, so the size stays three.
        val removed = synchronized(secondary!!) {
            val oldest = if ((primary as ArrayDeque<Any?>).size >= 3) dequeue() else null
            (primary as ArrayDeque<Any?>).addFirst(item)
            oldest
        }
        // Closing happens outside the lock, and only when a removal callback was given and an
        // image was dropped.
        if (tertiary as RemovalCallback? != null && removed != null) {
            (removed as ImageFrame).close()
        }
    }

    // --- Reflective call data ------------------------------------------------------

    fun getArgumentRange(): IntRange = primary as IntRange

    /**
     * These getters return the slots set by the reflective-call constructor: the range in primary,
     * the unbox lists in secondary and an optional method in tertiary.
     */
    fun getMethod(): Method? = tertiary as Method?

    fun getUnboxParameters(): Array<List<*>?> = secondary as Array<List<*>?>

    // --- Extractor selection -------------------------------------------------------

    fun getInputPosition(): Long {
        // Returns -1 until prepareExtractor has stored an input.
        val input = tertiary as SourceInput?
        return if (input != null) input.position else -1L
    }

    /** Picks the first extractor that recognizes the stream and hands it [output]. */
    @Throws(
        ParserException::class,
        AssetDataSource.AssetDataSourceException::class,
        ContentDataSource.ContentDataSourceException::class,
        FileDataSource.FileDataSourceException::class,
        HttpDataSource.HttpDataSourceException::class,
        RawResourceDataSource.RawResourceDataSourceException::class,
        UdpDataSource.UdpDataSourceException::class,
        InterruptedIOException::class,
    )
    /**
     * A new input is stored on every call, but the extractor is picked only once, and init runs
     * only on that first pick.
     */
    fun prepareExtractor(
        reader: DataReader, uri: Uri, responseHeaders: Map<*, *>,
        position: Long, length: Long, output: ExtractorSink
    ) {
        // Stored before the early return so getInputPosition follows the latest input even when an
        // extractor is already chosen.
        val input = SourceInput(reader, position, length)
        tertiary = input
        // Once an extractor is chosen, later calls return here and init is not repeated.
        if (secondary as StreamExtractor? != null) return
        val extractors = (primary as ExtractorFactory).createExtractors(uri, responseHeaders)
        // With one candidate there is nothing to choose, so it is used without sniffing.
        if (extractors.size == 1) {
            secondary = extractors[0]
        } else {
            // Candidates are tried in factory order and the first whose sniff returns true wins;
            // an EOFException counts as not recognizing the stream.
            for (extractor in extractors) {
                try {
                    if (extractor.sniff(input)) {
                        secondary = extractor
                        break
                    }
                } catch (e: EOFException) {
                    // The input ended while sniffing; move on to the next extractor.
                } finally {
                    // Runs after every attempt. It checks that, unless an extractor was chosen,
                    // sniffing left the read position where it began, and it resets the peek
                    // position so the next extractor sniffs from the start.
                    Checks.checkState(secondary != null || input.position == position)
                    input.peekPosition = 0
                }
            }
            // When nothing matched, the message names every candidate by simple class name, e.g.
            // "None of the available extractors (A, B) could read the stream."
            if (secondary == null) {
                val joinToString = extractors.joinToString(", ") {
                    it.javaClass.simpleName
                }
                throw UnrecognizedInputFormatException(Objects.requireNonNull(uri), "None of the available extractors (" + joinToString + ") could read the stream.")
            }
        }
        (secondary as StreamExtractor).init(output)
    }

    // --- Font state ----------------------------------------------------------------

    fun getTypeface(): Typeface = tertiary as Typeface

    /** True once this state, or any parent state, no longer holds its initial value. */
    fun isStale(): Boolean {
        // Compares by identity with the initial value. If they differ the state is stale; if not,
        // it is stale only when the parent is, so the check recurses to the root. An unchanged
        // child whose parent changed gives true.
        if ((primary as C0<*>).value === tertiary) {
            val parent = secondary as MultiBridge?
            if (parent == null || !parent.isStale()) {
                return false
            }
        }
        return true
    }

    // --- Image request options -----------------------------------------------------

    fun options(request: coil.request.i_2, size: coil.size.f_2): l_2 {
        // ARGB_8888 is forced when request.l is not empty and request.g is not in coil.util.i_2.a.
        // Otherwise the requested config is used only if isConfigValidForHardware allows it and
        // the tertiary policy accepts the size; every other case also falls back to ARGB_8888.
        val config: Bitmap.Config
        if (!request.l.isEmpty() && !kotlin.collections.y_2.r(request.g, coil.util.i_2.a)) {
            config = Bitmap.Config.ARGB_8888
        } else if (isConfigValidForHardware(request, request.g) && (tertiary as coil.util.m_2).a(size)) {
            config = request.g
        } else {
            config = Bitmap.Config.ARGB_8888
        }
        // The request's network cache policy is kept only while secondary's e is true, the field
        // onConnectivityChange writes; otherwise network caching is DISABLED.
        val networkCachePolicy = if ((secondary as p_2).e) request.v else CachePolicy.DISABLED
        // RGB_565 is allowed only when request.r is set, request.l is empty and the chosen config
        // is not ALPHA_8.
        val allowRgb565 = request.r && request.l.isEmpty() && config != Bitmap.Config.ALPHA_8
        val width = size.a
        val undefined = coil.size.b_2.j
        // The request's own scale is used only when neither dimension equals coil.size.b_2.j;
        // otherwise FIT.
        val scale = if (width != undefined && size.b != undefined) request.C else Scale.FIT
        return l_2(
            request.a, config, request.h, size, scale, g_2.a(request), allowRgb565, request.s, request.f,
            request.n, request.o, request.D, request.t, request.u, networkCachePolicy
        )
    }

    // --- Lifecycle dispatch --------------------------------------------------------

    /** Runs the pending dispatch at once and posts a new one for [event] ahead of the queue. */
    fun onLifecycleEvent(event: Lifecycle.Event) {
        // Any task still pending runs right away, so events are handled in order even if the
        // handler has not reached the older task. The new task is posted at the front of the queue
        // and kept as the next pending one.
        val pending = tertiary as DispatchTask?
        pending?.run()
        val task = DispatchTask(primary as C_2, event)
        this.tertiary = task
        (secondary as Handler).postAtFrontOfQueue(task)
    }

    // --- Release -------------------------------------------------------------------

    override fun release() {
        // Kind 5 drops the cached buffer arrays, then releases the codec. Every other kind is
        // taken as a surface processor node: getAndSet lets the processor's own release run at
        // most once, while BridgeTask(12, this) is posted to the main thread on every call.
        when (kind) {
            5 -> {
                secondary = null
                tertiary = null
                (primary as MediaCodec).release()
            }
            else -> {
                val processor = primary as SurfaceProcessorCore
                if (!processor.released.getAndSet(true)) {
                    processor.executeSafely(BridgeTask(10, processor), IndexedAction(2))
                }
                CameraExecutors.mainThreadExecutor().execute(BridgeTask(12, this))
            }
        }
    }

    // --- Input content info --------------------------------------------------------

    override fun getDescription(): ClipDescription? = secondary as ClipDescription?

    override fun getContentUri(): Uri? = primary as Uri?

    override fun getLinkUri(): Uri? = tertiary as Uri?

    override fun releasePermission() {}

    /**
     * No platform object backs this content info, so null is returned.
     */
    override fun getInputContentInfo(): Any? = null

    // --- Object pool ---------------------------------------------------------------

    override fun release(instance: Any?): Boolean {
        // A poolable item is marked released and reset before it goes back to the inner pool,
        // whose result is returned.
        if (instance is PoolableItem) {
            instance.verifier().isReleased = true
        }
        (secondary as ItemResetter).reset(instance)
        return (tertiary as Pool).release(instance)
    }

    override fun acquire(): Any? {
        // The inner pool is tried first and the factory is used only when it returns null;
        // creation is logged when verbose logging is on for the FactoryPools tag.
        var instance = (tertiary as Pool).acquire()
        if (instance == null) {
            val created = (primary as ItemFactory).create()
            if (Log.isLoggable("FactoryPools", 2)) {
                Log.v("FactoryPools", "Created new " + created.javaClass)
            }
            instance = created
        }
        // The released flag is cleared on every item handed out, whether new or reused.
        if (instance is PoolableItem) {
            instance.verifier().isReleased = false
        }
        return instance
    }

    // --- Request body converter ----------------------------------------------------

    override fun convert(value: Any?): Any {
        // Serializes the value with the saver into a pooled string writer, releases the writer in
        // finally even if serialization throws, then wraps the text in a request body of the
        // stored content type. The format must be a JsonFormat, or the cast fails.
        val serializer = tertiary as StringFormatSerializer
        val contentType = primary as MediaType
        val saver = secondary as kotlinx.serialization.b_2<Any?>
        val json = serializer.format as JsonFormat
        val writer = StringWriterBuffer(7)
        val string: String
        try {
            kotlinx.serialization.json.internal.k_2.k(json as SerialFormatBase, writer, saver, value)
            string = writer.toString()
        } finally {
            writer.release()
        }
        return RequestBody.create(contentType, string)
    }

    // --- Network observer ----------------------------------------------------------

    override fun d(): Boolean {
        // Returns true at the first network whose capabilities include 12. Networks with null
        // capabilities are skipped, and with no networks the result is false.
        val connectivityManager = primary as ConnectivityManager
        for (network in connectivityManager.allNetworks) {
            val networkCapabilities = connectivityManager.getNetworkCapabilities(network)
            if (networkCapabilities != null) {
                val hasCapability = networkCapabilities.hasCapability(12)
                if (hasCapability) return true
            }
        }
        return false
    }

    /**
     * Unregisters the callback object registered in the constructor, which must still be in
     * tertiary.
     */
    override fun shutdown() {
        val primary = primary as ConnectivityManager
        val tertiary = tertiary as coil.network.e_2
        primary.unregisterNetworkCallback(tertiary)
    }

    // --- MediaCodec adapter --------------------------------------------------------

    override fun getOutputFormat(): MediaFormat = (primary as MediaCodec).outputFormat

    override fun flush() = (primary as MediaCodec).flush()

    override fun setParameters(bundle: Bundle) = (primary as MediaCodec).setParameters(bundle)

    override fun releaseOutputBuffer(index: Int, renderTimeStampNs: Long) =
        (primary as MediaCodec).releaseOutputBuffer(index, renderTimeStampNs)

    override fun releaseOutputBuffer(index: Int, render: Boolean) =
        (primary as MediaCodec).releaseOutputBuffer(index, render)

    /**
     * A zero timeout makes this return at once, with a negative value when no input buffer is
     * free.
     */
    override fun dequeueInputBufferIndex(): Int = (primary as MediaCodec).dequeueInputBuffer(0L)

    /** Dequeues the next output buffer, skipping buffer-change notifications. */
    override fun dequeueOutputBufferIndex(bufferInfo: MediaCodec.BufferInfo): Int {
        // Repeats while the codec reports -3. Below API 21 the cached output array is refreshed
        // first, so getOutputBuffer indexes the new array. Any other value, including other
        // negative codes, is returned.
        var dequeueOutputBuffer: Int
        do {
            val codec = primary as MediaCodec
            dequeueOutputBuffer = codec.dequeueOutputBuffer(bufferInfo, 0L)
            if (dequeueOutputBuffer == -3 && PlatformInfo.sdkInt < 21) {
                tertiary = codec.outputBuffers
            }
        } while (dequeueOutputBuffer == -3)
        return dequeueOutputBuffer
    }

    /**
     * The offset is always 0; the interface passes flags before the timestamp, but the codec call
     * takes the timestamp first.
     */
    override fun queueInputBuffer(index: Int, size: Int, flags: Int, presentationTimeUs: Long) {
        (primary as MediaCodec).queueInputBuffer(index, 0, size, presentationTimeUs, flags)
    }

    /**
     * Secure input is always queued at offset 0 with no flags.
     */
    override fun queueSecureInputBuffer(index: Int, cryptoData: CryptoData, presentationTimeUs: Long) {
        val cryptoInfo = cryptoData.cryptoInfo
        (primary as MediaCodec).queueSecureInputBuffer(index, 0, cryptoInfo, presentationTimeUs, 0)
    }

    override fun setVideoScalingMode(scalingMode: Int) = (primary as MediaCodec).setVideoScalingMode(scalingMode)

    /**
     * On API 21 and above the codec is asked per index; older levels index the array cached in the
     * constructor.
     */
    override fun getInputBuffer(index: Int): ByteBuffer? {
        if (PlatformInfo.sdkInt >= 21) {
            return (primary as MediaCodec).getInputBuffer(index)
        }
        return (secondary as Array<ByteBuffer>)[index]
    }

    /**
     * Same split as getInputBuffer, but reading the output array in tertiary, which
     * dequeueOutputBufferIndex keeps current.
     */
    override fun getOutputBuffer(index: Int): ByteBuffer? {
        if (PlatformInfo.sdkInt >= 21) {
            return (primary as MediaCodec).getOutputBuffer(index)
        }
        return (tertiary as Array<ByteBuffer>)[index]
    }

    override fun setOutputSurface(surface: Surface) = (primary as MediaCodec).setOutputSurface(surface)

    /**
     * The codec's callbacks go through a FrameRenderedRelay built from this adapter, the listener
     * and 1, on the given handler.
     */
    override fun setOnFrameRenderedListener(listener: FrameRenderListener, handler: Handler) {
        val relay = FrameRenderedRelay(this, listener, 1)
        (primary as MediaCodec).setOnFrameRenderedListener(relay, handler)
    }

    // --- Consent storage actions ---------------------------------------------------

    /** Handles the "write" and "clear" storage actions; returns false for any other action. */
    override fun n(action: String, args: JSONObject): Boolean {
        // Unknown actions give -1 and return false without touching storage; "clear" and "write"
        // always return true.
        val actionIndex = when (action) {
            "write" -> 0
            "clear" -> 1
            else -> -1
        }
        // primary must hold the Application, used to open the preference files.
        val context: Context = primary as Application
        if (actionIndex != 0) {
            if (actionIndex != 1) {
                return false
            }
            // clear needs a non-empty "keys" array; otherwise it only logs the bad args.
            val keys = args.optJSONArray("keys")
            if (keys != null && keys.length() != 0) {
                val keySet = HashSet<String>()
                val length = keys.length()
                for (index in 0 until length) {
                    val key = keys.optString(index)
                    // Empty entries are reported with their index and skipped; repeated keys
                    // collapse in the set.
                    if (TextUtils.isEmpty(key)) {
                        kotlin.reflect.jvm.internal.impl.serialization.deserialization.t_2.k(
                            index, "Action[clear]: empty key at index: ", "UserMessagingPlatform"
                        )
                    } else {
                        keySet.add(key)
                    }
                }
                // One editor per preference file, so all keys in a file are applied together. Keys
                // that z_2.a cannot map come back null and are logged and skipped.
                val editors = HashMap<String, SharedPreferences.Editor>()
                for (key in keySet) {
                    val location = com.google.android.gms.internal.consent_sdk.z_2.a(context, key)
                    if (location == null) {
                        Log.d("UserMessagingPlatform", "clearKeys: unable to process key: $key")
                        continue
                    }
                    val fileName = location.a
                    if (!editors.containsKey(fileName)) {
                        editors[fileName] = context.getSharedPreferences(fileName, 0).edit()
                    }
                    editors[fileName]!!.remove(location.b)
                }
                for (editor in editors.values) {
                    editor.apply()
                }
            } else {
                Log.d("UserMessagingPlatform", "Action[clear]: wrong args.$args")
            }
            return true
        }
        // For write, each JSON key is mapped to a file and a preference key. Int, Long, Float,
        // Boolean and String values are stored as they are, and a Double is narrowed to float, so
        // 1.5 becomes 1.5f. Unmapped keys and other value types are logged as failed.
        val editors = HashMap<String, SharedPreferences.Editor>()
        val iterator = args.keys()
        val storage = secondary as com.google.android.gms.internal.consent_sdk.g_2
        while (iterator.hasNext()) {
            val key = iterator.next()
            val value = args.opt(key)
            Log.d("UserMessagingPlatform", "Writing to storage: [$key] $value")
            val location = com.google.android.gms.internal.consent_sdk.z_2.a(context, key)
            if (location != null) {
                val fileName = location.a
                if (!editors.containsKey(fileName)) {
                    editors[fileName] = context.getSharedPreferences(fileName, 0).edit()
                }
                val editor = editors[fileName]!!
                val prefKey = location.b
                if (value is Int) {
                    editor.putInt(prefKey, value)
                    // Each successfully written key is added to storage.c.
                    storage.c.add(key)
                    continue
                }
                if (value is Long) {
                    editor.putLong(prefKey, value)
                    storage.c.add(key)
                    continue
                }
                if (value is Double) {
                    editor.putFloat(prefKey, value.toFloat())
                    storage.c.add(key)
                    continue
                }
                if (value is Float) {
                    editor.putFloat(prefKey, value)
                    storage.c.add(key)
                    continue
                }
                if (value is Boolean) {
                    editor.putBoolean(prefKey, value)
                    storage.c.add(key)
                    continue
                }
                if (value is String) {
                    editor.putString(prefKey, value)
                    storage.c.add(key)
                    continue
                }
            }
            Log.d("UserMessagingPlatform", "Failed writing key: $key")
        }
        // The set of written keys is saved under "written_values" in storage.b before the per-file
        // editors are applied.
        storage.b.edit().putStringSet("written_values", storage.c).apply()
        for (editor in editors.values) {
            editor.apply()
        }
        return true
    }

    /**
     * The executor is whatever was placed in tertiary.
     */
    override fun zza(): Executor = tertiary as Executor

    /**
     * Calls the three providers in slot order; the third result is discarded, and the first two
     * build the H_2 returned.
     */
    override fun zza_3(): Any {
        val storage = (primary as F_2).zza_3() as com.google.android.gms.internal.consent_sdk.g_2
        val consentData = (secondary as J_2).zza_3()
        (tertiary as F_2).zza_3()
        return com.google.android.gms.internal.consent_sdk.H_2(storage, consentData)
    }

    // --- Task and future callbacks -------------------------------------------------

    /** Drops the finished request from the pending set and cancels its timeout. */
    override fun onComplete(task: Task<Any?>) {
        // Runs whether the task succeeded or not: the key leaves the pending map under the map's
        // own lock, then the timeout is cancelled without interrupting it.
        val registry = primary as PendingRequests
        val key = secondary as String
        val timeout = tertiary as ScheduledFuture<*>
        synchronized(registry.requests) {
            registry.requests.remove(key)
        }
        timeout.cancel(false)
    }

    /**
     * Success only clears the e field of the view object in tertiary.
     */
    override fun onSuccess(result: Any?) {
        (tertiary as androidx.camera.view.a_2).e = null
    }

    /**
     * On failure each capture callback in primary is passed to secondary's k, then the list is
     * emptied so a later failure does not pass them again.
     */
    override fun onFailure(e: Throwable) {
        (tertiary as androidx.camera.view.a_2).e = null
        val captureCallbacks = primary as MutableList<androidx.camera.core.impl.i_2>
        if (!captureCallbacks.isEmpty()) {
            for (callback in captureCallbacks) {
                (secondary as androidx.camera.core.impl.o_2).k(callback)
            }
            captureCallbacks.clear()
        }
    }

    /**
     * If the completer has a cancellation future, the cancel listener runs on it directly. The
     * completer is stored in the future's reference, and the returned label names the callable.
     */
    override fun z(completer: androidx.concurrent.futures.j_2): Any {
        val cancelListener = BridgeRunnable(7, this)
        val executor = CameraExecutors.directExecutor()
        val cancellationFuture = completer.c
        if (cancellationFuture != null) {
            cancellationFuture.addListener(cancelListener, executor)
        }
        (tertiary as ScheduledHandlerFuture).completerRef.set(completer)
        return "HandlerScheduledFuture-" + (secondary as Callable<*>).toString()
    }

    // --- Image target --------------------------------------------------------------

    override fun onStart(drawable: Drawable?) {
        (primary as Function1<Drawable?, *>).invoke(drawable)
    }

    /**
     * Image target events go to the function in the matching slot: onStart to primary, onError to
     * secondary, onSuccess to tertiary.
     */
    override fun onError(drawable: Drawable?) {
        (secondary as Function1<Drawable?, *>).invoke(drawable)
    }

    override fun onSuccess(drawable: Drawable) {
        (tertiary as Function1<Drawable?, *>).invoke(drawable)
    }

    /**
     * Only kind 25 has its own text; every other kind uses the default Object form.
     */
    override fun toString(): String {
        when (kind) {
            25 -> {
                val builder = StringBuilder(32)
                builder.append(primary as String)
                builder.append('{')
                // Walks the linked nodes from the head's d link, appending each node's c and
                // putting ", " before every value but the first; "Point" with values 3 and null
                // gives "Point{3, null}".
                var valueHolder = (secondary as U1_2).d as U1_2?
                var separator = ""
                while (valueHolder != null) {
                    val value = valueHolder.c
                    builder.append(separator)
                    // Arrays print their contents: an IntArray of 1 and 2 gives "[[1, 2]]" from
                    // deepToString, trimmed to "[1, 2]".
                    if (value != null && value.javaClass.isArray) {
                        // deepToString wraps the value in brackets; strip them.
                        val text = Arrays.deepToString(arrayOf(value))
                        builder.append(text, 1, text.length - 1)
                    } else {
                        builder.append(value)
                    }
                    valueHolder = valueHolder.d as U1_2?
                    separator = ", "
                }
                return builder.append('}').toString()
            }
            else -> return super.toString()
        }
    }

    /**
     * Static helpers for the DRM, image and network roles; they read the instances they are given
     * and hold no state.
     */
    companion object {

        /** Builds a DRM session manager for [drmSettings], fetching licenses over HTTP. */
        @JvmStatic
        fun createDrmSessionManager(drmSettings: DrmSettings): DrmSessionManagerImpl {
            // License requests use an HTTP callback built from the settings' license URI and the
            // force-default flag.
            val dataSourceFactory = HttpSourceFactory()
            val licenseUri: Uri? = drmSettings.licenseUri
            val callback = HttpDrmCallback(licenseUri?.toString(), drmSettings.forceDefaultLicenseUri, dataSourceFactory)
            // Each header is copied into the callback's request properties while holding that
            // map's lock.
            for (entry in drmSettings.licenseRequestHeaders.entries) {
                val key = entry.key as String
                val value = entry.value as String
                val keyRequestProperties = callback.keyRequestProperties as HashMap<String, String>
                synchronized(keyRequestProperties) {
                    keyRequestProperties.put(key, value)
                }
            }
            val keyRequestParameters = HashMap<String, String>()
            val defaultUuid = MediaConstants.defaultUuid
            val errorPolicy = ErrorHandlingPolicy(false)
            // A scheme is required; the !! throws when the settings have none.
            val scheme = drmSettings.scheme!!
            val multiSession = drmSettings.multiSession
            val playClearContentWithoutKey = drmSettings.playClearContentWithoutKey
            val trackTypes = com.google.common.primitives.a_2.f(drmSettings.forcedSessionTrackTypes)
            // Each forced session track type must be 1 or 2, or checkArgument throws.
            for (trackType in trackTypes) {
                Checks.checkArgument(trackType == 2 || trackType == 1)
            }
            // The manager gets a clone of the checked array, the scheme, the callback, an empty
            // parameter map, the two flags, the error policy and 300000L.
            val sessionTrackTypes = trackTypes.clone()
            val manager = DrmSessionManagerImpl(
                scheme, callback, keyRequestParameters, multiSession, sessionTrackTypes,
                playClearContentWithoutKey, errorPolicy, 300000L
            )
            val keySetId = drmSettings.keySetId
            // The key set id is copied so later changes to the settings' array do not reach the
            // manager.
            val keySetIdCopy = if (keySetId != null) Arrays.copyOf(keySetId, keySetId.size) else null
            // Mode and offline key set id are set only while the manager has no sessions, as the
            // state check enforces.
            Checks.checkState(manager.sessions.isEmpty())
            manager.mode = 0
            manager.offlineLicenseKeySetId = keySetIdCopy
            return manager
        }

        /** Error result with the fallback drawable for missing data, else the error drawable. */
        @JvmStatic
        fun errorResult(request: coil.request.i_2, throwable: Throwable): coil.request.d_2 {
            val drawable: Drawable?
            if (throwable is NullRequestDataException) {
                val fallback = request.M.l
                val fallbackDrawable = g_2.b(request, request.K, request.J, fallback)
                if (fallbackDrawable == null) {
                    val error = request.M.k
                    drawable = g_2.b(request, request.I, request.H, error)
                } else {
                    drawable = fallbackDrawable
                }
            } else {
                val error = request.M.k
                drawable = g_2.b(request, request.I, request.H, error)
            }
            return coil.request.d_2(drawable, request, throwable)
        }

        /** False when a hardware config is requested but cannot be used for this request. */
        @JvmStatic
        fun isConfigValidForHardware(request: coil.request.i_2, requestedConfig: Bitmap.Config): Boolean {
            // Configs for which coil.util.f_2.e is false always pass. Otherwise request.q must be
            // set, and a view target that is attached but not hardware accelerated fails; a
            // detached view passes.
            if (!coil.util.f_2.e(requestedConfig)) {
                return true
            }
            if (!request.q) {
                return false
            }
            val target = request.c
            if (target is ViewImageTarget) {
                val view = target.view
                if (view.isAttachedToWindow && !view.isHardwareAccelerated) {
                    return false
                }
            }
            return true
        }

        /** Recomputes connectivity after [network] changed and reports it, or shuts down once the loader is gone. */
        @JvmStatic
        fun onConnectivityChange(observer: MultiBridge, network: Network, isOnline: Boolean) {
            // The changed network counts with the reported isOnline rather than being queried;
            // every other network is checked for capability 12. With networks A (reported offline)
            // and B (has the capability), the result is online.
            val connectivityManager = observer.primary as ConnectivityManager
            val allNetworks = connectivityManager.allNetworks
            var anyOnline = false
            for (candidate in allNetworks) {
                val online: Boolean
                if (candidate == network) {
                    online = isOnline
                } else {
                    val networkCapabilities = connectivityManager.getNetworkCapabilities(candidate)
                    online = networkCapabilities != null && networkCapabilities.hasCapability(12)
                }
                if (online) {
                    anyOnline = true
                    break
                }
            }
            // If the c reference in systemCallbacks holds an h_2, the new state is stored in e;
            // otherwise a() is called.
            val systemCallbacks = observer.secondary as p_2
            val result: Unit?
            if (systemCallbacks.c.get() as h_2? != null) {
                systemCallbacks.e = anyOnline
                result = Unit
            } else {
                result = null
            }
            if (result == null) {
                systemCallbacks.a()
            }
        }
    }
}
