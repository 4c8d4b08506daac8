/*
 * Defers one of eight actions, chosen by an integer code, onto a fixed target object with one
 * argument, so the work can be handed around as a plain Runnable. Each branch casts target and
 * argument to the types that code expects. Some branches post further work or start the next
 * queued task, and others call static helpers on the target's class.
 */
package app.runtime.dispatch

import android.app.job.JobParameters
import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup

import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedDispatcher
import androidx.lifecycle.DispatchQueue
import androidx.profileinstaller.ProfileInstallerInitializer

import biz.welrodor.app.utils.connectivity.ConnectivityProvider
import biz.welrodor.app.utils.connectivity.ConnectivityProviderBaseImpl

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.firebase.remoteconfig.internal.rollouts.RolloutsStateSubscriptionsHandler
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsState
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsStateSubscriber

import executor.OrderedTaskExecutor

import io.intercom.android.sdk.overlay.OverlayPresenter

import java.util.Random

/**
 * Runs one of several deferred actions, chosen by [action], on [target] with [argument].
 */
class ActionRunnable(val target: Any, val action: Int, val argument: Any) :
    Runnable {
    override fun run() {
        // A code that does not match the runtime types of target and argument fails with
        // ClassCastException, and any code other than 0 to 7 lands in the final branch.
        when (action) {
            0 -> {
                target as ProfileInstallerInitializer
                // Either handler posts to the main looper, so the delayed ContextActionRunnable
                // runs on the main thread.
                val handler = if (Build.VERSION.SDK_INT >= 28) {
                    // On API 28 and above the handler comes from AsyncHandlerFactory; older
                    // versions use a plain Handler.
                    AsyncHandlerFactory.createAsync(Looper.getMainLooper())
                } else {
                    Handler(Looper.getMainLooper())
                }
                // Delay by 5 seconds plus a random jitter of up to one second
                handler.postDelayed(
                    ContextActionRunnable(argument as Context, 0),
                    5000L + Random().nextInt(1000.coerceAtLeast(1))
                )
            }
            // Passing false reports the job done without asking the scheduler to reschedule it.
            1 -> {
                (target as JobInfoSchedulerService).jobFinished(argument as JobParameters, false)
            }
            2 -> (target as ComponentActivity).addObserverForBackInvoker(argument as OnBackPressedDispatcher)
            3 -> {
                target as DispatchQueue
                argument as Runnable
                // The runnable is only drained after it is enqueued; a full queue throws instead
                // of dropping the runnable without notice.
                if (!target.queue.offer(argument)) {
                    throw IllegalStateException("cannot enqueue any more runnables")
                }
                target.drainQueue()
            }
            4 -> {
                target as Runnable
                argument as OrderedTaskExecutor
                // The finally block makes scheduleNext run even when the task throws, so later
                // tasks still start while the exception still propagates.
                try {
                    target.run()
                } finally {
                    argument.scheduleNext()
                }
            }
            5 -> ConnectivityProviderBaseImpl.propagateNetworkState(
                target as ConnectivityProviderBaseImpl,
                argument as ConnectivityProvider.NetworkState
            )
            6 -> RolloutsStateSubscriptionsHandler.c(
                target as RolloutsStateSubscriber,
                argument as RolloutsState
            )
            7 -> OverlayPresenter.f(target as OverlayPresenter, argument as View)
            else -> OverlayPresenter.d(target as OverlayPresenter, argument as ViewGroup)
        }
    }
}
