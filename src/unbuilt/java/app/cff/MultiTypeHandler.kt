package app.cff

import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.graphics.drawable.ColorDrawable
import android.media.MediaCodec
import android.os.Build
import android.os.Bundle
import android.os.HandlerThread
import android.os.RemoteException
import android.text.TextUtils
import android.util.Log
import android.util.SparseIntArray

import androidx.camera.core.CameraUnavailableException
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.InitializationException
import androidx.camera.core.impl.X_2
import androidx.camera.core.impl.Y_2
import androidx.camera.core.impl.c0_2
import androidx.camera.core.impl.e0_2

import biz.welrodor.app.domain.usecase.presentation.ConsentDismissListener

import cameralog.CameraLog
import cameras.CameraFactory
import charsets.FontCharsets
import continuations.CompletionSource
import continuations.TaskContinuation
import core.DataNode
import core.SurfaceResult
import cos.CosBase
import cos.CosDictionary
import cos.CosName
import datasource.DataSource
import datasource.DataSourceFactory
import datasource.DefaultDataSource
import datasource.HttpDataSourceFactory
import device.DeviceInfo
import encryption.SecurityHandler
import encryption.SecurityHandlerFactory
import export.LogExporter
import futures.FutureCallback
import http.Redactor
import http.RequestLogger
import imagecapture.CaptureCallbacks
import imagecapture.CaptureNode
import imagecapture.ProcessingRequest
import imagecapture.RequestState
import imagecapture.RequestTracker
import json.JsonStringFormat
import logging.AppLog
import logs.LogBatch
import logs.LogEntry
import mediacodec.AsyncCodecAdapter
import mediacodec.CodecAdapterFactory
import mediacodec.CodecConfiguration
import mediacodec.HandlerThreadSupplier
import memory.CacheEntry
import memory.CacheKey
import memory.CacheValue
import memory.StrongCache
import memory.WeakCache
import messaging.DirectExecutor
import messaging.ResponseExtractor
import messaging.RpcClient
import pairs.ValuePair
import params.RequestParameters
import pdmodel.CosObjectable
import preview.SurfaceReleaseCallback
import registry.Registration
import request.ConsentRequest
import scion.DelayedTask
import scion.Flags
import scion.FormLoadListener
import scion.MeasurementFrontend
import scion.MeasurementLog
import scion.MeasurementService
import scion.StrongLruCache
import scion.TriggerUri
import sdk.SdkInfo
import serialization.SerializerBridge
import stream.ResponseJsonReader
import text.StringBuilders
import tracing.TraceUtil
import windowing.WindowHelper

import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.api.internal.BasePendingResult
import com.google.android.gms.internal.consent_sdk.zzca
import com.google.android.gms.internal.consent_sdk.zzg
import com.google.android.gms.internal.measurement.H1_2
import com.google.android.gms.internal.measurement.J1_2
import com.google.android.gms.internal.measurement.L1_2
import com.google.android.gms.internal.measurement.M1_2
import com.google.android.gms.internal.measurement.P_2
import com.google.android.gms.internal.measurement.U1_2
import com.google.android.gms.internal.measurement.o_2
import com.google.android.gms.internal.measurement.r_2
import com.google.android.gms.internal.measurement.zzbv
import com.google.android.gms.internal.measurement.zzgo
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService
import com.google.android.gms.tasks.Task
import com.google.gson.JsonIOException
import com.google.gson.stream.JsonToken

import `j$`.util.DesugarCollections

import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.EOFException
import java.io.IOException
import java.lang.reflect.InvocationTargetException
import java.net.URL
import java.nio.charset.Charset
import java.util.Collections
import java.util.Locale
import java.util.WeakHashMap

import kotlin.reflect.jvm.internal.impl.serialization.deserialization.t_2

import okhttp3.K_2
import okhttp3.L_2

import org.json.JSONException

class MultiTypeHandler : DataSourceFactory, retrofit2.j_2, FormLoadListener, LogExporter, CodecAdapterFactory,
    CosObjectable, StrongCache, RequestLogger, FutureCallback,
    com.google.android.gms.internal.measurement.C_2, TaskContinuation {

    val kind: Int
    var primary: Any? = null
    var secondary: Any? = null

    constructor(c: Char, i1: Int) {
        kind = i1
    }

    constructor(i1: Int, o: Any?, o1: Any?, z: Boolean) {
        kind = i1
        primary = o
        secondary = o1
    }

    constructor(o: Any?, i1: Int, o1: Any?) {
        kind = i1
        secondary = o
        primary = o1
    }

    constructor(c: kotlinx.serialization.b_2, d1: SerializerBridge) {
        kind = 3
        primary = c
        secondary = d1
    }

    constructor(i1: Int, b: Byte) {
        kind = i1
        when (i1) {
            16 -> {
                val stream = ByteArrayOutputStream(512)
                primary = stream
                secondary = DataOutputStream(stream)
            }

            17 -> {
                primary = Any()
                secondary = LinkedHashMap<Any?, Any?>()
                HashSet<Any?>()
            }

            20 -> {
                primary = SparseIntArray()
                secondary = SparseIntArray()
            }

            29 -> {
                primary = DesugarCollections.synchronizedMap(WeakHashMap<Any?, Any?>())
                secondary = DesugarCollections.synchronizedMap(WeakHashMap<Any?, Any?>())
            }

            else -> {
                primary = ArrayList<Any?>()
                secondary = HashMap<Any?, Any?>()
            }
        }
    }

    constructor(d1: String) {
        kind = 18
        primary = LinkedHashMap<Any?, Any?>()
        secondary = d1
    }

    constructor(i1: Int, c: WeakCache) {
        kind = 11
        primary = c
        secondary = StrongLruCache(i1, this)
    }

    constructor(i1: Int) {
        kind = 9
        val c_ = HandlerThreadSupplier(i1, 0)
        val c_1 = HandlerThreadSupplier(i1, 1)
        primary = c_
        secondary = c_1
    }

    constructor(context: Context) {
        kind = 2
        val k_ = HttpDataSourceFactory()
        primary = context.applicationContext
        secondary = k_
    }

    constructor(c: CosDictionary) {
        kind = 10
        primary = c
        val b = SecurityHandlerFactory.INSTANCE
        val s = c.getNameAsString(CosName.FILTER)
        val c1 = b.handlerTypes[s] as Class<*>?
        val c_: SecurityHandler? = if (c1 != null) {
            try {
                c1.getDeclaredConstructor().newInstance() as SecurityHandler
            } catch (e1: NoSuchMethodException) {
                throw RuntimeException(e1)
            } catch (e1: IllegalAccessException) {
                throw RuntimeException(e1)
            } catch (e1: InstantiationException) {
                throw RuntimeException(e1)
            } catch (e1: InvocationTargetException) {
                throw RuntimeException(e1)
            }
        } else {
            null
        }
        secondary = c_
    }

    fun getStringById(i1: Int): String? {
        return if (i1 in 0..390) {
            StandardStrings.names[i1]
        } else {
            val i2 = i1 - 391
            val c = primary as Array<String>
            if (i2 < c.size) {
                c[i2]
            } else {
                t_2.b(i1, "SID")
            }
        }
    }

    @Throws(EOFException::class)
    fun readCharset(c_: CffDataInput, m_: CffEncoding) {
        m_.supplements = arrayOfNulls<Supplement>(c_.readCard8())
        for (i1 in m_.supplements.indices) {
            val l_ = Supplement(0)
            l_.code = c_.readCard8()
            l_.sid = c_.readCard16()
            getStringById(l_.sid)
            m_.supplements[i1] = l_
            m_.add(l_.code, getStringById(l_.sid))
        }
    }

    fun updateEntry(
        s: String,
        y_: Y_2,
        e0_: e0_2?
    ) {
        val c = primary as LinkedHashMap<String, c0_2>
        if (c.containsKey(s)) {
            val c0_ = c0_2(y_, e0_)
            val c0_1 = c[s]!!
            c0_.c = c0_1.c
            c0_.d = c0_1.d
            c.put(s, c0_)
        }
    }

    fun notifyPendingResults(z: Boolean, status: Status) {
        val map: HashMap<Any?, Any?>
        synchronized(primary as Map<*, *>) {
            map = HashMap(primary as Map<*, *>)
        }
        val map2: HashMap<Any?, Any?>
        synchronized(secondary as Map<*, *>) {
            map2 = HashMap(secondary as Map<*, *>)
        }
        val iterator = map.entries.iterator()
        while (iterator.hasNext()) {
            val entry = iterator.next()
            if (z || (entry.value as Boolean)) {
                (entry.key as BasePendingResult<*>).O(status)
            }
        }
        val iterator2 = map2.entries.iterator()
        while (iterator2.hasNext()) {
            val entry2 = iterator2.next()
            if (z || (entry2.value as Boolean)) {
                (entry2.key as CompletionSource).setException(ApiException(status))
            }
        }
    }

    fun resolveEvent(
        y_: DataNode,
        o_: o_2
    ): o_2 {
        P_2.g(y_)
        return if (o_ is r_2) {
            val r_ = o_
            val c = r_.c
            val c1 = primary as HashMap<*, *>
            val b = r_.b
            val b2 =
                if (c1.containsKey(b)) c1[b] as com.google.android.gms.internal.measurement.t_2
                else secondary as com.google.android.gms.internal.measurement.t_2
            b2.b(b, y_, c)
        } else o_
    }

    fun getGservicesValue(): Any? {
        val c = primary as U1_2
        val d1 = secondary as String
        val contentResolver = (c.c as Context).contentResolver
        val a1 = H1_2.a
        if (contentResolver == null) {
            throw IllegalStateException("ContentResolver needed with GservicesDelegateSupplier.init()")
        }
        val g: Any?
        var s: String? = null
        synchronized(a1) {
            if (a1.b == null) {
                a1.a.set(false)
                a1.b = HashMap(16, 1.0f)
                a1.g = Any()
                contentResolver.registerContentObserver(
                    J1_2.a,
                    true,
                    L1_2(a1)
                )
            } else if (a1.a.getAndSet(false)) {
                a1.b.clear()
                a1.c.clear()
                a1.d.clear()
                a1.e.clear()
                a1.f.clear()
                a1.g = Any()
                a1.h = false
            }
            g = a1.g
            if (a1.b.containsKey(d1)) {
                val s1 = a1.b[d1] as String?
                if (s1 != null) {
                    s = s1
                }
                return s
            }
            for (str3 in a1.i) {
                if (d1.startsWith(str3)) {
                    if (!a1.h) {
                        try {
                            val a2 = M1_2.a(contentResolver, a1.i)
                            if (!a2.isEmpty()) {
                                val set = a2.keys
                                set.removeAll(a1.c.keys)
                                set.removeAll(a1.d.keys)
                                set.removeAll(a1.e.keys)
                                set.removeAll(a1.f.keys)
                            }
                            if (!a2.isEmpty()) {
                                if (a1.b.isEmpty()) {
                                    a1.b = a2
                                } else {
                                    a1.b.putAll(a2)
                                }
                            }
                            a1.h = true
                        } catch (unused: zzgo) {
                        }
                        if (a1.b.containsKey(d1)) {
                            val s2 = a1.b[d1] as String?
                            if (s2 != null) {
                                s = s2
                            }
                            return s
                        }
                    }
                    return s
                }
            }
        }
        var string2: String? = try {
            val query = contentResolver.query(
                J1_2.a,
                null,
                null,
                arrayOf(d1),
                null
            ) ?: throw zzgo("Failed to connect to GservicesProvider")
            val value: String? = try {
                if (query.moveToFirst()) query.getString(1) else null
            } catch (th: Throwable) {
                try {
                    query.close()
                } catch (th2: Throwable) {
                    th.addSuppressed(th2)
                }
                throw th
            }
            query.close()
            value
        } catch (unused2: zzgo) {
            return s
        }
        if (string2 != null && string2.equals(null)) {
            string2 = null
        }
        synchronized(a1) {
            if (g === a1.g) {
                a1.b.put(d1, string2)
            }
        }
        if (string2 != null) {
            s = string2
        }
        return s
    }

    fun registerListeners(
        t_: com.google.android.gms.internal.measurement.t_2
    ) {
        val arrayList = t_.a as ArrayList<zzbv>
        val it = arrayList.iterator()
        while (it.hasNext()) {
            val s = it.next().toString()
            (primary as HashMap<Any?, Any?>).put(s, t_)
        }
    }

    @Throws(zzg::class)
    fun buildConsentRequest(
        activity: Activity?,
        parameters: RequestParameters
    ): ConsentRequest {
        var i1 = 0
        val arrayList = ArrayList<String>()
        val c = primary as Application
        val applicationContext = c.applicationContext
        if (com.google.android.gms.internal.consent_sdk.v_2.d() ||
            arrayList.contains(com.google.android.gms.internal.consent_sdk.v_2.a(applicationContext))
        ) {
            i1 = 1
        }
        val s_ = ConsentRequest()
        s_.storedInfo = Collections.emptyMap()
        s_.flags = Collections.emptyList()
        s_.appId = if (!TextUtils.isEmpty(null)) null else {
            val bundle = try {
                c.packageManager.getApplicationInfo(
                    c.packageName,
                    PackageManager.GET_META_DATA
                ).metaData
            } catch (unused: PackageManager.NameNotFoundException) {
                null
            }
            val string = bundle?.getString("com.google.android.gms.ads.APPLICATION_ID")
            if (TextUtils.isEmpty(string)) {
                throw zzg(
                    3,
                    "The UMP SDK requires a valid application ID in your AndroidManifest.xml through a com.google.android.gms.ads.APPLICATION_ID meta-data tag.\nExample AndroidManifest:\n    <meta-data\n        android:name=\"com.google.android.gms.ads.APPLICATION_ID\"\n        android:value=\"ca-app-pub-0000000000000000~0000000000\">"
                )
            }
            string
        }
        s_.flags = if (i1 == 0) Collections.emptyList() else {
            val debugFlags = ArrayList<zzca>()
            debugFlags.add(zzca.PREVIEWING_DEBUG_MESSAGES)
            debugFlags
        }
        s_.storedInfo = (secondary as com.google.android.gms.internal.consent_sdk.g_2).a()
        s_.tagForUnderAge = false
        s_.languageTag = Locale.getDefault().toLanguageTag()
        val i2 = Build.VERSION.SDK_INT
        val b_ = DeviceInfo(4, false)
        b_.osType = 1
        b_.apiLevel = i2
        b_.model = Build.MODEL
        b_.osType = 2
        s_.deviceInfo = b_
        val configuration = c.resources.configuration
        c.resources.configuration
        val y_ = DataNode(7, false)
        y_.cutouts = Collections.emptyList()
        y_.screenWidthDp = configuration.screenWidthDp
        y_.screenHeightDp = configuration.screenHeightDp
        y_.density = c.resources.displayMetrics.density.toDouble()
        y_.cutouts =
            if (i2 < 28) Collections.emptyList() else {
                val cutout =
                    activity?.window?.decorView?.rootWindowInsets?.displayCutout
                if (cutout == null) Collections.emptyList() else {
                    coil.decode.q_2.u(cutout)
                    val arrayList2 = ArrayList<com.google.android.gms.internal.consent_sdk.t_2>()
                    for (rect in cutout.boundingRects) {
                        if (rect != null) {
                            val t_ = com.google.android.gms.internal.consent_sdk.t_2()
                            t_.b = rect.left
                            t_.c = rect.right
                            t_.a = rect.top
                            t_.d = rect.bottom
                            arrayList2.add(t_)
                        }
                    }
                    arrayList2
                }
            }
        s_.screenInfo = y_
        val packageInfo: PackageInfo? = try {
            c.packageManager.getPackageInfo(c.packageName, 0)
        } catch (unused2: PackageManager.NameNotFoundException) {
            null
        }
        val u_ = androidx.navigation.u_2(0)
        u_.a = c.packageName
        val applicationLabel = c.packageManager.getApplicationLabel(c.applicationInfo)
        var label: String? = null
        if (applicationLabel != null) label = applicationLabel.toString()
        u_.b = label
        if (packageInfo != null) {
            u_.c = java.lang.Long.toString(
                if (Build.VERSION.SDK_INT >= 28) {
                    packageInfo.longVersionCode
                } else packageInfo.versionCode.toLong()
            )
        }
        s_.appInfo = u_
        val sdkInfo = SdkInfo(2)
        sdkInfo.version = "3.1.0"
        s_.sdkInfo = sdkInfo

        return s_
    }

    override fun a(o_: o_2): DataNode {
        val v = (primary as DataNode).createChild()
        v.declare(secondary as String, o_)
        return v
    }

    override fun trimMemory(i1: Int) {
        if (i1 >= 40) {
            (secondary as StrongLruCache).h(-1)
        } else if (10 <= i1 && i1 < 20) {
            val d1 = secondary as StrongLruCache
            val d2: Int
            synchronized(d1.c) {
                d2 = d1.d
            }
            d1.h(d2 / 2)
        }
    }

    override fun logRequest(url: URL, map: Map<String, String>) {
        if (AppLog.minLevel <= 2) {
            AppLog.log("Calling $url...")
            val hashMap = HashMap(map)
            val str = hashMap["apikey"]
            if (str != null) {
                val a1 = Redactor.types
                val builder = StringBuilder()
                val matcher = Redactor.apiKeyPattern.matcher(str)
                var i1 = 0
                while (matcher.find()) {
                    builder.append(str, i1, matcher.start())
                        .append("-***")
                        .append(matcher.group(1))
                    i1 = matcher.end()
                }
                if (i1 < str.length) {
                    builder.append(str, i1, str.length)
                }
                hashMap.put("apikey", builder.toString())
            }
            val str2 = hashMap["Tickets"]
            if (str2 != null) {
                hashMap.put("Tickets", Redactor.ticketsPattern.matcher(str2).replaceAll(":***"))
            }
            AppLog.log("Headers: $hashMap")
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun convert(value: Any?): Any? {
        when (kind) {
            3 -> {
                val l_ = value as L_2
                val d1 = secondary as SerializerBridge
                val loader = primary as kotlinx.serialization.a_2
                val x0 = l_.e()
                return (d1.format as JsonStringFormat).decodeFromString(x0, loader as kotlinx.serialization.b_2)
            }

            else -> {
                val l_ = value as L_2
                var b = l_.b
                if (b == null) {
                    val k_ = l_.d()
                    val x_ = l_.b()
                    val charset: Charset = x_?.a(Charsets.UTF_8) ?: Charsets.UTF_8
                    b = K_2(k_, charset)
                    l_.b = b
                }
                val c = primary as com.google.gson.f_2
                val b_ = ResponseJsonReader(b)
                b_.strictness = c.j
                try {
                    val read = (secondary as com.google.gson.n).read(b_)
                    if (b_.peek() != JsonToken.END_DOCUMENT) {
                        throw JsonIOException("JSON document was not fully consumed.", 0)
                    }
                    return read
                } finally {
                    l_.close()
                }
            }
        }
    }

    @Throws(JSONException::class)
    override fun buildExport(): String {
        val builder = StringBuilder()
        val list = (secondary as LogBatch).entries as List<LogEntry>
        val it = list.iterator()
        while (it.hasNext()) {
            builder.append(SerializerBridge.toJson(it.next()))
            builder.append('\n')
        }
        return builder.toString()
    }

    override fun get(b_: CacheKey): CacheValue? {
        val cache = secondary as StrongLruCache
        val e_ = cache.c(b_) as CacheEntry?
        return if (e_ != null) CacheValue(e_.bitmap, e_.extras) else null
    }

    override fun createDataSource(): DataSource {
        val f_ = (secondary as DataSourceFactory).createDataSource()
        val c = primary as Context
        return DefaultDataSource(c, f_)
    }

    fun release() {
        primary = null
        secondary = null
    }

    @Throws(IOException::class)
    override fun createAdapter(i_: CodecConfiguration): AsyncCodecAdapter {
        val a1 = i_.codecInfo.name
        var adapter: AsyncCodecAdapter? = null
        var codec: MediaCodec? = null
        try {
            TraceUtil.beginSection("createCodec:$a1")
            codec = MediaCodec.createByCodecName(a1)
            adapter = AsyncCodecAdapter(
                codec,
                (primary as com.google.common.base.i_2).get() as HandlerThread,
                (secondary as com.google.common.base.i_2).get() as HandlerThread,
                false
            )
            TraceUtil.endSection()
            AsyncCodecAdapter.initialize(adapter, i_.mediaFormat, i_.surface, i_.crypto)

            return adapter
        } catch (e: Exception) {
            if (adapter == null) {
                codec?.release()
            } else {
                adapter.release()
            }
            throw e
        }
    }

    fun getAttachedBuilder(): X_2 {
        val x_ = X_2()
        val arrayList = ArrayList<String>()
        val it = (primary as LinkedHashMap<String, c0_2>).entries.iterator()
        while (it.hasNext()) {
            val entry = it.next()
            val value = entry.value
            if (value.c) {
                x_.a(value.a)
                arrayList.add(entry.key)
            }
        }
        val s = secondary as String
        CameraLog.debug("UseCaseAttachState", "All use case: $arrayList for camera: $s")
        return x_
    }

    fun getAttachedSessionConfigs(): Collection<Any?> {
        val arrayList = ArrayList<Any?>()
        val it = (primary as LinkedHashMap<*, *>).entries.iterator()
        while (it.hasNext()) {
            val entry = it.next()
            if ((entry.value as c0_2).c) {
                arrayList.add((entry.value as c0_2).a)
            }
        }
        return Collections.unmodifiableCollection(arrayList)
    }

    fun getAttachedUseCaseConfigs(): Collection<Any?> {
        val arrayList = ArrayList<Any?>()
        val it = (primary as LinkedHashMap<*, *>).entries.iterator()
        while (it.hasNext()) {
            val entry = it.next()
            if ((entry.value as c0_2).c) {
                arrayList.add((entry.value as c0_2).b)
            }
        }
        return Collections.unmodifiableCollection(arrayList)
    }

    fun getCameras(): LinkedHashSet<Any?> {
        synchronized(primary!!) {
            return LinkedHashSet((secondary as LinkedHashMap<*, *>).values)
        }
    }

    override fun onFormLoaded(k_: com.google.android.gms.internal.consent_sdk.k_2) {
        com.google.android.gms.internal.consent_sdk.y_2.a()
        val compareAndSet = k_.h.compareAndSet(false, true)
        val b2 = secondary as ConsentDismissListener
        if (compareAndSet) {
            val c = k_.g
            val c2 = c.c
            c.b.post(com.google.android.gms.internal.consent_sdk.n(c2, 0))
            val c22 = primary as Activity
            val i_ = com.google.android.gms.internal.consent_sdk.i_2(k_, c22)
            k_.a.registerActivityLifecycleCallbacks(i_)
            k_.k.set(i_)
            k_.b.a = c22
            val dialog = Dialog(c22, android.R.style.Theme_Translucent_NoTitleBar)
            dialog.setContentView(k_.g)
            dialog.setCancelable(false)
            val window = dialog.window
            if (window == null) {
                b2.onDismissed(
                    zzg(
                        3,
                        "Activity with null windows is passed in."
                    ).a()
                )
                return
            }
            window.setLayout(-1, -1)
            window.setBackgroundDrawable(ColorDrawable(0))
            window.setFlags(16777216, 16777216)
            WindowHelper.setDecorFitsSystemWindows(window, false)
            k_.j.set(b2)
            dialog.show()
            k_.f = dialog
            k_.g.a("UMP_messagePresented", "")
        } else {
            b2.onDismissed(
                zzg(
                    3,
                    if (k_.l) "Privacy options form is being loading. Please try again later." else "ConsentForm#show can only be invoked once."
                ).a()
            )
        }
    }

    override fun getCosObject(): CosBase {
        return primary as CosDictionary
    }

    override fun onFailure(e1: Throwable) {
        when (kind) {
            5 -> {
                val d1 = secondary as MeasurementFrontend
                d1.prepare()
                d1.isRegistering = false
                val b = d1.service as MeasurementService
                if (b.config.isEnabled(null, Flags.TRIGGER_RETRY)) {
                    d1.getTriggerQueue().add(primary as TriggerUri)
                    if (d1.retryDelaySeconds > 64) {
                        d1.retryDelaySeconds = 1
                        val q_ = d1.getLog()
                        val appId = MeasurementLog.safeValue(b.getAppIdentity().getAppId())
                        q_.warn.logValues(
                            appId,
                            MeasurementLog.safeValue(e1.toString()),
                            "registerTriggerAsync failed. May try later. App ID, throwable"
                        )
                    } else {
                        val q_2 = d1.getLog()
                        val appId = MeasurementLog.safeValue(b.getAppIdentity().getAppId())
                        q_2.warn.logMessage(
                            "registerTriggerAsync failed. App ID, delay in seconds, throwable",
                            appId,
                            MeasurementLog.safeValue(d1.retryDelaySeconds.toString()),
                            MeasurementLog.safeValue(e1.toString())
                        )
                        val s = d1.retryDelaySeconds
                        if (d1.retryTask == null) {
                            d1.retryTask = DelayedTask(d1, b, 0)
                        }
                        d1.retryTask.schedule((s * 1000).toLong())
                        d1.retryDelaySeconds = d1.retryDelaySeconds shl 1
                    }
                } else {
                    d1.onRegistrationFailed()
                    d1.getLog().error.logValue(e1, "registerTriggerAsync failed with throwable")
                }
            }

            6 -> {
                android.support.v4.media.session.b_2.c()
                val z = secondary as CaptureNode
                val obj = z.currentRequest as ProcessingRequest?
                if ((primary as ProcessingRequest?) === obj) {
                    z.currentRequest = null
                }
            }

            7 -> {
                android.support.v4.media.session.b_2.c()
                val z2 = secondary as U1_2
                val c = z2.c as ProcessingRequest?
                if ((primary as ProcessingRequest?) === c) {
                    z2.c = null
                }
            }

            8 -> {
                if (!((primary as ValuePair).value as RequestState).aborted) {
                    val d2 = secondary as RequestTracker
                    if (e1 is ImageCaptureException) {
                        val d3 = d2.request
                        android.support.v4.media.session.b_2.c()
                        (d3.callbacks as CaptureCallbacks).errorConsumer.accept(e1)
                    } else {
                        val z5 = d2.request
                        val imageCaptureException2 = ImageCaptureException(
                            2,
                            "Failed to submit capture request",
                            e1
                        )
                        android.support.v4.media.session.b_2.c()
                        (z5.callbacks as CaptureCallbacks).errorConsumer.accept(imageCaptureException2)
                    }
                    d2.pendingCapture.complete()
                }
            }

            else -> throw IllegalStateException(
                "SurfaceReleaseFuture did not complete nicely.", e1
            )
        }
    }

    override fun onSuccess(o: Any?) {
        when (kind) {
            6, 7 -> {
            }

            8 -> (secondary as RequestTracker).pendingCapture.complete()
            else -> {
                androidx.work.w_2.w((o as SurfaceResult).code != 3, "Unexpected result from SurfaceRequest. Surface was provided twice.")
                CameraLog.debug("TextureViewImpl", "SurfaceTexture about to manually be destroyed")
                (primary as SurfaceTexture).release()
                val b = (secondary as SurfaceReleaseCallback).owner
                if (b.pendingSurfaceTexture != null) {
                    b.pendingSurfaceTexture = null
                }
            }
        }
    }

    @Synchronized
    fun getListFor(s: String): MutableList<Any?> {
        if (!(primary as ArrayList<String>).contains(s)) {
            (primary as ArrayList<String>).add(s)
        }
        var mutableList = (secondary as HashMap<String, MutableList<Any?>>).get(s)
        if (mutableList == null) {
            mutableList = ArrayList<Any?>()
            (secondary as HashMap<String, MutableList<Any?>>).put(s, mutableList)
        }
        return mutableList
    }

    @Synchronized
    fun findSubscribers(c: Class<*>, c1: Class<*>): ArrayList<Any> {
        val arrayList = ArrayList<Any>()
        val it: Iterator<String> = (primary as ArrayList<String>).iterator()
        while (it.hasNext()) {
            val list = (secondary as HashMap<String, List<Registration>>)[it.next()]
            if (list != null) {
                for (registration in list) {
                    if (registration.dataClass.isAssignableFrom(c) &&
                        c1.isAssignableFrom(registration.resourceClass) && !arrayList.contains(registration.resourceClass)
                    ) {
                        arrayList.add(registration.resourceClass)
                    }
                }
            }
        }
        return arrayList
    }

    @Throws(IOException::class)
    fun getSecurityHandler(): SecurityHandler {
        return secondary as SecurityHandler?
            ?: throw IOException(
                "No security handler for filter " + (primary as CosDictionary).getNameAsString(CosName.FILTER)
            )
    }

    fun getStringEntry(
        o_: DictData,
        s: String
    ): String? {
        val n1 = o_.getEntry(s)
        return if (n1 != null) getStringById(n1.getNumber(0).toInt()) else null
    }

    override fun then(task: Task<*>): Any {
        var task2: Task<*> = task
        val c = primary as RpcClient
        if (task2.n()) {
            val bundle = task2.j() as Bundle?
            if (bundle != null && bundle.containsKey("google.messenger")) {
                task2 = c.send(secondary as Bundle).p(DirectExecutor.INSTANCE, ResponseExtractor.INSTANCE)
            }
        }
        return task2
    }

    override fun toString(): String {
        return if (kind != 0) {
            super.toString()
        } else {
            StringBuilders.finish(
                StringBuilder().append(MultiTypeHandler::class.java.simpleName).append("["),
                secondary as String,
                "]"
            )
        }
    }

    @Throws(InitializationException::class)
    fun addCameras(cameraFactory: CameraFactory) {
        synchronized(primary!!) {
            try {
                for (str in LinkedHashSet<String>(cameraFactory.availableCameraIds as ArrayList<String>)) {
                    CameraLog.debug(
                        "CameraRepository",
                        "Added camera: $str"
                    )
                    (secondary as LinkedHashMap<String, Any?>)[str] = cameraFactory.getCamera(str)
                }
            } catch (e: CameraUnavailableException) {
                throw InitializationException(e)
            }
        }
    }

    override fun set(b_: CacheKey, bitmap: Bitmap, map: Map<String, Any>) {
        val d1 = coil.util.f_2.d(bitmap)
        val d2 = secondary as StrongLruCache
        val i1: Int
        synchronized(d2.c) {
            i1 = d2.a
        }
        if (d1 <= i1) {
            (secondary as StrongLruCache).d(b_, CacheEntry(bitmap, map, d1))
        } else {
            (secondary as StrongLruCache).e(b_)
            (primary as WeakCache).set(b_, bitmap, map, d1)
        }
    }

    fun interceptEvent(str: String?, str2: String?, bundle: Bundle?, j: Long) {
        try {
            (primary as com.google.android.gms.internal.measurement.X_2).v(str, str2, bundle, j)
        } catch (e: RemoteException) {
            val service: MeasurementService? = (secondary as AppMeasurementDynamiteService).e
            if (service != null) {
                val n1 = service.log
                MeasurementService.ensureInitialized(n1)
                n1.warn.logValue(e, "Event interceptor threw exception")
            }
        }
    }

    fun clearSecondary() {
        (secondary as SparseIntArray).clear()
    }

    fun clearPrimary() {
        (primary as SparseIntArray).clear()
    }

    fun isAttached(s: String): Boolean {
        val c = primary as LinkedHashMap<*, *>
        if (!c.containsKey(s)) {
            return false
        }
        return (c[s] as c0_2).c
    }

    companion object {
        @Throws(IOException::class)
        @JvmStatic
        fun readIndexData(c_: CffDataInput): Array<ByteArray?>? {
            val iss = readOffsets(c_)
            return if (iss == null) {
                null
            } else {
                val i1 = iss.size - 1
                val bs = arrayOfNulls<ByteArray>(i1)
                var i2 = 0
                while (i2 < i1) {
                    val i3 = i2 + 1
                    bs[i2] = c_.readBytes(iss[i3] - iss[i2])
                    i2 = i3
                }
                bs
            }
        }

        @Throws(IOException::class)
        @JvmStatic
        fun readOffsets(c_: CffDataInput): IntArray? {
            val w = c_.readCard16()
            return if (w == 0) {
                null
            } else {
                val i1 = c_.readOffSize()
                val iss = IntArray(w + 1)
                var i2 = 0
                while (i2 <= w) {
                    var i3 = 0
                    for (i4 in 0 until i1) {
                        i3 = i3 shl 8 or c_.readCard8()
                    }
                    if (i3 <= (c_.buffer as ByteArray).size) {
                        iss[i2] = i3
                        i2 += 1
                    } else {
                        throw IOException(
                            t_2.c(
                                i3,
                                "illegal offset value ",
                                " in CFF font"
                            )
                        )
                    }
                }
                iss
            }
        }

        // Decodes an integer DICT operand from its leading byte.
        @Throws(EOFException::class)
        @JvmStatic
        fun readDictNumber(
            c_: CffDataInput,
            i1: Int
        ): Int {
            return if (i1 == 28) {
                c_.readCard16().toShort().toInt()
            } else if (i1 == 29) {
                c_.readInt32()
            } else if (i1 in 32..246) {
                i1 - 139
            } else if (i1 in 247..250) {
                (i1 - 247) * 256 + c_.readCard8() + 108
            } else if (i1 in 251..254) {
                -(i1 - 251) * 256 - c_.readCard8() - 108
            } else {
                throw IllegalArgumentException()
            }
        }

        @JvmStatic
        fun buildPrivateDictMap(o_: DictData): LinkedHashMap<Any?, Any?> {
            val map = LinkedHashMap<Any?, Any?>(17)
            map.put("BlueValues", o_.getArray("BlueValues"))
            map.put("OtherBlues", o_.getArray("OtherBlues"))
            map.put("FamilyBlues", o_.getArray("FamilyBlues"))
            map.put("FamilyOtherBlues", o_.getArray("FamilyOtherBlues"))
            map.put("BlueScale", o_.getNumber(0.039625, "BlueScale"))
            map.put("BlueShift", o_.getNumber(7, "BlueShift"))
            map.put("BlueFuzz", o_.getNumber(1, "BlueFuzz"))
            map.put("StdHW", o_.getNumber(null, "StdHW"))
            map.put("StdVW", o_.getNumber(null, "StdVW"))
            map.put("StemSnapH", o_.getArray("StemSnapH"))
            map.put("StemSnapV", o_.getArray("StemSnapV"))
            map.put("ForceBold", o_.getBoolean("ForceBold"))
            map.put("LanguageGroup", o_.getNumber(0, "LanguageGroup"))
            map.put("ExpansionFactor", o_.getNumber(0.06, "ExpansionFactor"))
            map.put("initialRandomSeed", o_.getNumber(0, "initialRandomSeed"))
            map.put("defaultWidthX", o_.getNumber(0, "defaultWidthX"))
            map.put("nominalWidthX", o_.getNumber(0, "nominalWidthX"))
            return map
        }

        @Throws(IOException::class)
        @JvmStatic
        fun readStrings(c_: CffDataInput): Array<String?>? {
            val iss = readOffsets(c_)
            return if (iss == null) {
                null
            } else {
                val i1 = iss.size - 1
                val ss = arrayOfNulls<String>(i1)
                var i2 = 0
                while (i2 < i1) {
                    val i3 = i2 + 1
                    val i4 = iss[i3] - iss[i2]
                    if (i4 < 0) {
                        throw IOException(
                            StringBuilders.buildMessage("Negative index data length + ", " at ", ": offsets[", i4, i2)
                                .append(i3).append("]=").append(iss[i3])
                                .append(", offsets[").append(i2).append("]=")
                                .append(iss[i2]).toString()
                        )
                    }
                    ss[i2] = String(c_.readBytes(i4), FontCharsets.stringCharset)
                    i2 = i3
                }
                ss
            }
        }

        @JvmStatic
        fun countSegments(
            i1: Int,
            i2: Int
        ): Int {
            var i4 = 0
            var i5 = 0

            for (x: Int in 0 until i1) {
                i4 += 1
                if (i4 == i2) {
                    i4 = 0
                    i5 = i5 + 1
                } else if (i4 > i2) {
                    i4 = 1
                    i5 = i5 + 1
                }
            }
            if (i4 + 1 > i2) {
                i5 = i5 + 1
            }
            return i5
        }

        @JvmStatic
        fun remainder(i1: Int, i2: Int): Int {
            return i1 % i2
        }

        @Throws(IOException::class)
        @JvmStatic
        fun readDict(c_: CffDataInput): DictEntry {
            val entry = DictEntry()
            entry.operands = ArrayList<Number>()
            entry.operator = null
            while (true) {
                val v = c_.readCard8()
                if (v in 0..21) {
                    val key: OperatorKey
                    if (v == 12) {
                        val v1 = c_.readCard8()
                        key = OperatorKey(v, v1)
                    } else {
                        key = OperatorKey(v)
                    }
                    entry.operator = CffOperator.keyMap[key] as CffOperator?
                    break
                }
                if (v == 28 || v == 29) {
                    entry.operands.add(readDictNumber(c_, v))
                } else if (v == 30) {
                    // Real number operand packed as nibbles until the 0xF terminator.
                    val a1 = entry.operands
                    val builder = StringBuilder()
                    var i1 = 0
                    var i2 = 0
                    var i3 = 0
                    while (i1 == 0) {
                        val iss = IntArray(2)
                        val v2 = c_.readCard8()
                        iss[0] = v2 / 16
                        iss[1] = v2 % 16
                        for (i5 in 0 until 2) {
                            val i4 = iss[i5]
                            when (i4) {
                                in 0..9 -> {
                                    builder.append(i4)
                                    i2 = 0
                                }

                                10 -> {
                                    builder.append(".")
                                }

                                11 -> {
                                    if (i3 == 0) {
                                        builder.append("E")
                                        i2 = 1
                                        i3 = 1
                                    } else {
                                        Log.w("PdfBox-Android", "duplicate 'E' ignored after $builder")
                                    }
                                }

                                12 -> {
                                    if (i3 == 0) {
                                        builder.append("E-")
                                        i2 = 1
                                        i3 = 1
                                    } else {
                                        Log.w("PdfBox-Android", "duplicate 'E-' ignored after $builder")
                                    }
                                }

                                13 -> {}
                                14 -> {
                                    builder.append("-")
                                }

                                15 -> {
                                    i1 = 1
                                }

                                else -> {
                                    throw IllegalArgumentException()
                                }
                            }
                        }
                    }
                    if (i2 != 0) {
                        builder.append("0")
                    }
                    val d1: Double
                    if (builder.length == 0) {
                        d1 = 0.0
                    } else {
                        try {
                            d1 = builder.toString().toDouble()
                        } catch (e1: NumberFormatException) {
                            throw IOException(e1)
                        }
                    }
                    a1.add(d1)
                } else if (v in 32..254) {
                    entry.operands.add(readDictNumber(c_, v))
                } else {
                    throw IOException(
                        t_2.b(
                            v,
                            "invalid DICT data b0 byte: "
                        )
                    )
                }
            }
            return entry
        }
    }

}
