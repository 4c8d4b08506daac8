package scheduler

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The schedulers the billing services run their steps on.
 */
class SchedulerProvider {

    /**
     * Unbounded thread pool, for blocking I/O.
     */
    fun io(): Scheduler = Schedulers.io()

    fun computation(): Scheduler = Schedulers.computation()

    /**
     * The Android main thread, for steps that touch views.
     */
    fun main(): Scheduler = AndroidSchedulers.mainThread()
}
