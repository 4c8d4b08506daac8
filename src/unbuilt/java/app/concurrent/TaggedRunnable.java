/*
 * Packs many unrelated callbacks into one Runnable type: run() switches on kind and casts first
 * and second to the types that kind needs, so whoever builds an instance must pair each kind with
 * matching arguments, or run() throws a ClassCastException. The work includes handing a finished
 * future to a FutureCallback, measurement-service calls that check they are on the worker thread,
 * WorkManager scheduling and start-up, WebView script injection, consent and sign-in results, and
 * running a task under a StrictMode policy; any unlisted kind finishes a first-draw trace. The
 * three constructors differ only in how they map their arguments onto the final fields, and each
 * run() reads just those fields.
 */
package app.concurrent;

import app.tasks.AppInfo;
import app.tasks.ConditionalProperty;
import app.tasks.EventInterceptor;
import app.tasks.EventParcel;
import app.tasks.Flags;
import app.tasks.InstallReferrerClient;
import app.tasks.InstallReferrerConnection;
import app.tasks.MeasurementFrontend;
import app.tasks.MeasurementHost;
import app.tasks.MeasurementLog;
import app.tasks.MeasurementPrefs;
import app.tasks.MeasurementScheduler;
import app.tasks.MeasurementService;
import app.tasks.MeasurementServiceImpl;
import app.tasks.MeasurementUtils;
import app.tasks.ServiceClient;
import app.tasks.ServiceConnectionImpl;
import app.tasks.UserProperty;

import app.util.Threads;

import app.listeners.FailureCompletionListener;
import app.listeners.FailureListener;

import app.database.WorkRunner;

import app.analytics.ScheduledWork;

import app.scheduling.ConstraintScheduler;

import app.work.FilterSwitchMap;

import app.function.ValueConsumer;

import app.futurestate.CancelledFutureState;

import app.signin.SignInCoordinator;

import app.auth.SignInResponse;

import app.appcenter.AppCenterInstance;

import app.channel.LogChannel;

import app.channellisteners.ChannelListener;

import app.logging.AppLog;

import app.attributes.Attributes;

import app.lifecycle.LifecycleCallbacks;

import app.consent.ConsentError;

import app.pending.PendingListeners;

import app.threads.PolicyRunnable;

import app.drawing.FirstDrawListener;

import app.future.ListenableFuture;

import app.session.SessionHelper;

import android.app.Application;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.webkit.WebView;

import androidx.work.Worker;

import biz.welrodor.app.domain.usecase.presentation.ConsentDialogRequest;
import biz.welrodor.app.domain.usecase.presentation.LaunchConsentDialogUseCase;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.internal.consent_sdk.z_2;
import com.google.android.gms.internal.consent_sdk.zzg;
import com.google.android.gms.internal.measurement.B4_2;
import com.google.android.gms.internal.measurement.C4_2;
import com.google.android.gms.internal.measurement.F_2;
import com.google.android.gms.internal.measurement.G_2;
import com.google.android.gms.internal.measurement.I_2;
import com.google.android.gms.internal.measurement.J_2;
import com.google.android.gms.internal.measurement.W_2;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.measurement.internal.zzis$zza;
import com.google.android.gms.tasks.Task;
import com.microsoft.appcenter.CancellationException;
import com.microsoft.appcenter.analytics.Analytics;

import app.parcel.AccountAccessor;
import app.parcel.AccountAccessorStub;
import app.parcel.Checks;
import app.parcel.ResolveAccountResponse;

import java.util.Collection;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.Semaphore;

import app.perf.StartupTrace;

import app.cff.MultiTypeHandler;

// Runnable whose work is chosen by kind; first and second are the kind-specific arguments.
public final class TaggedRunnable implements Runnable {

    public final int kind;

    public final Object first;

    public final Object second;

    public TaggedRunnable(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Swaps its objects: new TaggedRunnable(9, x, y, false) stores y as first and x as second, and
     * the boolean is never read.
     */
    public TaggedRunnable(int kind, Object first, Object second, boolean ignored) {
        this.kind = kind;
        this.first = second;
        this.second = first;
    }

    /**
     * Fixes kind 1, storing the I_2 service as first and the connection as second; the
     * ServiceConnection argument is not stored.
     */
    public TaggedRunnable(InstallReferrerConnection connection, I_2 service, ServiceConnection serviceConnection) {
        this.kind = 1;
        this.first = service;
        this.second = connection;
    }

    /**
     * Kind 9: under the listener's lock, and only if a failure listener is registered, passes it
     * the task's i() result after checking that it is non-null.
     */
    private void reportTaskFailure() {
        synchronized (((FailureCompletionListener) this.second).lock) {
            FailureListener listener = (FailureListener) ((FailureCompletionListener) this.second).listener;
            if (listener != null) {
                Exception exception = ((Task) this.first).i();
                Checks.checkNotNull(exception);
                listener.onFailure(exception);
            }
        }
    }

    private void addToCache() {
        // Kind 15: first is the work-spec id; an unknown id or a spec without constraints is
        // ignored.
        ScheduledWork work = ((ConstraintScheduler) this.second).workManager.workSpecs.getWorkSpec((String) this.first);
        if (work != null && work.hasConstraints()) {
            // Both tracking collections are updated and the whole tracked set is handed to the
            // tracker inside one lock, so the tracker never sees the map and the set out of step.
            synchronized (((ConstraintScheduler) this.second).lock) {
                ((ConstraintScheduler) this.second).trackedById.put(com.bumptech.glide.c_2.m(work), work);
                ((ConstraintScheduler) this.second).trackedWork.add(work);
                ConstraintScheduler scheduler = (ConstraintScheduler) this.second;
                scheduler.tracker.replace(scheduler.trackedWork);
            }
        }
    }

    /**
     * Kind 18: first is the WebView and second the script text.
     */
    private void evaluateScript() {
        WebView webView = (com.google.android.gms.internal.consent_sdk.p_2) this.first;
        String script = (String) this.second;

        boolean useEvaluateJavascript;
        synchronized (z_2.class) {
            // The first caller probes evaluateJavascript with an empty function; an
            // IllegalStateException records FALSE in z_2.a, and every later call reuses the stored
            // answer under the same class lock.
            if (z_2.a == null) {
                try {
                    webView.evaluateJavascript("(function(){})()", null);
                    z_2.a = Boolean.TRUE;
                } catch (IllegalStateException ignored) {
                    z_2.a = Boolean.FALSE;
                }
            }
            useEvaluateJavascript = z_2.a;
        }

        if (useEvaluateJavascript) {
            webView.evaluateJavascript(script, null);
        } else {
            // Fallback when evaluateJavascript is unavailable: the script runs as a javascript:
            // URL instead.
            webView.loadUrl("javascript:".concat(script));
        }
    }

    @Override
    public final void run() {
        // accessor stays null unless case 21 finds a binder; flag is never changed and serves as a
        // false value in cases 5, 7 and 21.
        AccountAccessor accessor = null;
        boolean flag = false;
        switch (this.kind) {
            case 0: {
                // Kind 0: second is the callback that receives the finished value or failure of
                // the future in first.
                FutureCallback callback = (FutureCallback) this.second;
                Object value;
                try {
                    // keeps the checked catch below reachable
                    if (false) {
                        throw (ExecutionException) null;
                    }
                    value = FutureUtils.getDone((Future) this.first);
                } catch (ExecutionException e) {
                    Throwable cause = e.getCause();
                    // An ExecutionException with a cause reports only the cause; without one, the
                    // exception itself goes to onFailure.
                    if (cause == null) {
                        callback.onFailure(e);
                        return;
                    }
                    callback.onFailure(cause);
                    return;
                } catch (RuntimeException e) {
                    callback.onFailure(e);
                    return;
                } catch (Error e) {
                    callback.onFailure(e);
                    return;
                }
                callback.onSuccess(value);
                return;
            }
            case 1: {
                // Kind 1: the service and client schedulers are both checked for the worker
                // thread.
                InstallReferrerConnection connection = (InstallReferrerConnection) this.second;
                InstallReferrerClient client = connection.client;
                MeasurementHost host = client.host;
                MeasurementScheduler scheduler = host.scheduler;
                MeasurementHost.checkInitialized(scheduler);
                scheduler.checkOnWorkerThread();
                I_2 service = (I_2) this.first;
                MeasurementLog log = host.log;
                // Builds a Parcel from a Bundle holding package_name, passes it to C with 1, reads
                // a Bundle back and recycles the reply; a null Bundle or any exception is only
                // logged, and a null service only logs a warning.
                if (service != null) {
                    Bundle request = new Bundle();
                    request.putString("package_name", connection.packageName);
                    try {
                        F_2 proxy = (J_2) service;
                        Parcel data = proxy.b();
                        G_2.c(data, request);
                        Parcel reply = proxy.C(data, 1);
                        Bundle response = (Bundle) G_2.a(reply, Bundle.CREATOR);
                        reply.recycle();
                        if (response == null) {
                            MeasurementHost.checkInitialized(log);
                            log.error.log("Install Referrer Service returned a null response");
                        }
                    } catch (Exception e) {
                        MeasurementHost.checkInitialized(log);
                        String message = e.getMessage();
                        log.error.logWithValue(message, "Exception occurred while retrieving the Install Referrer");
                    }
                } else {
                    MeasurementHost.checkInitialized(log);
                    log.warn.log("Attempting to use Install Referrer Service while it is not initialized");
                }
                MeasurementScheduler clientScheduler = client.host.scheduler;
                MeasurementHost.checkInitialized(clientScheduler);
                clientScheduler.checkOnWorkerThread();
                throw new IllegalStateException("Unexpected call on client side");
            }
            case 2: {
                // Kind 2: first is the ConditionalProperty, and its appId must be non-null.
                MeasurementServiceImpl serviceImpl = (MeasurementServiceImpl) this.second;
                serviceImpl.worker.V();
                ConditionalProperty property = (ConditionalProperty) this.first;
                Object value = property.userProperty.getValue();
                com.google.android.gms.measurement.internal.b_2 worker = serviceImpl.worker;
                // With no value the worker's i is called, otherwise E; both are skipped when H
                // finds no AppInfo for the appId.
                if (value == null) {
                    worker.getClass();
                    String appId = property.appId;
                    Checks.checkNotNull(appId);
                    AppInfo appInfo = worker.H(appId);
                    if (appInfo != null) {
                        worker.i(property, appInfo);
                    }
                } else {
                    worker.getClass();
                    String appId = property.appId;
                    Checks.checkNotNull(appId);
                    AppInfo appInfo = worker.H(appId);
                    if (appInfo != null) {
                        worker.E(property, appInfo);
                    }
                }
                return;
            }
            case 3: {
                // Kind 3: the bundle in first describes a conditional property; its name must be
                // non-empty, and the call must be on the worker thread after start.
                MeasurementFrontend frontend = (MeasurementFrontend) this.second;
                frontend.checkOnWorkerThread();
                frontend.checkStarted();
                Bundle bundle = (Bundle) this.first;
                Checks.checkNotNull(bundle);
                String name = bundle.getString("name");
                Checks.checkNotEmpty(name);
                MeasurementHost host = (MeasurementHost) frontend.host;
                // When measurement is disabled, only a verbose line is logged and nothing is sent.
                if (!host.isEnabled()) {
                    frontend.getLog().verbose.log("Conditional property not cleared since app measurement is disabled");
                } else {
                    UserProperty userProperty = new UserProperty(0L, null, name, "");
                    EventParcel expiredEvent;
                    try {
                        MeasurementUtils utils = frontend.getUtils();
                        bundle.getString("app_id");
                        expiredEvent = utils.createEvent(bundle.getString("expired_event_name"),
                                bundle.getBundle("expired_event_params"), "",
                                bundle.getLong("creation_timestamp"), true);
                    } catch (IllegalArgumentException ignored) {
                        // If createEvent rejects the expired event, the whole request is dropped
                        // without logging.
                        return;
                    }
                    // The property is rebuilt from the bundle's keys with the new UserProperty for
                    // name and the expired event, then sent through the service client.
                    ConditionalProperty property = new ConditionalProperty(bundle.getString("app_id"), "",
                            userProperty, bundle.getLong("creation_timestamp"), bundle.getBoolean("active"),
                            bundle.getString("trigger_event_name"), null, bundle.getLong("trigger_timeout"), null,
                            bundle.getLong("time_to_live"), expiredEvent);
                    host.getServiceClient().sendConditionalProperty(property);
                }
                return;
            }
            case 4: {
                // Kind 4: replies to the receiver in first with the stored session id or with
                // null.
                MeasurementFrontend frontend = (MeasurementFrontend) this.second;
                SessionHelper sessionHelper = frontend.getSessionHelper();
                ((B4_2) C4_2.c.get()).getClass();
                MeasurementHost host = (MeasurementHost) sessionHelper.host;
                Long sessionId;
                // A session id is returned only when the SESSION_ID flag is on, analytics storage
                // consent is granted, the stored session has not expired and its id is non-zero; a
                // stored id of 0 therefore yields null.
                if (host.config.getBoolean(null, Flags.SESSION_ID)) {
                    if (!sessionHelper.getPrefs().getConsentSettings().isGranted(zzis$zza.ANALYTICS_STORAGE)) {
                        sessionHelper.getLog().debug.log("Analytics storage consent denied; will not get session id");
                        sessionId = null;
                    } else {
                        MeasurementPrefs prefs = sessionHelper.getPrefs();
                        host.clock.getClass();
                        if (!prefs.isSessionExpired(System.currentTimeMillis())
                                && sessionHelper.getPrefs().sessionId.get() != 0L) {
                            sessionId = sessionHelper.getPrefs().sessionId.get();
                        } else {
                            sessionId = null;
                        }
                    }
                } else {
                    sessionHelper.getLog().debug.log("getSessionId has been disabled.");
                    sessionId = null;
                }
                MeasurementHost frontendHost = (MeasurementHost) frontend.host;
                W_2 receiver = (W_2) this.first;
                if (sessionId != null) {
                    MeasurementUtils utils = frontendHost.utils;
                    MeasurementHost.checkNotNull(utils);
                    utils.returnLong(receiver, sessionId);
                } else {
                    try {
                        // keeps the checked catch below reachable
                        if (false) {
                            throw (RemoteException) null;
                        }
                        // The null reply goes straight to the receiver, and a RemoteException from
                        // it is only logged.
                        receiver.zza(null);
                    } catch (RemoteException e) {
                        MeasurementLog log = frontendHost.log;
                        MeasurementHost.checkInitialized(log);
                        log.error.logWithValue(e, "getSessionId failed with exception");
                    }
                }
                return;
            }
            case 5: {
                // Kind 5: installs the interceptor in first on the frontend, which must be active,
                // started and on the worker thread.
                MeasurementFrontend frontend = ((AppMeasurementDynamiteService) this.second).e.frontend;
                MeasurementHost.checkActive(frontend);
                frontend.checkOnWorkerThread();
                frontend.checkStarted();
                EventInterceptor current = frontend.eventInterceptor;
                MultiTypeHandler interceptor = (MultiTypeHandler) this.first;
                // Because flag is false, replacing a different, non-null interceptor fails
                // checkState; setting the same one again, or filling an empty slot, passes.
                if (interceptor != current) {
                    Checks.checkState(current == null ? true : flag, "EventInterceptor already set.");
                }
                frontend.eventInterceptor = interceptor;
                return;
            }
            case 6: {
                // Kind 6: with no service bound, or on a RemoteException, only an error is logged
                // and resetIdleTimer is not called.
                AppInfo appInfo = (AppInfo) this.first;
                ServiceClient client = (ServiceClient) this.second;
                MeasurementService service = client.service;
                if (service == null) {
                    client.getLog().error.log("Failed to send consent settings to service");
                } else {
                    try {
                        // keeps the checked catch below reachable
                        if (false) {
                            throw (RemoteException) null;
                        }
                        Checks.checkNotNull(appInfo);
                        service.setConsentSettings(appInfo);
                        client.resetIdleTimer();
                    } catch (RemoteException e) {
                        client.getLog().error.logWithValue(e, "Failed to send consent settings to the service");
                    }
                }
                return;
            }
            case 7: {
                // Kind 7: returns to the receiver in first whether measurement is enabled.
                AppMeasurementDynamiteService dynamiteService = (AppMeasurementDynamiteService) this.second;
                MeasurementUtils utils = dynamiteService.e.utils;
                MeasurementHost.checkNotNull(utils);
                MeasurementHost host = dynamiteService.e;
                // True only when enabledOverride is non-null and TRUE; null and FALSE both yield
                // false.
                boolean enabled = host.enabledOverride != null && host.enabledOverride.booleanValue() ? true : flag;
                utils.returnBoolean((W_2) this.first, enabled);
                return;
            }
            case 8:
                // Kind 8: runs under the connection's monitor, so it cannot interleave with other
                // code locking the same connection.
                synchronized ((ServiceConnectionImpl) this.second) {
                    ServiceConnectionImpl connection = (ServiceConnectionImpl) this.second;
                    connection.connecting = false;
                    // An already-connected client keeps its service; otherwise first becomes the
                    // service on the worker thread, and only then are resetIdleTimer and
                    // flushQueue called.
                    if (!connection.client.isConnected()) {
                        connection.client.getLog().verbose.log("Connected to service");
                        ServiceClient client = connection.client;
                        MeasurementService service = (MeasurementService) this.first;
                        client.checkOnWorkerThread();
                        client.service = service;
                        client.resetIdleTimer();
                        client.flushQueue();
                    }
                }
                return;
            case 9:
                reportTaskFailure();
                return;
            case 10: {
                // Kind 10: the semaphore in first is released only after the channel has shut
                // down, so a thread acquiring it can rely on shutdown having finished.
                LogChannel channel = ((AppCenterInstance) this.second).channel;
                channel.getClass();
                channel.shutdown(new CancellationException(), false);
                AppLog.debug("AppCenter", "Channel completed shutdown.");
                ((Semaphore) this.first).release();
                return;
            }
            case 11: {
                // Kind 11: attributes must be non-null, and their listener is added to the
                // listener collection of analytics.b.
                Analytics analytics = (Analytics) this.second;
                Context context = analytics.f;
                LogChannel channel = analytics.b;
                Attributes attributes = (Attributes) this.first;
                attributes.getClass();
                channel.listeners.add((ChannelListener) attributes.listener);
                return;
            }
            case 12:
                ((Application) this.first).unregisterActivityLifecycleCallbacks((LifecycleCallbacks) this.second);
                return;
            case 13:
                // Kind 13: skipped when the runner's future already holds a CancelledFutureState.
                if (!(((WorkRunner) this.second).future.b instanceof CancelledFutureState)) {
                    try {
                        ((ListenableFuture) this.first).get();
                        androidx.work.p_2.d().a(WorkRunner.TAG,
                                "Starting work for " + ((WorkRunner) this.second).workSpec.workerClassName);
                        WorkRunner runner = (WorkRunner) this.second;
                        // The worker's startWork() result is passed to k, and any Throwable on
                        // this path goes to j.
                        runner.future.k(runner.worker.startWork());
                    } catch (Throwable e) {
                        ((WorkRunner) this.second).future.j(e);
                    }
                }
                return;
            case 14: {
                // Kind 14: logs the work id under FilterSwitchMap.TAG and then schedules the spec
                // in first.
                androidx.work.p_2 logger = androidx.work.p_2.d();
                String tag = FilterSwitchMap.TAG;
                ScheduledWork work = (ScheduledWork) this.first;
                logger.a(tag, "Scheduling work " + work.id);
                ((FilterSwitchMap) this.second).scheduler.schedule(work);
                return;
            }
            case 15:
                addToCache();
                return;
            case 16:
                ((ValueConsumer) this.first).accept(this.second);
                return;
            case 17:
                // Kind 17: both a NullPointerException from a null Worker and the
                // IllegalStateException end up in the future's j, so this path always completes it
                // with a failure.
                try {
                    ((Worker) this.second).getClass();
                    throw new IllegalStateException("Expedited WorkRequests require a Worker to provide an implementation for \n `getForegroundInfo()`");
                } catch (Throwable e) {
                    ((androidx.work.impl.utils.futures.b_2) this.first).j(e);
                    return;
                }
            case 18:
                evaluateScript();
                return;
            case 19: {
                // Kind 19: the consent error from second's a() goes to the target of the dialog
                // request in first.
                ConsentError error = ((zzg) this.second).a();
                LaunchConsentDialogUseCase.onConsentFormResult(((ConsentDialogRequest) this.first).target, error);
                return;
            }
            case 20: {
                PendingListeners pendingListeners = (PendingListeners) this.second;
                Iterator iterator = ((Collection) pendingListeners.pending).iterator();
                if (iterator.hasNext()) {
                    kotlin.reflect.jvm.internal.impl.serialization.deserialization.t_2.l(iterator.next());
                    throw null;
                }
                pendingListeners.pending = null;
                return;
            }
            case 21: {
                // Kind 21: a zero c on the outer result moves on to the account result, and any
                // other value goes straight to the callback's d.
                SignInResponse response = (SignInResponse) this.first;
                ConnectionResult result = response.connectionResult;
                boolean succeeded = result.c == 0 ? true : flag;
                SignInCoordinator coordinator = (SignInCoordinator) this.second;
                if (succeeded) {
                    ResolveAccountResponse accountResponse = response.resolveAccountResponse;
                    Checks.checkNotNull(accountResponse);
                    ConnectionResult accountResult = accountResponse.connectionResult;
                    // A non-zero c on the account result is logged through Log.wtf, reported to d,
                    // and followed by a disconnect.
                    if (accountResult.c != 0) {
                        String description = String.valueOf(accountResult);
                        Exception e = new Exception();
                        Log.wtf("SignInCoordinator", "Sign-in succeeded with resolve account failure: ".concat(description), e);
                        coordinator.apiCallback.d(accountResult);
                        coordinator.client.disconnect();
                        return;
                    }
                    androidx.compose.foundation.pager.p_2 apiCallback = coordinator.apiCallback;
                    IBinder binder = accountResponse.accessorBinder;
                    if (binder != null) {
                        accessor = AccountAccessorStub.asInterface(binder);
                    }
                    apiCallback.getClass();
                    Set scopes;
                    // The accessor and scopes are stored on the callback and forwarded to f only
                    // while its b is set; a missing binder or null scopes instead reports
                    // ConnectionResult(4) to d.
                    if (accessor != null && (scopes = coordinator.scopes) != null) {
                        apiCallback.e = accessor;
                        apiCallback.f = scopes;
                        if (apiCallback.b) {
                            ((com.google.android.gms.common.api.b_2) apiCallback.c).f(accessor, scopes);
                        }
                    } else {
                        Log.wtf("GoogleApiManager", "Received null response from onSignInSuccess", new Exception());
                        apiCallback.d(new ConnectionResult(4));
                    }
                } else {
                    coordinator.apiCallback.d(result);
                }
                // Every path of kind 21 ends by disconnecting the sign-in client.
                coordinator.client.disconnect();
                return;
            }
            case 22: {
                // Kind 22: when strict is set, a network call from first kills the process through
                // penaltyDeath.
                PolicyRunnable policyRunnable = (PolicyRunnable) this.second;
                if (policyRunnable.strict) {
                    StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectNetwork().penaltyDeath()
                            .build());
                }

                // Any Throwable from first goes to errorHandler and does not escape run().
                try {
                    ((Runnable) this.first).run();
                } catch (Throwable throwable) {
                    policyRunnable.errorHandler.handle(throwable);
                }
                return;
            }
            default: {
                // Any other kind: must run on the main thread; it marks the first draw in
                // StartupTrace and in the listener state, detaches the OnDrawListener in first
                // from the view, and clears the stored callbacks.
                StartupTrace trace = StartupTrace.getInstance();
                trace.getClass();
                Threads.checkMainThread();
                trace.drawn.set(true);
                ((FirstDrawListener) this.second).state.done = true;
                View view = ((FirstDrawListener) this.second).view;
                ViewTreeObserver.OnDrawListener listener = (ViewTreeObserver.OnDrawListener) this.first;
                view.getViewTreeObserver().removeOnDrawListener(listener);
                ((FirstDrawListener) this.second).state.callbacks.clear();
                return;
            }
        }
    }

    @Override
    public String toString() {
        // Only kind 0 names its callback, as "TaggedRunnable," followed by the callback's
        // toString(); every other kind falls back to Object.toString().
        switch (this.kind) {
            case 0:
                return TaggedRunnable.class.getSimpleName() + "," + (FutureCallback) this.second;

            default:
                return super.toString();
        }
    }
}
