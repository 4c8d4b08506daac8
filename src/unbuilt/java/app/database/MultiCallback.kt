/*
 * Implements many single-method callback interfaces in one class. output holds the object that
 * each method casts and delegates to, and type picks the branch where a method serves more than
 * one case. Callers must pair each type with a matching output, because every branch casts output
 * without checking it. The database branches run their SQL inside a transaction that is always
 * ended in a finally block.
 */
package app.database

import account.AccountStore
import android.app.Application
import android.content.Context
import android.net.Uri
import android.view.View
import androidx.core.view.I0_2
import androidx.core.view.x_2
import androidx.sqlite.db.framework.g_2
import app.callbacks.TypedCallback
import biz.welrodor.app.domain.gateway.ProcessActivityResultUseCase
import biz.welrodor.app.ui.common.Screen
import biz.welrodor.app.utils.permissions.PermissionsResultLifecycleObserver
import biz.welrodor.feature.inboxscreen.api.InboxScreen
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy
import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener
import com.google.firebase.crashlytics.internal.RemoteConfigDeferredProxy
import com.google.firebase.crashlytics.internal.common.Utils
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.google.firebase.sessions.EventGDTLogger
import com.google.firebase.sessions.SessionEvent
import events.EventHandler
import guard.GuardedWork
import io.intercom.android.sdk.fcm.IntercomFcmMessengerService
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import metrics.MetricsReport
import model.ResultBuilder
import persistence.SqliteEventStore
import refresh.RefreshListener
import result.ResultCallback
import sqlite.OpenHelper
import sqlite.OpenHelperConfiguration
import sqlite.OpenHelperFactory
import tasks.TaskContinuation
import tasks.TaskSuccessContinuation
import transform.Transform
import upload.MetricsUploader
import java.util.concurrent.CountDownLatch

class MultiCallback(
    @JvmField val type: Int,
    @JvmField val output: Any?,
) : OpenHelperFactory, GuardedWork, SingleOnSubscribe<Any>, ResultCallback, x_2, RefreshListener, Transform,
    Deferred.DeferredHandler<Any>, TaskContinuation, TaskSuccessContinuation, EventHandler, OnCompleteListener<Any> {

    /**
     * The no-argument constructor uses type 15. No method tests for 15, so every type-switched
     * method takes its else branch.
     */
    constructor() : this(15, okhttp3.p_2.d)

    override fun W(view: View, insets: I0_2): I0_2 {
        return Screen.applyInsets(output as Screen, view, insets)
    }

    /**
     * The refresh request is emitted before the indicator is hidden.
     */
    override fun refreshInbox() {
        (output as InboxScreen).getViewModel().refreshRequests.emit(Unit)
        (output as InboxScreen).refreshIndicator.hide()
    }

    override fun transform(value: Any?): Any? {
        return EventGDTLogger.a(output as EventGDTLogger, value as SessionEvent?)
    }

    override fun execute(): Any? {
        when (type) {
            // Type 1 clears the dropped-event table and stamps last_metrics_upload_ms with the
            // clock's time in one transaction, so either both statements apply or neither does.
            1 -> {
                val eventStore = (output as MetricsUploader).eventStore as SqliteEventStore
                val database = eventStore.getDatabase()
                database.beginTransaction()
                try {
                    database.compileStatement("DELETE FROM log_event_dropped").execute()
                    val updateQuery = "UPDATE global_log_event_state SET last_metrics_upload_ms=${eventStore.clock.getTime()}"
                    database.compileStatement(updateQuery).execute()
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }

                return null
            }

            else -> {
                // Other types read every dropped-event row under a transaction. They hand the
                // cursor, the map, the builder and eventStore to a TypedCallback through
                // withCursor, and cast withCursor's result to a MetricsReport.
                val eventStore = output as SqliteEventStore
                val builder = ResultBuilder(2)
                val map = HashMap<Any?, Any?>()
                val database = eventStore.getDatabase()
                database.beginTransaction()
                // Declared outside try so the report can be returned after endTransaction runs in
                // the finally block.
                val report: MetricsReport
                try {
                    report = SqliteEventStore.withCursor(
                        database.rawQuery(
                            "SELECT log_source, reason, events_dropped_count FROM log_event_dropped",
                            arrayOfNulls<String>(0),
                        ),
                        TypedCallback(eventStore, map, builder, 5),
                    ) as MetricsReport
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                return report
            }
        }
    }

    /**
     * output must be a Context. The configuration is checked first, and then g_2 is built from the
     * context, name and callback with both flags set to true.
     */
    override fun createOpenHelper(configuration: OpenHelperConfiguration): OpenHelper {
        val context = output as Context
        val name = configuration.name
        val callback = configuration.callback

        // The callback is checked before the name. A configuration with neither a callback nor a
        // name reports the missing callback.
        if (callback == null) {
            throw IllegalArgumentException("Must set a callback to create the configuration.")
        }

        // Both a null name and an empty name are rejected.
        if (name.isNullOrEmpty()) {
            throw IllegalArgumentException(
                "Must set a non-null database name to a configuration that uses the no backup directory."
            )
        }

        OpenHelperConfiguration(context, name, callback, true, true)
        return g_2(context, name, callback, true, true)
    }

    override fun handle(provider: Provider<Any>) {
        when (type) {
            // Type 9 passes the provider to the native component proxy, and every other type
            // passes it to RemoteConfigDeferredProxy.a with a remote config listener.
            9 -> CrashlyticsNativeComponentDeferredProxy.b(output as CrashlyticsNativeComponentDeferredProxy, provider)
            else -> RemoteConfigDeferredProxy.a(output as CrashlyticsRemoteConfigListener, provider)
        }
    }

    override fun onActivityResult(result: Any?) {
        when (type) {
            // Type 4 expects a Uri? activity result. Every other type treats the result as a
            // Boolean? permission outcome.
            4 -> ProcessActivityResultUseCase.handleResult(output as ProcessActivityResultUseCase, result as Uri?)
            else -> PermissionsResultLifecycleObserver.handlePermissionResult(
                output as PermissionsResultLifecycleObserver,
                result as Boolean?,
            )
        }
    }

    override fun onComplete(task: Task<Any>) {
        IntercomFcmMessengerService.c(output as Application, task)
    }

    /**
     * output must be an AccountStore. The account info is read once, and that same value is both
     * pushed to userIdsSubject and emitted.
     */
    override fun subscribe(emitter: SingleEmitter<Any>) {
        val accountInfo = (output as AccountStore).getAccountInfo()
        val userIdsSubject = (output as AccountStore).userIdsSubject

        // The subject is fed only when userIdsSubject.b holds null or a value unequal to
        // accountInfo. Repeated subscriptions with unchanged info therefore do not push a
        // duplicate.
        if ((userIdsSubject.b.get() == null || userIdsSubject.b.get() != accountInfo)) {
            userIdsSubject.accept(accountInfo)
        }

        // The single succeeds with the account info even when the subject was left unchanged.
        emitter.onSuccess(accountInfo)
    }

    override fun then(value: Any?): Task<*> {
        return ConfigFetchHandler.b(output as ConfigFetchHandler.FetchResponse, value as ConfigContainer?)
    }

    override fun then(task: Task<*>): Any? {
        // Type 11 treats output as a CountDownLatch for Utils.b, and every other type hands the
        // task to FirebaseRemoteConfig.b.
        when (type) {
            11 -> {
                val latch = output as CountDownLatch
                return Utils.b(latch, task)
            }

            else -> {
                val remoteConfig = (output as FirebaseRemoteConfig)
                return FirebaseRemoteConfig.b(remoteConfig, task)
            }
        }
    }
}
