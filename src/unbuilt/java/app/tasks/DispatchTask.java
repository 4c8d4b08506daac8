/*
 * Executes one deferred action per instance: run switches on the kind fixed at construction and
 * applies that branch to the untyped payload, which each case casts to the type it expects. The
 * branches cover analytics startup and backgrounding, trigger registration, wake-lock timeout,
 * cancel notification, log-channel and persisted-log cleanup, media stream release, UI animation
 * and auto-scroll frames, worker and upload dispatch, and RPC or connection timeouts. Instances
 * share no state; a kind paired with a payload of another type fails with ClassCastException
 * inside run.
 */
package app.tasks;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.SearchView$SearchAutoComplete;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.work.Worker;

import biz.welrodor.app.domain.usecase.presentation.ConsentDialogCallback;
import biz.welrodor.app.domain.usecase.presentation.LaunchConsentDialogUseCase;

import com.google.android.gms.internal.consent_sdk.zzg;
import com.google.android.gms.internal.measurement.A4_2;
import com.google.android.gms.internal.measurement.x4_2;

import api.ClientConnection;
import app.analytics.Identify;
import app.analytics.LogListener;
import app.bridge.MultiBridge;
import app.concurrent.ResultHolder;
import app.parcel.Checks;
import callback.PendingCallback;
import center.ChannelStarter;
import channel.LogChannel;
import channel.LogGroup;
import drm.ProtectionSession;
import events.EventClient;
import extractor.StreamExtractor;
import future.PendingFuture;
import holder.Attributes;
import loader.ReleaseCallback;
import logging.DebugLog;
import media.SampleBuffer;
import media.StreamPeriod;
import model.LogEntry;
import persistence.FileLogStore;
import reporting.ReportTask;
import scroll.AutoScroller;
import scroll.ScrollAnimator;
import service.ConnectionHandler;
import taskapi.CancelListener;
import taskapi.CanceledNotifier;
import taskapi.ResultSource;
import time.WallClock;
import wakelock.WakeLockHolder;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.WeakHashMap;

// Runs one of several small deferred actions; kind selects the action and payload holds its target.
public final class DispatchTask implements Runnable {
    /**
     * Values 0 through 28 have their own branches in run; any other value, including negatives,
     * falls to the default branch.
     */
    public final int kind;
    /**
     * Assigned only by the constructors shown; its runtime type must match the cast made by the
     * branch that kind selects.
     */
    public Object payload;

    /**
     * Fixes kind 4 but leaves payload null, so run would throw NullPointerException at
     * analytics.triggerState unless payload is assigned first.
     */
    public DispatchTask() { this.kind = 4; }

    /**
     * Used by kind 6: reads and invokes the listener while holding the notifier's lock, skipping
     * the call when no listener is set.
     */
    private final void notifyCanceled() {
        synchronized (((CanceledNotifier) payload).lock) {
            CancelListener listener = (CancelListener) ((CanceledNotifier) payload).listener;
            if (listener != null) {
                listener.onCanceled();
            }
        }
    }

    public DispatchTask(int kind, Object obj) {
        this.kind = kind;
        this.payload = obj;
    }

    /**
     * The third argument is discarded; this stores the same two values as the two-argument
     * constructor, in a different order.
     */
    public DispatchTask(Object obj, int kind, Object ignored) {
        this.kind = kind;
        this.payload = obj;
    }

    /**
     * Always produces kind 0; the boolean is not used.
     */
    public DispatchTask(ServiceRunner svc, boolean b) {
        this.kind = 0;
        this.payload = svc;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 0:
                ServiceRunner svc = (ServiceRunner) this.payload;
                svc.service.B();
                return;
            case 1:
                StateHolder  target =  (StateHolder) this.payload;
                // Copies pending into current without clearing pending, so both fields refer to
                // the same object afterwards.
                target.current = target.pending;
                return;
            // Marks the app as backgrounded: sets the persisted backgrounded setting and the
            // in-memory inBackground flag, closes engagement timing, then either logs or emits a
            // background event.
            case 2:
                ScheduledEvent entry = (ScheduledEvent) this.payload;
                Identify identify = (Identify) entry.target;
                ((SessionTracker) identify.delegate).ensureReady();
                SessionTracker tracker = (SessionTracker) identify.delegate;
                tracker.logger().debug.log("Application going to the background");
                tracker.prefs().backgrounded.set(true);
                tracker.ensureReady();
                tracker.inBackground = true;
                AnalyticsRuntime runtime = (AnalyticsRuntime) tracker.owner;
                // Engagement is recorded only when the config does not skip it; the pending timer
                // is cancelled before record receives elapsedMillis.
                if (!runtime.config.skipsEngagement()) {
                    long duration2 = entry.elapsedMillis;
                    EngagementTimer timer = tracker.engagementTimer;
                    PendingTimer pendingTimer = (PendingTimer) timer.pending;
                    pendingTimer.cancel();
                    timer.record(false, false, duration2);
                }
                ((A4_2) x4_2.c.get()).getClass();
                // With BACKGROUND_EVENT enabled only a verbose log with the timestamp is written;
                // otherwise an "_ab" event with origin "auto" and an empty Bundle is logged at
                // timestampMillis.
                if (runtime.config.isEnabled(null, Flags.BACKGROUND_EVENT)) {
                    tracker.logger().verbose.log(Long.valueOf(entry.timestampMillis), "Application backgrounded at: timestamp_millis");
                } else {
                    long duration;
                    tracker.events().logEvent("auto", "_ab", new Bundle(), duration = entry.timestampMillis);
                }
                return;
            // Builds each component, calls initialize on it, and only then stores it on the
            // controller, so every field assigned here holds an already initialized object; the
            // runner is created last.
            case 3:
                com.google.android.gms.measurement.internal.b_2 serviceController = (com.google.android.gms.measurement.internal.b_2) this.payload;
                serviceController.k0().ensureReady();
                serviceController.t = new ServiceHook(serviceController);
                LocalStore localStore = new LocalStore(serviceController);
                localStore.initialize();
                serviceController.d = localStore;
                ServiceConfig serviceConfig = serviceController.M();
                ConfigSource configSource = serviceController.b;
                Checks.notNull(configSource);
                serviceConfig.source = configSource;
                ServiceState serviceState = new ServiceState(serviceController);
                serviceState.initialize();
                serviceController.n = serviceState;
                ReportComponent reportComponent = new ReportComponent(serviceController);
                reportComponent.initialize();
                serviceController.i = reportComponent;
                RemoteComponent remoteComponent = new RemoteComponent(serviceController, 1);
                remoteComponent.initialize();
                serviceController.m = remoteComponent;
                EventComponent eventComponent = new EventComponent(serviceController);
                eventComponent.initialize();
                serviceController.f = eventComponent;
                serviceController.e = new ServiceRunner(serviceController);
                // If the two compared values differ, an error is logged with both of them; startup
                // still continues.
                if (serviceController.v0 != serviceController.w0) {
                    serviceController.zzj().error.log(serviceController.v0, serviceController.w0, "Not all upload components initialized");
                }
                serviceController.v = true;
                serviceController.k0().ensureReady();
                LocalStore store = serviceController.d;
                com.google.android.gms.measurement.internal.b_2.l(store);
                store.prepare();
                // The first-open time is written only while its stored value is 0, so it gets the
                // current wall-clock time once and keeps it afterwards.
                if (serviceController.n.firstOpenTime.get() == 0) {
                    LongSetting firstOpenTime = serviceController.n.firstOpenTime;
                    ((WallClock) serviceController.zzb()).getClass();
                    firstOpenTime.set(System.currentTimeMillis());
                }
                serviceController.B();
                return;
            // Registration proceeds only when eligibility() returns exactly 1; any other value
            // logs a warning and returns.
            case 4:
                AnalyticsRuntime analytics = (AnalyticsRuntime) this.payload;
                TriggerState triggerState = analytics.triggerState;
                AnalyticsRuntime.checkInitialized(triggerState);
                triggerState.ensureReady();
                if (triggerState.eligibility() != 1) {
                    Logger logger = analytics.logger;
                    AnalyticsRuntime.checkAvailable(logger);
                    logger.warn.log("registerTrigger called but app not eligible");
                    return;
                } else {
                    TriggerRegistrar registrar = analytics.triggerRegistrar;
                    AnalyticsRuntime.checkNotNull(registrar);
                    TriggerTask task = new TriggerTask();
                    task.registrar = registrar;
                    // The TriggerTask runs on a new thread, so run returns without waiting for
                    // registration to finish.
                    new Thread(task).start();
                    return;
                }
            case 5:
                WakeLockHolder wl = (WakeLockHolder) this.payload;
                // All release steps happen under wl.lock, so isHeld and release are checked and
                // applied together.
                synchronized (wl.lock) {
                    if (wl.isHeld()) {
                        String valueOf = String.valueOf(wl.tag);
                        Log.e("WakeLock", valueOf.concat(" ** IS FORCE-RELEASED ON TIMEOUT **"));
                        wl.release();
                        // If one release leaves the lock still held, count is set to 1 before
                        // forceRelease.
                        if (wl.isHeld()) {
                            wl.count = 1;
                            wl.forceRelease();
                        }
                    }
                    return;
                }
            case 6:
                notifyCanceled();
                return;
            case 7:
                MultiBridge bridge = (MultiBridge) this.payload;
                PendingCallback pending = (PendingCallback) bridge.tertiary;
                // getAndSet(null) claims the callback atomically; only a run that finds it
                // non-null removes it from the handler, so repeated runs do nothing more.
                if (pending.ref.getAndSet(null) == null) {
                    return;
                }
                ((Handler) bridge.primary).removeCallbacks(pending);
                return;
            case 8:
                MultiBridge bridge1 = (MultiBridge) this.payload;
                Boolean set = Boolean.TRUE;
                bridge1.deliver(set);
                return;
            // Stores the starter's key on the channel and, only if the channel is enabled,
            // rechecks each group whose sender matches the channel's sender; the handler is
            // attached in either case.
            case 9:
                ChannelStarter starter = (ChannelStarter) this.payload;
                LogChannel logChannel = starter.channel;
                logChannel.key = starter.key;
                if (logChannel.enabled) {
                    Iterator it = logChannel.groups.values().iterator();
                    while (it.hasNext()) {
                        LogGroup group = (LogGroup) it.next();
                        if (group.sender == logChannel.sender) {
                            logChannel.checkPending(group);
                        }
                    }
                }
                starter.channel.attach(starter.handler);
                return;
            case 10:
                PendingFuture pendingFuture = (PendingFuture) this.payload;
                pendingFuture.cancel(true);
                return;
            case 11:
                ResultHolder resultHolder = (ResultHolder) this.payload;
                resultHolder.value = null;
                // Clearing both fields drops the holder's references to the value and the
                // callback.
                resultHolder.callback = null;
                return;
            // Resets every sample buffer; a buffer holding a protection session releases it with
            // the buffer's event dispatcher and then clears both session and format.
            case 12:
                StreamPeriod period = (StreamPeriod) (ReleaseCallback) this.payload;
                for (SampleBuffer buffer : period.sampleBuffers) {
                    buffer.reset(true);
                    ProtectionSession session = buffer.session;
                    if (session != null) {
                        session.release(buffer.eventDispatcher);
                        buffer.session = null;
                        buffer.format = null;
                    }
                }
                // The extractor is released and nulled only when present, while tertiary is
                // cleared either way.
                MultiBridge bridge2 = period.extractorHolder;
                StreamExtractor extractor = (StreamExtractor) bridge2.secondary;
                if (extractor != null) {
                    extractor.release();
                    bridge2.secondary = null;
                }
                bridge2.tertiary = null;
                return;
            // Removes the pending batch stored under the key; when none is found nothing else
            // happens.
            case 13:
                Attributes attributes = (Attributes) this.payload;
                LogChannel groupChannel = (LogChannel) attributes.owner;
                groupChannel.getClass();
                LogGroup logGroup = (LogGroup) attributes.target;
                HashMap hashMap= logGroup.pendingBatches;
                String str = (String) attributes.key;
                List list = (List) hashMap.remove(str);
                if (list == null) {
                    return;
                }
                FileLogStore fileStore = (FileLogStore) groupChannel.persistence;
                fileStore.getClass();
                String str2 = logGroup.name;
                StringBuilder sb = new StringBuilder("Deleting logs from the Persistence database for ");
                sb.append(str2);
                sb.append(" with ");
                sb.append(str);
                DebugLog.debug("AppCenter", sb.toString());
                DebugLog.debug("AppCenter", "The IDs for deleting log(s) is/are:");
                // The pendingIds key joins the group name and batch key with no separator; for
                // example, group name "crashes" and key "7" give "crashes7".
                StringBuilder sb2 = new StringBuilder();
                sb2.append(str2);
                sb2.append(str);
                List list2 = (List) fileStore.pendingIds.remove(sb2.toString());
                File file = fileStore.directory;
                File file2 = new File(file, str2);
                if (list2 != null) {
                    for (Long l : (List<Long>) list2) {
                        StringBuilder sb3 = new StringBuilder("\t");
                        sb3.append(l);
                        DebugLog.debug("AppCenter", sb3.toString());
                        // Each id deletes its file under directory/groupName, its database row
                        // matched on the "oid" column, and its entry in ids.
                        FileLogStore.fileFor(file2, l).delete();
                        fileStore.database.delete(l, "oid");
                        fileStore.ids.remove(l);
                    }
                }
                // The listener receives every entry of the removed batch list, not the id list, so
                // it is notified even when no ids were found.
                LogListener logListener = logGroup.listener;
                if (logListener != null) {
                    for (LogEntry value : (List<LogEntry>) list) {
                        logListener.sendErrorLog(value);
                    }
                }
                // The group is rechecked for pending logs after cleanup, whether or not a listener
                // was set.
                groupChannel.checkPending(logGroup);
                return;
            case 14:
                TaskWrapper wrapper = (TaskWrapper) this.payload;
                ReportTask reportTask = (ReportTask) wrapper.delegate;
                reportTask.process();
                return;
            case 15:
                androidx.appcompat.widget.F0_2 widget = (androidx.appcompat.widget.F0_2) this.payload;
                widget.u = null;
                widget.drawableStateChanged();
                return;
            case 16:
                SearchView$SearchAutoComplete searchAutoComplete = (SearchView$SearchAutoComplete) this.payload;
                // The keyboard request is made only while i is true, and i becomes false
                // afterward, so later runs skip it.
                if (searchAutoComplete.i) {
                    ((InputMethodManager) searchAutoComplete.getContext().getSystemService("input_method")).showSoftInput(searchAutoComplete, 0);
                    searchAutoComplete.i = false;
                    return;
                }
                return;
            case 17:
                androidx.recyclerview.widget.x_2 scrollbar = (androidx.recyclerview.widget.x_2) this.payload;
                int i = scrollbar.A;
                ValueAnimator valueAnimator = scrollbar.z;
                // When A is 1 the running animation is cancelled first, when A is 2 it is not, and
                // any other value returns without changes.
                if (i != 1) {
                    if (i != 2) {
                        return;
                    }
                } else {
                    valueAnimator.cancel();
                }
                // In both handled cases A becomes 3 and the animator runs from its current
                // animated value down to 0 over 500 ms.
                scrollbar.A = 3;
                valueAnimator.setFloatValues((Float) valueAnimator.getAnimatedValue(), 0.0f);
                valueAnimator.setDuration(500L);
                valueAnimator.start();
                return;
            case 18:
                ((StaggeredGridLayoutManager) this.payload).I0();
                return;
            case 19:
                // Both outcomes go to worker.b: the result of b() through i, or any Throwable
                // through j, so no error escapes run.
                Worker worker = (Worker) this.payload;
                try {
                    androidx.work.m_2 result = worker.b();
                    worker.b.i(result);
                    return;
                } catch (Throwable error) {
                    worker.b.j(error);
                    return;
                }
            case 20:
                com.bumptech.glide.j_2 glideTarget = (com.bumptech.glide.j_2) this.payload;
                glideTarget.d.c(glideTarget);
                return;
            case 21:
                zzg timeoutError = new zzg(4, "Web view timed out.");
                // getAndSet(null) hands the callback out at most once; if it was already taken,
                // the timeout reports nothing, otherwise it receives the code-4 timeout error.
                com.google.android.gms.internal.consent_sdk.j_2 consentCallback = (com.google.android.gms.internal.consent_sdk.j_2) ((com.google.android.gms.internal.consent_sdk.k_2) this.payload).i.getAndSet(null);
                if (consentCallback != null) {
                    consentCallback.k(timeoutError.a());
                    return;
                }
                return;
            case 22:
                ConsentDialogCallback dialogCallback =  (ConsentDialogCallback) this.payload;
                kotlinx.coroutines.p_2 continuation = ( kotlinx.coroutines.p_2) dialogCallback.continuation;
                LaunchConsentDialogUseCase.resume(continuation);
                return;
            // Each frame runs only while animating is set; a pending reset first restarts the
            // animator at the current animation time with no stop time and stopValue 0.5.
            case 23:
                AutoScroller scroller = (AutoScroller) this.payload;
                if (scroller.animating) {
                    boolean reset = scroller.needsReset;
                    ScrollAnimator animator = scroller.animator;
                    if (reset) {
                        scroller.needsReset = false;
                        animator.getClass();
                        long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
                        animator.startTime = currentAnimationTimeMillis;
                        animator.stopTime = -1L;
                        animator.deltaTime = currentAnimationTimeMillis;
                        animator.stopValue = 0.5f;
                    }
                    // Scrolling continues while no stop time is set, or the ramp-down after it has
                    // not yet elapsed, and shouldAnimate agrees; otherwise animating is cleared.
                    if ((animator.stopTime <= 0 || AnimationUtils.currentAnimationTimeMillis() <= animator.stopTime + ((long) animator.rampDownDuration)) && scroller.shouldAnimate()) {
                        boolean needsCancel = scroller.needsCancel;
                        View view = scroller.target;
                        // A pending cancel sends the view one ACTION_CANCEL (action 3)
                        // MotionEvent, recycled right after.
                        if (needsCancel) {
                            scroller.needsCancel = false;
                            long uptimeMillis = SystemClock.uptimeMillis();
                            MotionEvent obtain = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0f, 0.0f, 0);
                            view.onTouchEvent(obtain);
                            obtain.recycle();
                        }
                        // A deltaTime of 0 means no reset has stored a start time, so no delta can
                        // be computed.
                        if (animator.deltaTime == 0) {
                            throw new RuntimeException("Cannot compute scroll delta before calling start()");
                        }
                        long currentAnimationTimeMillis2 = AnimationUtils.currentAnimationTimeMillis();
                        float progress = animator.valueAt(currentAnimationTimeMillis2);
                        long elapsed = currentAnimationTimeMillis2 - animator.deltaTime;
                        animator.deltaTime = currentAnimationTimeMillis2;
                        // The scroll amount is (4p - 4p²) × elapsed × deltaY with p =
                        // valueAt(now); for example p = 0.5 gives factor 1, so 16 ms and deltaY 2
                        // scroll 32 px, while p = 0 or 1 scroll nothing.
                        float scaled = progress * 4.0f;
                        scroller.listView.scrollListBy((int) (((-4.0f * progress * progress) + scaled) * ((float) elapsed) * animator.deltaY));
                        WeakHashMap weakHashMap = androidx.core.view.b0.a_3;
                        // Posting this same task again repeats the frame on the next animation
                        // tick until the stop condition clears animating.
                        view.postOnAnimation(this);
                        return;
                    }
                    scroller.animating = false;
                    return;
                }
                return;
            case 24:
                ScheduledEvent scheduled = (ScheduledEvent) this.payload;
                EventClient eventClient = (EventClient) scheduled.target;
                // Uploads using the client's current pendingUpload value.
                eventClient.upload(eventClient.pendingUpload);
                return;
            case 25:
                EventClient eventClient2 = (EventClient) this.payload;
                // The flag is cleared before upload(true) runs, so it is already false while that
                // upload executes.
                eventClient2.uploadScheduled.set(false);
                eventClient2.upload(true);
                return;
            case 26:
                ResultSource source = (ResultSource) this.payload;
                IOException ex = new IOException("TIMEOUT");
                // The warning is logged only when trySetError succeeds, that is, when the source
                // had not already completed.
                if (source.trySetError(ex)) {
                    Log.w("Rpc", "No response");
                    return;
                }
                return;
            case 27:
                ConnectionHandler connectionHandler = (ConnectionHandler) this.payload;
                // Fails the handler with code 2 and the message "Service disconnected".
                connectionHandler.fail(2, "Service disconnected");
                return;
            case 28:
                ClientConnection connection = (ClientConnection) this.payload;
                connection.disconnect();
                return;
            // Receives every kind not matched above; the client's class name is prefixed to the
            // signed-out message passed to c.
            default:
                ClientConnection signedOut = (ClientConnection) ((com.google.android.gms.internal.consent_sdk.c_2) this.payload).c;
                com.google.android.gms.common.api.b_2 client = signedOut.client;
                Class<? extends com.google.android.gms.common.api.b_2> cls = client.getClass();
                client.c(cls.getName().concat(" disconnecting because it was signed out."));
                return;
        }
    }
}
