/*
 * Runnable that holds a target and two arguments and, when run, routes them by kind to one of many
 * unrelated callbacks: player analytics events, DRM and media source listener calls, a gate
 * between two runnables, surface request handling, observer swapping, period queue updates,
 * third-party SDK and Firebase helpers, a Retrofit callback, camera capture callback registration
 * and a surface-prepared callback. All fields are final and set in the constructor, so a task can
 * be built on one thread and run later on another. Each kind casts the fields to its own types, so
 * the creator must pair each kind with matching objects or run throws ClassCastException.
 */
package player.events;

import surface.SurfaceRequest;

import android.content.Context;
import android.content.Intent;
import android.hardware.camera2.CameraCaptureSession;
import android.util.ArrayMap;
import android.util.Pair;
import android.util.Size;
import android.view.Surface;

import androidx.media3.exoplayer.S_2;

import analytics.AnalyticsCollector;
import analytics.AnalyticsEvent;
import analytics.EventTime;
import analytics.PeriodQueueTracker;

import app.analytics.CallbackRelay;
import app.bridge.MultiBridge;
import app.callbacks.BridgeConsumer;
import app.callbacks.GateState;
import app.callbacks.SurfaceReleaseListener;
import app.dispatch.VersionUtil;

import camera2.Camera2Control;

import capture.SessionCallbackAdapter;
import capture.SessionCallbacks;

import com.appsflyer.internal.AFa1zSDK;
import com.appsflyer.internal.AFc1dSDK;
import com.appsflyer.internal.AFi1iSDK;
import com.appsflyer.internal.AFj1zSDK;
import com.google.android.gms.internal.measurement.U1_2;
import com.google.common.collect.ImmutableList;
import com.google.firebase.perf.session.PerfSession;
import com.google.firebase.perf.session.SessionManager;
import com.google.firebase.perf.transport.TransportManager;
import com.google.firebase.perf.v1.ApplicationProcessState;
import com.google.firebase.perf.v1.GaugeMetric;
import com.google.firebase.perf.v1.NetworkRequestMetric;
import com.google.firebase.perf.v1.TraceMetric;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler;

import common.Format;
import common.Player;
import common.TimelinePeriod;

import config.ParameterListener;

import drm.DrmEventDispatcher;
import drm.DrmEventListener;

import java.io.IOException;
import java.util.HashSet;
import java.util.Map;
import java.util.concurrent.Executor;

import logging.Logger;

import preview.CaptureCallbackSet;
import preview.SurfaceRequestCallback;
import preview.SurfaceViewImplementation;

import retrofit2.Response;

import source.MediaLoadData;
import source.MediaPeriodId;
import source.SourceEventDispatcher;
import source.SourceEventListener;

public final class DispatchTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object first;
    public final Object second;

    public DispatchTask(Object target, Object first, Object second, int kind) {
        this.kind = kind;
        this.target = target;
        this.first = first;
        this.second = second;
    }

        @Override
    public final void run() {
        Object second = this.second;
        Object first = this.first;
        Object target = this.target;
        switch (this.kind) {
            // Kinds 0 and 3 walk dispatcher.owner.b.w0 to the analytics collector, calling
            // getClass() on each link so that a null link throws NullPointerException. Each then
            // sends one event stamped with readingEventTime(), carrying the Format in first and
            // the g_2 object in second. Kind 0 sends id 1009 with tag 21, and kind 3 sends id 1017
            // with tag 19.
            case 0 -> {
                EventDispatcher dispatcher = ((EventDispatcher) target);
                dispatcher.getClass();
                int version = VersionUtil.SDK_INT;
                androidx.media3.exoplayer.v_2 owner = dispatcher.owner;
                owner.getClass();
                androidx.media3.exoplayer.y_2 player = owner.b;
                player.getClass();
                AnalyticsCollector eventHandler = player.w0;
                EventTime eventId = eventHandler.readingEventTime();
                eventHandler.sendEvent(eventId, 1009, new AnalyticsEvent(eventId, (Format) first, (androidx.media3.exoplayer.g_2) second, 21));
            }
            // Kinds 1 and 2 forward to the listener in first, taking the window index and period
            // id from the dispatcher in target and the payload from second.
            case 1 -> {
                DrmEventDispatcher event = (DrmEventDispatcher) target;
                int windowIndex = event.windowIndex;
                MediaPeriodId mediaPeriodId = event.mediaPeriodId;
                ((DrmEventListener) first).onDrmSessionError(windowIndex, mediaPeriodId, (Exception) second);
            }
            case 2 -> {
                SourceEventDispatcher holder = (SourceEventDispatcher) target;
                int windowIndex = holder.windowIndex;
                MediaPeriodId mediaPeriodId = (MediaPeriodId) holder.mediaPeriodId;
                ((SourceEventListener) first).onDownstreamFormatChanged(windowIndex, mediaPeriodId, (MediaLoadData) second);
            }
            case 3 -> {
                EventDispatcher dispatcher = ((EventDispatcher) target);
                dispatcher.getClass();
                int version = VersionUtil.SDK_INT;
                androidx.media3.exoplayer.v_2 owner = dispatcher.owner;
                owner.getClass();
                androidx.media3.exoplayer.y_2 player = owner.b;
                player.getClass();
                AnalyticsCollector eventHandler = player.w0;
                EventTime eventId = eventHandler.readingEventTime();
                eventHandler.sendEvent(eventId, 1017, new AnalyticsEvent(eventId, (Format) first, (androidx.media3.exoplayer.g_2) second, 19));
            }
            case 4 -> {
                // Exactly one of the two runnables runs, chosen by the gate's enabled flag at run
                // time rather than when the task was created.
                if (((GateState) target).enabled) {
                    ((Runnable) first).run();
                } else {
                    ((Runnable) second).run();
                }
            }
            case 5 -> {
                ((MultiBridge) target).linkConsumer((BridgeConsumer) first, (Map.Entry) second);
            }
            case 6 -> {
                SurfaceRequestCallback surface = ((SurfaceViewImplementation) target).surfaceCallback;
                // The earlier request is cancelled first. When pendingInvalidate is set, the new
                // request is declined and completed with null, and the flag is cleared, so a later
                // request takes the other branch unless the flag is set again.
                surface.cancelPreviousRequest();
                boolean ready = surface.pendingInvalidate;
                SurfaceRequest request = (SurfaceRequest) first;
                if (ready) {
                    surface.pendingInvalidate = false;
                    request.willNotProvideSurface();
                    request.completer.set(null);
                } else {
                    // Otherwise the request, its release listener and its resolution are stored
                    // and surfaceProvided is reset before tryToComplete runs.
                    surface.surfaceRequest = request;
                    surface.releaseListener = (SurfaceReleaseListener) second;
                    Size size = request.resolution;
                    surface.targetSize = size;
                    surface.surfaceProvided = false;
                    // If completion fails, the request stays stored and the SurfaceView holder is
                    // fixed to the requested width and height, so the platform creates a surface
                    // of that size.
                    if (!surface.tryToComplete()) {
                        Logger.debug("SurfaceViewImpl", "Wait for new Surface creation.");
                        surface.implementation.surfaceView.getHolder().setFixedSize(size.getWidth(), size.getHeight());
                    }
                }
            }
            case 7 -> {
                androidx.lifecycle.I_2 lifecycle = (androidx.lifecycle.K_2) ((U1_2) target).c;
                androidx.camera.core.impl.H_2 previous = (androidx.camera.core.impl.H_2) first;
                // The previous value is passed to i only when it is non-null, and the new value
                // always goes to f, so the first swap, which has no predecessor, still works.
                if (previous != null) {
                    lifecycle.i(previous);
                }
                lifecycle.f((androidx.camera.core.impl.H_2) second);
            }
            case 8 -> {
                androidx.media3.exoplayer.K_2 holder = (androidx.media3.exoplayer.K_2) target;
                holder.getClass();
                ImmutableList list = ((com.google.common.collect.x_2) first).i();
                AnalyticsCollector player = holder.c;
                Player clock = player.player;
                clock.getClass();
                PeriodQueueTracker state = player.queueTracker;
                state.getClass();
                // The queue is replaced as a whole. Only a non-empty list moves playingPeriod to
                // its first entry and readingPeriod to second, while an empty list keeps both old
                // values. For a list [A, B] with second = B, playing becomes A and reading becomes
                // B.
                state.queue = ImmutableList.s(list);
                if (!list.isEmpty()) {
                    state.playingPeriod = (MediaPeriodId) list.get(0);
                    MediaPeriodId window = (MediaPeriodId) second;
                    window.getClass();
                    state.readingPeriod = window;
                }
                // currentPeriod is derived from the queue and the playing period only when it is
                // unset, so an existing value survives queue changes. The timelines are refreshed
                // from the player's H() afterwards in every case.
                if ((MediaPeriodId) state.currentPeriod == null) {
                    state.currentPeriod = PeriodQueueTracker.findCurrentPeriod(clock, (ImmutableList) state.queue, (MediaPeriodId) state.playingPeriod, (TimelinePeriod) state.period);
                }
                state.updateTimelines(((androidx.media3.exoplayer.y_2) clock).H());
            }
            case 9 -> {
                // Kinds 9 and 10 unpack the window index and period id from the Pair in first and
                // forward them, with the payload in second, to the collector held in d.h.
                AnalyticsCollector eventHandler = ((S_2) ((U1_2) target).d).h;
                Pair pair = (Pair) first;
                eventHandler.onDownstreamFormatChanged((Integer) pair.first, (MediaPeriodId) pair.second, (MediaLoadData) second);
            }
            case 10 -> {
                AnalyticsCollector eventHandler = ((S_2) ((U1_2) target).d).h;
                Pair pair = (Pair) first;
                eventHandler.onDrmSessionError((Integer) pair.first, (MediaPeriodId) pair.second, (Exception) second);
            }
            case 11 -> {
                // Kinds 11 to 18 only cast the arguments and hand them, with the target as the
                // first parameter, to a static helper. The helper belongs to the target's class,
                // except for kind 18, which uses ConfigGetParameterHandler.
                Context context = (Context) first;
                Intent intent = (Intent) second;
                AFa1zSDK.b(((AFa1zSDK) target), context, intent);
            }
            case 12 -> {
                Throwable throwable = (Throwable) first;
                String message = (String) second;
                AFc1dSDK.a(((AFc1dSDK) target), throwable, message);
            }
            case 13 -> {
                AFi1iSDK sdk = (AFi1iSDK) first;
                Runnable runnable = (Runnable) second;
                AFj1zSDK.c(((AFj1zSDK) target), sdk, runnable);
            }
            case 14 -> {
                Context context = (Context) first;
                PerfSession session = (PerfSession) second;
                SessionManager.a(((SessionManager) target), context, session);
            }
            case 15 -> {
                GaugeMetric metric = (GaugeMetric) first;
                ApplicationProcessState state = (ApplicationProcessState) second;
                TransportManager.f(((TransportManager) target), metric, state);
            }
            case 16 -> {
                TraceMetric metric = (TraceMetric) first;
                ApplicationProcessState state = (ApplicationProcessState) second;
                TransportManager.c(((TransportManager) target), metric, state);
            }
            case 17 -> {
                NetworkRequestMetric metric = (NetworkRequestMetric) first;
                ApplicationProcessState state = (ApplicationProcessState) second;
                TransportManager.d(((TransportManager) target), metric, state);
            }
            case 18 -> {
                String key = (String) first;
                ConfigContainer container = (ConfigContainer) second;
                ConfigGetParameterHandler.a(((ParameterListener) target), key, container);
            }
            case 19 -> {
                retrofit2.k_2 call = (retrofit2.k_2) ((CallbackRelay) target).call;
                // A cancelled call reports onFailure with an IOException "Canceled", even when a
                // response is available in second. Otherwise that response goes to onResponse.
                boolean canceled = call.c.isCanceled();
                retrofit2.f_2 callback = (retrofit2.f_2) first;
                if (canceled) {
                    callback.onFailure(call, new IOException("Canceled"));
                } else {
                    callback.onResponse(call, (Response) second);
                }
            }
            case 20 -> {
                CaptureCallbackSet fragment = ((Camera2Control) target).captureCallbacks;
                HashSet set = (HashSet) fragment.callbacks;
                androidx.camera.core.impl.i_2 captureCallback = (androidx.camera.core.impl.i_2) second;
                // The callback joins the set and is mapped to its executor. Adding the same
                // callback again leaves the set unchanged and replaces its executor in the map.
                set.add(captureCallback);
                ((ArrayMap) fragment.executors).put(captureCallback, (Executor) first);
            }
            default -> {
                // Any kind not matched above, including out-of-range values, ends here and passes
                // the session and surface to SessionCallbacks.onSurfacePrepared.
                SessionCallbacks.onSurfacePrepared(((SessionCallbackAdapter) target).callback, (CameraCaptureSession) first, (Surface) second);
            }
        }
    }
}
