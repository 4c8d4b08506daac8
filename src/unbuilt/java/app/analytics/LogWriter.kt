/*
 * Lets one object play many unrelated roles: the constructor stores a role tag in type and a
 * backing object in delegate, and each interface method casts delegate to what its role needs.
 * Callers must only invoke methods that match the role they constructed, because a mismatched call
 * fails at the cast. Roles include releasing a latch from task listeners, filling a Kotlin class
 * header from annotation entries, and carrying pointer state from one input batch to the next.
 * Others cover lazy-list scroll geometry, spring animation specs, session start bookkeeping, JSON
 * log parsing through a factory map and profile-installer result logging. Companion functions pass
 * each log call on to every registered Logger.
 */
package app.analytics

import android.app.ActivityManager
import android.content.ContentProviderClient
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.os.RemoteException
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.compose.animation.N
import androidx.compose.animation.core.a0
import androidx.compose.animation.core.y_2
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.lazy.layout.w_2
import androidx.compose.runtime.X_2
import androidx.compose.ui.input.pointer.v_2
import androidx.compose.ui.node.D
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.profileinstaller.ProfileInstallReceiver
import callbacks.LogCallback
import com.google.android.gms.internal.measurement.D4_2
import com.google.android.gms.tasks.Task
import com.google.android.material.appbar.AppBarLayout
import com.microsoft.appcenter.analytics.Analytics
import com.microsoft.appcenter.crashes.Crashes
import density.ScreenDensity
import factories.LogFactory
import failures.FailureCallback
import fonts.ProviderQuery
import formatting.ValueFormat
import ingestion.TelemetryLog
import java.io.Serializable
import java.util.Objects
import java.util.concurrent.CountDownLatch
import java.util.concurrent.locks.Lock
import kotlin.reflect.jvm.internal.impl.incremental.components.NoLookupLocation
import kotlin.reflect.jvm.internal.impl.load.kotlin.header.KotlinClassHeader
import logging.Logger
import metadata.ArrayVisitor
import metadata.HeaderReader
import names.ClassIdentifier
import names.Identifier
import org.json.JSONException
import org.json.JSONObject
import org.json.JSONStringer
import org.koin.core.logger.Level
import profile.InstallCallback
import results.ResultCallback
import search.LongArraySearch
import services.ServiceCore
import springs.VectorSpringSpec
import storage.Lockable
import tasks.CanceledListener
import tasks.FailureListener
import tasks.PointerEventResult
import tasks.SuccessListener
import tasks.TaskContinuation
import tasks.TaskResults
import threading.HandlerFactory
import tracking.ChannelTask
import tracking.EventCallback
import tracking.EventRecorder
import tracking.SessionTracker
import tracking.TaskRunnable
import tracking.TrackingFlags
import tracking.TrackingHost
import typeface.FallbackTypefaces

class LogWriter : ProviderQuery, kotlin.reflect.jvm.internal.impl.load.kotlin.p_2, EventCallback,
        CanceledListener, SuccessListener, FailureListener, TaskContinuation, OnApplyWindowInsetsListener,
        Lockable, InstallCallback, androidx.compose.animation.core.n, a0,
        androidx.compose.foundation.gestures.e_2, androidx.compose.foundation.lazy.layout.g_2 {

    // Selects which of the roles below this instance plays; every constructor sets it.
    @JvmField
    val type: Int
    /**
     * Backing object for the chosen role; its runtime class must match what the methods of that
     * role cast to, and it stays null for tags the Int constructor does not list.
     */
    @JvmField
    var delegate: Any? = null

    /**
     * Takes the tag and the delegate as given, with no check that they belong together.
     */
    constructor(type: Int, delegate: Any?) {
        this.type = type
        this.delegate = delegate
    }

    constructor(format: ValueFormat) {
        type = 3
        delegate = format
    }

    /**
     * Creates a fresh delegate for the listed tags; any other tag leaves delegate null. Tag 8, for
     * example, gets a latch with count 1, which onSuccess, onFailure and onCanceled count down.
     */
    constructor(type: Int) {
        this.type = type
        when (type) {
            8 -> delegate = CountDownLatch(1)
            13 -> delegate = HandlerFactory.create(Looper.getMainLooper())
            16 -> delegate = ThreadLocal<Any?>()
            17 -> {
                val set = HashSet<Any?>()
                delegate = set
            }
            20 -> delegate = HashMap<Any?, Any?>()
            25 -> delegate = androidx.compose.foundation.gestures.d_2.b
            27 -> delegate = androidx.compose.ui.graphics.c_2()
            28 -> delegate = androidx.collection.n()
            // The platform level decides which class backs this role: API 28 and up use one class,
            // lower levels use FallbackTypefaces.
            29 -> delegate = if (Build.VERSION.SDK_INT >= 28) androidx.compose.ui.text.y_2() else FallbackTypefaces(17)
            else -> {
            }
        }
    }

    constructor(database: androidx.room.p_2) {
        type = 0
        delegate = database
        RoomCallback(database, 1)
    }

    constructor(packageFragmentProvider: kotlin.reflect.jvm.internal.impl.load.java.lazy.e_2) {
        type = 12
        delegate = packageFragmentProvider
    }

    constructor(density: ScreenDensity) {
        type = 21
        delegate = androidx.compose.animation.D(N.a, density)
    }

    constructor(lock: Lock) {
        type = 14
        delegate = lock
    }

    /**
     * The client may be null when no provider matches the uri; queryProvider and close both accept
     * that, and close must be called to release a client that was acquired.
     */
    constructor(context: Context, uri: Uri) {
        type = 18
        delegate = context.contentResolver.acquireUnstableContentProviderClient(uri)
    }

    /**
     * Without a visibility threshold, the spec falls back to a type-22 LogWriter whose spring uses
     * 0.01; either spec is wrapped in a VectorizedSpecHolder, which e, j, l and o forward to.
     */
    constructor(dampingRatio: Float, stiffness: Float, visibilityThreshold: androidx.compose.animation.core.m_2?) {
        type = 24
        val spec: androidx.compose.animation.core.n = if (visibilityThreshold != null) {
            VectorSpringSpec(dampingRatio, stiffness, visibilityThreshold)
        } else {
            LogWriter(dampingRatio, stiffness)
        }
        delegate = VectorizedSpecHolder(spec)
    }

    constructor(dampingRatio: Float, stiffness: Float) {
        type = 22
        delegate = y_2(dampingRatio, stiffness, 0.01f)
    }

    companion object {
        /**
         * Like the other companion log functions, this loops over Logger.loggers in order, so
         * nothing is logged when no logger is registered.
         */
        @JvmStatic
        fun logAll(vararg msg: Any?) {
            for (logger in Logger.loggers) {
                logger.logAll(*msg)
            }
        }

        /**
         * Opens a JSON object, lets the log write its own fields, then closes it; if write leaves
         * the nesting unbalanced, endObject throws JSONException.
         */
        @JvmStatic
        @Throws(JSONException::class)
        fun toJsonString(log: TelemetryLog): String {
            val stringer = JSONStringer()

            stringer.`object`()

            log.write(stringer)

            stringer.endObject()

            return stringer.toString()

        }

        @JvmStatic
        fun logAllEmpty() {
            for (logger in Logger.loggers) {
                logger.logAllEmpty()
            }
        }

        @JvmStatic
        fun logError(vararg msg: Any?) {
            for (logger in Logger.loggers) {
                logger.logError(*msg)
            }
        }

        @JvmStatic
        fun logWarn(vararg msg: Any?) {
            for (logger in Logger.loggers) {
                logger.logWarn(*msg)
            }
        }

        @JvmStatic
        fun logDebug(vararg msg: Any?) {
            for (logger in Logger.loggers) {
                logger.logDebug(*msg)
            }
        }

        @JvmStatic
        fun logVerbose(vararg msg: Any?) {
            for (logger in Logger.loggers) {
                logger.logVerbose(*msg)
            }
        }

        // Messages are not written anywhere.
        @JvmStatic
        fun logLevelMessage(level: Level, msg: String) {
        }

        @JvmStatic
        fun logFlush() {
            for (logger in Logger.loggers) {
                logger.logFlush()
            }
        }

        @JvmStatic
        fun logInfo(vararg msg: Any?) {
            for (logger in Logger.loggers) {
                logger.logInfo(*msg)
            }
        }

        @JvmStatic
        fun logTrace(vararg msg: Any?) {
            for (logger in Logger.loggers) {
                logger.logTrace(*msg)
            }
        }
    }

    fun getCanvas(): androidx.compose.ui.graphics.c_2 {
        val tmp = delegate
        return tmp as androidx.compose.ui.graphics.c_2
    }

    /**
     * Reads field a of the last entry in the item list g, and gives 0 when that list is empty.
     */
    override fun B(): Int {
        val last = (delegate as androidx.compose.foundation.lazy.t_2).h().g.lastOrNull() as androidx.compose.foundation.lazy.p_2?
        return last?.a ?: 0
    }

    /**
     * The delegate is the threshold Level; a level passes when it is declared at or after the
     * threshold, because enum compareTo uses declaration order.
     */
    fun isLoggable(lvl: Level): Boolean {
        return (delegate as Level).compareTo(lvl) <= 0
    }

    override fun D0(): Int {
        return (delegate as androidx.compose.foundation.lazy.t_2).g()
    }

    /**
     * Gates on isLoggable before calling logLevelMessage, so only levels at or past the threshold
     * reach it.
     */
    fun logIfEnabled(lvl: Level, msg: String) {
        if (isLoggable(lvl)) {
            logLevelMessage(lvl, msg)
        }
    }

    override fun F(name: Identifier, enumClassId: ClassIdentifier, enumEntryName: Identifier) {
    }

    /**
     * For any type other than 11, the delegate must be Crashes; the log is wrapped, together with
     * a callback holding this object, in a ChannelTask passed to m. sendCrashLog and sendErrorLog
     * follow the same path and differ only in the callback.
     */
    fun sendAnalyticsLog(log: TelemetryLog) {
        when (type) {
            11 -> {
                delegate as Analytics
            }
            else -> {
                val callback = LogCallback(22, this)
                val task = ChannelTask(this, log, callback, 10, false)
                (delegate as Crashes).m(task)
            }
        }
    }

    fun sendCrashLog(log: TelemetryLog, exception: Exception) {
        when (type) {
            11 -> {
                delegate as Analytics
            }
            else -> {
                val callback = FailureCallback(this, exception, 19)
                val task = ChannelTask(this, log, callback, 10, false)
                (delegate as Crashes).m(task)
            }
        }
    }

    fun sendErrorLog(log: TelemetryLog) {
        when (type) {
            11 -> {
                delegate as Analytics
            }
            else -> {
                val callback = ResultCallback(21, this)
                val task = ChannelTask(this, log, callback, 10, false)
                (delegate as Crashes).m(task)
            }
        }
    }

    /**
     * Holds the core's monitor while checking isEnabled and dispatching, so the check and the
     * dispatch happen as one step for other code that synchronizes on core. When the core is
     * disabled, nothing runs.
     */
    fun postOnHandler(task: TaskRunnable, runnable: Runnable) {
        val core = delegate as ServiceCore
        synchronized(core) {
            if (core.isEnabled()) {
                val wrapped = TaskRunnable(core, task, runnable, 3)
                // On the worker thread the task runs directly, otherwise the wrapper is posted.
                if (Thread.currentThread() === core.workerThread) {
                    task.run()
                } else {
                    core.handler.post(wrapped)
                }
            }
        }
    }

    /**
     * Pairs each pointer's current data with its remembered previous state from the delegate map
     * (role 28). For example, id 5 first seen pressed at time 100 reports previous time 100, its
     * own position and previous pressed false, and is then stored; when a later batch releases it,
     * the stored time and position are used and its entry is removed.
     */
    fun updatePointerChanges(pointerEvent: PointerInputBatch, positionCalculator: v_2): PointerEventResult {
        val pointers = pointerEvent.pointers as List<*>
        val changes = androidx.collection.n(pointers.size)
        val count = pointers.size
        for (i in 0 until count) {
            val data = pointers[i] as androidx.compose.ui.input.pointer.o_2
            val previousPointers = delegate as androidx.collection.n
            val previous = previousPointers.e(data.a) as androidx.compose.ui.input.pointer.n?
            val previousTime: Long
            val previousPosition: Long
            val previousPressed: Boolean
            // A pointer with no remembered entry uses its own current time and position as
            // previous values, so its first change carries no movement.
            if (previous == null) {
                previousTime = data.b
                previousPosition = data.d
                previousPressed = false
            } else {
                previousPosition = (positionCalculator as androidx.compose.ui.platform.q_2).A(previous.b)
                previousTime = previous.a
                previousPressed = previous.c
            }
            changes.j(
                data.a,
                androidx.compose.ui.input.pointer.m_2(
                    data.a, data.b, data.d, data.e, data.f, previousTime, previousPosition,
                    previousPressed, data.g, data.i, data.j, data.k
                )
            )
            val id = data.a
            val pressed = data.e
            if (pressed) {
                previousPointers.j(id, androidx.compose.ui.input.pointer.n(data.b, data.c, pressed))
            } else {
                // Released pointers are removed from the remembered state.
                val index = LongArraySearch.binarySearch(previousPointers.c, previousPointers.e, id)
                if (index >= 0) {
                    val values = previousPointers.d
                    val removed = androidx.collection.o_2.a
                    if (values[index] !== removed) {
                        values[index] = removed
                        previousPointers.b = true
                    }
                }
            }
        }
        return PointerEventResult(changes, pointerEvent)
    }

    /**
     * Scans the visible items one by one for the one whose a equals i, and returns its o, or 0
     * when no visible item matches.
     */
    override fun L(i: Int): Int {
        val items = (delegate as androidx.compose.foundation.lazy.t_2).h().g
        val size = items.size
        var found: Any? = null
        var index = 0
        while (index < size) {
            val item = items[index]
            if ((item as androidx.compose.foundation.lazy.p_2).a == i) {
                found = item
                break
            }
            index++
        }
        val info = found as androidx.compose.foundation.lazy.p_2?
        return info?.o ?: 0
    }

    override fun M(classId: ClassIdentifier, name: Identifier): kotlin.reflect.jvm.internal.impl.load.kotlin.p_2? {
        return null
    }

    /**
     * Estimates a scroll distance from the average item size u(). With u() = 100, first index g()
     * = 3, i = 5, i1 = -250 and current offset 40, the index term is 200, i1 is clamped to -100,
     * and the result is 200 - 100 - 40 = 60.
     */
    override fun N(i: Int, i1: Int): Float {
        val itemSize = u()
        val state = delegate as androidx.compose.foundation.lazy.t_2
        val indexDelta = i - state.g()
        val clamped = Math.min(Math.abs(i1), itemSize)
        return (itemSize * indexDelta).toFloat() + (if (i1 < 0) clamped * -1 else clamped) - (state.c.c as X_2).e()
    }

    /**
     * Nested classes are resolved by recursing through their declaring classes and looking up the
     * simple name in the outer descriptor's scope, so the recursion is as deep as the nesting.
     * Top-level classes go through the package fragment for the parent package.
     */
    fun findClassDescriptor(javaClass: kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.h_2): kotlin.reflect.jvm.internal.impl.descriptors.f_2? {
        val fqName = javaClass.d()
        val declaringClass = javaClass.a.declaringClass
        var result: kotlin.reflect.jvm.internal.impl.descriptors.f_2? = null
        val outer = if (declaringClass != null) {
            kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.h_2(declaringClass)
        } else {
            null
        }
        if (outer != null) {
            val outerDescriptor = findClassDescriptor(outer)
            val scope = outerDescriptor?.D0()
            val inner = scope?.a(javaClass.g(), NoLookupLocation.FROM_JAVA_LOADER)
            // A lookup hit that is not a class descriptor returns result, which is still null at
            // this point.
            return if (inner is kotlin.reflect.jvm.internal.impl.descriptors.f_2) inner else result
        }
        if (fqName == null) {
            return null
        }
        val parent = fqName.parent()
        // Only the first fragment the provider returns for the package is searched; when there is
        // none, the result stays null.
        val packageFragment = (delegate as kotlin.reflect.jvm.internal.impl.load.java.lazy.e_2).a(parent)
            .firstOrNull() as kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.j_2?
        if (packageFragment != null) {
            val scope = packageFragment.s.d
            result = scope.v(javaClass.g(), javaClass)
        }
        return result
    }

    /**
     * Must run on the worker thread. A timed-out session always sets startNewSession, but a new
     * session starts here only when the process is in the foreground; otherwise the flag stays set
     * until onSessionResumed sees it.
     */
    fun checkForegroundSession() {
        val tracker = delegate as SessionTracker
        tracker.checkOnWorkerThread()
        val preferences = tracker.preferences()
        if (preferences.isSessionTimedOut(System.currentTimeMillis())) {
            tracker.preferences().startNewSession.set(true)
            val monitor = ActivityManager.RunningAppProcessInfo()
            ActivityManager.getMyMemoryState(monitor)
            if (monitor.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                tracker.logger().verbose.log("Detected application was in foreground")
                startSession(System.currentTimeMillis())
            }
        }
    }

    /**
     * activityId is used as a millisecond timestamp. The timeout check runs before
     * lastActivityTime is overwritten, so it measures the gap since the previous activity;
     * reversing the order would hide that gap.
     */
    fun onSessionResumed(activityId: Long, isFromBackground: Boolean) {
        val tracker = delegate as SessionTracker
        tracker.checkOnWorkerThread()
        tracker.checkInitialized()
        if (tracker.preferences().isSessionTimedOut(activityId)) {
            tracker.preferences().startNewSession.set(true)
            D4_2.a()
            val host = tracker.host as TrackingHost
            if (host.config.isFlagEnabled(null, TrackingFlags.sessionRestartFlag)) {
                host.sessionHandler().resetSession()
            }
        }
        tracker.preferences().lastActivityTime.set(activityId)
        // This also picks up a flag left set by checkForegroundSession or by an earlier
        // startSession that returned early.
        if (tracker.preferences().startNewSession.get()) {
            startSession(activityId)
        }
    }

    /**
     * If the host is disabled, nothing changes and startNewSession stays set. Otherwise the start
     * is stamped, the session id is published as the user property and event parameter _sid, the
     * flag is cleared, and _s is logged, followed by _ssr when sessionExtra is non-empty.
     */
    fun startSession(sessionId: Long) {
        val tracker = delegate as SessionTracker
        tracker.checkOnWorkerThread()
        val host = tracker.host as TrackingHost
        if (!host.isEnabled()) {
            return
        }
        tracker.preferences().lastActivityTime.set(sessionId)
        val startTimestampMillis = SystemClock.elapsedRealtime()
        tracker.logger().verbose.logWithValue(startTimestampMillis, "Session started, time")
        // The session id is the start time in seconds.
        val seconds = sessionId / 1000L
        tracker.eventLogger().setUserProperty(sessionId, seconds, "auto", "_sid")
        tracker.preferences().sessionId.set(seconds)
        tracker.preferences().startNewSession.set(false)
        val params = Bundle()
        params.putLong("_sid", seconds)
        tracker.eventLogger().logEvent("auto", "_s", params, sessionId)
        val extra = tracker.preferences().sessionExtra.get()
        if (!TextUtils.isEmpty(extra)) {
            val extraParams = Bundle()
            extraParams.putString("_ffr", extra)
            tracker.eventLogger().logEvent("auto", "_ssr", extraParams, sessionId)
        }
    }

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val appBarLayout = delegate as AppBarLayout
        // Insets are kept only when the layout fits system windows, so a layout that does not fit
        // them stores null.
        val newInsets = if (appBarLayout.fitsSystemWindows) insets else null
        // Drawing flags and layout are updated only when the stored insets change, and the insets
        // are returned unconsumed either way.
        if (!Objects.equals(appBarLayout.j, newInsets)) {
            appBarLayout.j = newInsets
            // Drawing is switched on only when B0 is set and the top inset is positive.
            appBarLayout.setWillNotDraw(!(appBarLayout.B0 != null && appBarLayout.topInset > 0))
            appBarLayout.requestLayout()
        }
        return insets
    }

    override fun a(): Int {
        return (delegate as androidx.compose.foundation.lazy.t_2).h().j
    }

    /**
     * Always reports false after checking that the delegate is a VectorizedSpecHolder.
     */
    override fun b(): Boolean {
        delegate as VectorizedSpecHolder
        return false
    }

    // Returns how far to scroll so that the item fits inside the container.
    override fun c(offset: Float, size: Float, containerSize: Float): Float {
        // With offset 80, size 50 and container 100, end is 130 and the overshoot is 30; since 80
        // is not below 30, the result is 30. With offset -30 and the same sizes, end is 20 and the
        // overshoot is -80; since 30 < 80, -30 is kept. An item that lies fully inside, or that
        // spans both edges, gives 0.
        var result = offset
        val end = size + offset
        if (offset >= 0.0f && end <= containerSize || offset < 0.0f && end > containerSize) {
            result = 0.0f
        } else {
            val abs = Math.abs(offset)
            val overshoot = end - containerSize
            if (!(abs < Math.abs(overshoot))) {
                result = overshoot
            }
        }
        return result
    }

    override fun close() {
        val client = delegate as ContentProviderClient?
        client?.release()
    }

    /**
     * Codes not listed, such as 9, map to an empty message.
     */
    override fun onResult(resultCode: Int, data: Serializable?) {
        val resultMsg: String
        resultMsg = when (resultCode) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        // Codes 6 to 8 are logged as errors with data as the throwable, so for those codes data
        // must be a Throwable or null; every code is then passed on to the receiver.
        if (resultCode == 6 || resultCode == 7 || resultCode == 8) {
            Log.e("ProfileInstaller", resultMsg, data as Throwable?)
        } else {
            Log.d("ProfileInstaller", resultMsg)
        }
        (delegate as ProfileInstallReceiver).setResultCode(resultCode)
    }

    /**
     * Moves the scroll position directly to index i with offset i1 and clears d. It also empties
     * the animator's map e, resets f and sets b to -1, and requests a remeasurement only when n is
     * non-null.
     */
    override fun d0(i: Int, i1: Int) {
        val state = delegate as androidx.compose.foundation.lazy.t_2
        val position = state.c
        position.c(i, i1)
        position.d = null
        val animator = state.q
        (animator.e as LinkedHashMap<*, *>).clear()
        animator.f = w_2.a
        animator.b = -1
        val remeasurement = state.n
        if (remeasurement != null) {
            (remeasurement as D).j()
        }
    }

    /**
     * Like j, l and o, this only forwards to the VectorizedSpecHolder built by the type-24
     * constructor.
     */
    override fun e(
        playTimeNanos: Long,
        initialValue: androidx.compose.animation.core.m_2,
        targetValue: androidx.compose.animation.core.m_2,
        initialVelocity: androidx.compose.animation.core.m_2
    ): androidx.compose.animation.core.m_2 {
        return (delegate as VectorizedSpecHolder).e(playTimeNanos, initialValue, targetValue, initialVelocity)
    }

    override fun onDiagnostic() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    override fun g() {
    }

    /**
     * The index is ignored, so every index returns the same spec; for type 22 the delegate is the
     * y_2 built by the two-float constructor.
     */
    override fun get(index: Int): androidx.compose.animation.core.x_2 {
        return when (type) {
            22 -> delegate as y_2
            else -> delegate as androidx.compose.animation.core.x_2
        }
    }

    override fun h(): androidx.compose.animation.core.g_2 {
        return delegate as androidx.compose.animation.core.g_2
    }

    override fun j(
        initialValue: androidx.compose.animation.core.m_2,
        targetValue: androidx.compose.animation.core.m_2,
        initialVelocity: androidx.compose.animation.core.m_2
    ): Long {
        return (delegate as VectorizedSpecHolder).j(initialValue, targetValue, initialVelocity)
    }

    override suspend fun k(function: suspend ScrollScope.() -> Unit) {
        val priority = MutatePriority.Default
        (delegate as androidx.compose.foundation.lazy.t_2).d(priority, function)
    }

    /**
     * The selection is fixed to one placeholder, so args should hold exactly one value. A null
     * client or a RemoteException gives null, and the caller owns and must close any cursor
     * returned.
     */
    override fun queryProvider(uri: Uri?, projection: Array<String?>?, args: Array<String?>?): Cursor? {
        val client = delegate as ContentProviderClient?
        if (client == null) {
            return null
        }
        try {
            return client.query(
                uri, projection, "query = ?", args, null, null /* cancellationSignal=null */
            )
        } catch (e: android.os.RemoteException) {
            Log.w("FontsProvider",
                    "Unable to query the content provider", e)
            return null
        }
    }

    override fun l(
        initialValue: androidx.compose.animation.core.m_2,
        targetValue: androidx.compose.animation.core.m_2,
        initialVelocity: androidx.compose.animation.core.m_2
    ): androidx.compose.animation.core.m_2 {
        return (delegate as VectorizedSpecHolder).l(initialValue, targetValue, initialVelocity)
    }

    /**
     * Pairs with unlock on the same Lock; each lock must be matched by one unlock on the thread
     * that took it.
     */
    override fun lock() {
        (delegate as Lock).lock()
    }

    /**
     * Like F, which ignores enum entries, and M, which returns null for nested annotations, this
     * skips values that w does not handle.
     */
    override fun m(name: Identifier, value: kotlin.reflect.jvm.internal.impl.resolve.constants.f_2) {
    }

    override fun n0(): Int {
        return ((delegate as androidx.compose.foundation.lazy.t_2).c.c as X_2).e()
    }

    override fun o(
        playTimeNanos: Long,
        initialValue: androidx.compose.animation.core.m_2,
        targetValue: androidx.compose.animation.core.m_2,
        initialVelocity: androidx.compose.animation.core.m_2
    ): androidx.compose.animation.core.m_2 {
        return (delegate as VectorizedSpecHolder).o(playTimeNanos, initialValue, targetValue, initialVelocity)
    }

    /**
     * The type-8 latch starts at 1, so whichever of cancel, failure or success arrives first
     * releases waiters; later countDown calls on a latch already at zero do nothing.
     */
    override fun onCanceled() {
        (delegate as CountDownLatch).countDown()
    }

    override fun onFailure(exception: Exception) {
        (delegate as CountDownLatch).countDown()
    }

    override fun onSuccess(result: Any?) {
        (delegate as CountDownLatch).countDown()
    }

    fun logDebugMessage(msg: String) {
        logIfEnabled(Level.DEBUG, msg)
    }

    /**
     * An explicit logType overrides the JSON "type" field, and getString throws JSONException when
     * that field is missing. The delegate is the type-20 map from type name to LogFactory, and an
     * unregistered name also throws JSONException.
     */
    @Throws(JSONException::class)
    fun parseLog(logString: String, logType: String?): TelemetryLog {
        val logJson = JSONObject(logString)
        val logTypeNonNull = logType ?: logJson.getString("type")
        val factory = (delegate as HashMap<*, *>).get(logTypeNonNull) as LogFactory?
                ?: throw JSONException("Unknown log type: $logTypeNonNull")
        val log = factory.create()
        log.read(logJson)
        return log
    }

    /**
     * Only the d1 and d2 array arguments get a visitor, tagged 0 and 1; every other array name
     * returns null and is skipped.
     */
    override fun t(name: Identifier): kotlin.reflect.jvm.internal.impl.load.kotlin.q_2? {
        val key = name.asString()
        if ("d1" == key) {
            return ArrayVisitor(this, 0)
        }
        if ("d2" == key) {
            return ArrayVisitor(this, 1)
        }
        return null
    }

    /**
     * Copies the delegate collection into a new list, so later changes to the delegate do not
     * alter the completed task's result.
     */
    override fun then(task: Task<*>): Any? {
        val routers = ArrayList<Any?>()
        routers.addAll(delegate as Collection<*>)
        return TaskResults.completed(routers)
    }

    /**
     * Averages the visible item sizes with integer division and adds k; sizes 90, 110 and 100 with
     * k = 8 give 300 / 3 + 8 = 108. At least one item must be visible, because the sum is divided
     * by the item count.
     */
    override fun u(): Int {
        val layoutInfo = (delegate as androidx.compose.foundation.lazy.t_2).h()
        val items = layoutInfo.g
        val size = items.size
        var total = 0
        for (i in 0 until size) {
            total += (items[i] as androidx.compose.foundation.lazy.p_2).p
        }
        return total / items.size + layoutInfo.k
    }

    override fun unlock() {
        (delegate as Lock).unlock()
    }

    /**
     * Fills the type-role HeaderReader one annotation entry at a time, keyed by name; a value of
     * the wrong type is ignored and leaves the field unchanged.
     */
    override fun w(name: Identifier, value: Any?) {
        val key = name.asString()
        val header = delegate as HeaderReader
        if ("k" == key) {
            if (value is Int) {
                // A kind number with no mapping becomes UNKNOWN.
                val kind = KotlinClassHeader.Kind.c.get(value) as KotlinClassHeader.Kind?
                header.headerKind = kind ?: KotlinClassHeader.Kind.UNKNOWN
            }
        } else if ("mv" == key) {
            if (value is IntArray) {
                header.metadataVersion = value
            }
        } else if ("xs" == key) {
            if (value is String) {
                // An empty string leaves any earlier extraString in place.
                if (!value.isEmpty()) {
                    header.extraString = value
                }
            }
        } else if ("xi" == key) {
            if (value is Int) {
                header.extraInt = value
            }
        } else if ("pn" == key && value is String && !value.isEmpty()) {
            header.javaClass
        }
    }

    /**
     * Only a null or empty origin is accepted; it is recorded as an auto _err event stamped with
     * the current wall-clock time, and any other origin throws IllegalStateException.
     */
    override fun onEvent(origin: String?, name: String?, params: Bundle?) {
        val empty = TextUtils.isEmpty(origin)
        val recorder = delegate as EventRecorder
        if (!empty) {
            throw IllegalStateException("Unexpected call on client side")
        }
        recorder.recordEvent("auto", "_err", params, true, true, System.currentTimeMillis())
    }
}
