/*
 * Runs one of many small deferred jobs, picked by an integer type, against a target object cast to
 * the class that job expects. Several jobs clear a scheduled or posted flag on the target before
 * doing the work, so a new request can post again. Two jobs hand this same Runnable back for
 * another run: the event debouncer re-posts itself every 500 ms while events remain, and the
 * scheduler loop resubmits itself when a task throws. The database job reads invalidated table ids
 * under the close lock and notifies observers after releasing it.
 */
package app.tasks

import actions.DeferredAction
import android.database.Cursor
import android.database.sqlite.SQLiteException
import android.os.Handler
import android.util.Log
import android.view.MotionEvent
import androidx.compose.ui.platform.q_2
import androidx.lifecycle.I_2
import androidx.room.j_2
import androidx.room.k_2
import androidx.sqlite.db.framework.g_2
import androidx.viewpager.widget.ViewPager
import appmenu.MenuDelegate
import batching.BatchedUpdate
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.microsoft.appcenter.analytics.Analytics
import com.mixpanel.android.viewcrawler.b_2
import counting.PendingCounter
import dragging.DragHelper
import metrics.EventTracker
import metrics.SessionMonitor
import org.bouncycastle.i18n.a_2
import org.json.JSONException
import org.json.JSONObject
import scheduler.TaskScheduler
import shared.EventDebouncer
import shared.SqlQuery
import sheet.SheetStateSettler
import sync.QueueProcessor
import sync.RefreshController
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.locks.Lock
import java.util.logging.Level

/**
 * type selects the branch in run, and any value not listed falls to the final session job. runner
 * must be of the class that branch casts to, or the as cast throws ClassCastException.
 */
class TaskRunner(val type: Int, val runner: Any) : Runnable {
    override fun run() {
        when (type) {
            0 -> {
                (runner as TaskHolder).pendingTask = null
            }
            13 -> {
                (runner as DragHelper).setDragState(0)
            }
            12 -> {
                runner as QueueProcessor
                // The flag is cleared before process() runs, so a request made during the run
                // finds it unset and can schedule another pass.
                runner.processScheduled.set(false)
                runner.process()
            }
            11 -> {
                runner as RefreshController
                // Same order as type 12: clear the flag, then refresh(false).
                runner.refreshScheduled.set(false)
                runner.refresh(false)
            }
            10 -> {
                runner as DeferredAction
                runner.perform()
            }
            9 -> {
                runner as EventDebouncer
                // Holds the current time. An entry is tracked and removed once its a value is more
                // than 1000 ms older: a = 10,000 with now 11,200 gives 1,200 and flushes, while
                // now 10,900 keeps it.
                val stillDue = System.currentTimeMillis()
                // Removal goes through the iterator, under the map's own monitor, so entries can
                // be deleted while walking them.
                synchronized(runner.pendingEvents as HashMap<*, *>) {
                    var bag: b_2
                    // Flush expired events
                    val it = (runner.pendingEvents as HashMap<*, *>).entries.iterator()
                    while (it.hasNext()) {
                        bag = it.next().value as b_2
                        if (stillDue - bag.a > 1000L) {
                            (runner.tracker as EventTracker).track(bag.b, bag.c)
                            it.remove()
                        }
                    }
                    // Check if we have events not flushed. Re-schedule flush
                    if ((runner.pendingEvents as HashMap<*, *>).isNotEmpty()) (runner.handler as Handler).postDelayed(this, 500L)
                }
            }
            8 -> {
                val counter = (runner as PendingCounter)

                // Nothing left pending: mark as drained before updating
                if (counter.pendingCount == 0) {
                    counter.drained = true
                }
                // update() runs whether or not drained was set, and this job never clears drained.
                counter.update()
            }
            7 -> {
                runner as ViewPager
                runner.setScrollState(ViewPager.SCROLL_STATE_IDLE)
                runner.populate()
            }
            6 -> {
                notifyInvalidatedTables()
            }
            5 -> {
                runner as I_2
                val newValue: Any?
                synchronized(runner.a) {
                    // f is swapped for I_2.k under runner.a's monitor, and j gets the old value
                    // after the lock is released.
                    newValue = runner.f
                    runner.f = I_2.k
                }

                runner.j(newValue)
            }
            4 -> {
                val view = runner as q_2
                view.removeCallbacks(this)

                val event = view.o1 ?: return
                // Only the first pointer's tool type is checked. A mouse event is resent unless it
                // is HOVER_EXIT or UP, and any other tool's event unless it is UP. For example, a
                // mouse HOVER_ENTER goes back as HOVER_MOVE, and a finger DOWN goes back as MOVE.
                val hasPointerInput = event.getToolType(0) == MotionEvent.TOOL_TYPE_MOUSE
                val action = event.actionMasked
                val isPointerInput = if (hasPointerInput) {
                    (action != MotionEvent.ACTION_HOVER_EXIT && action != MotionEvent.ACTION_UP)
                } else {
                    (action != MotionEvent.ACTION_UP)
                }
                if (isPointerInput) {
                    // Resend the last event as a hover move or a plain move
                    val motionEventAction =
                        if (action == MotionEvent.ACTION_HOVER_MOVE || action == MotionEvent.ACTION_HOVER_ENTER) {
                            MotionEvent.ACTION_HOVER_MOVE
                        } else {
                            MotionEvent.ACTION_MOVE
                        }
                    (runner as q_2).C(event, motionEventAction, (runner).p1, false)
                }
            }
            3 -> {
                (runner as BatchedUpdate).scheduled = false
                (runner).dispatcher.dispatch(runner)
            }
            2 -> {
                val settler = runner as SheetStateSettler

                // While M exists and continueSettling() is true, settleToState is called again.
                // Once settling stops with L still STATE_SETTLING, K gets the target state.
                settler.posted = false
                val behavior = settler.behavior

                val dragHelper = behavior.M
                if (dragHelper != null && dragHelper.continueSettling()) {
                    settler.settleToState(settler.targetState)
                } else if (behavior.L == BottomSheetBehavior.STATE_SETTLING) {
                    behavior.K(settler.targetState)
                }
            }
            14 -> {
                val scheduler = runner as TaskScheduler
                // it will loop over the queue until no more tasks available.
                while (true) {
                    // nextTask runs under the scheduler's monitor, and a null result ends both the
                    // loop and run. A task with a null queue makes !! throw.
                    val task = synchronized(scheduler) {
                        scheduler.nextTask()
                    } ?: return
                    val queue = task.queue!!
                    // Checked once per task. startNanos is read only in the loggable branches, so
                    // -1 is never used.
                    val loggable: Boolean = TaskScheduler.logger.isLoggable(Level.FINE)
                    val startNanos: Long
                    if (loggable) {
                        startNanos = System.nanoTime()
                        a_2.a(task, queue, "starting")
                    } else {
                        startNanos = -1L
                    }
                    try {
                        try {
                            TaskScheduler.runTask(scheduler, task)
                        } catch (e: Throwable) {
                            // Hand the loop back to the executor before failing
                            (scheduler.backend.c as ThreadPoolExecutor).execute(this)
                            throw e
                        }
                    } catch (e: Throwable) {
                        // The same throwable arrives here after the resubmission above. The
                        // elapsed time is logged when FINE is on, and the rethrow ends run.
                        if (loggable) {
                            a_2.a(
                                task, queue, "failed a run in " + a_2.i(
                                    System.nanoTime() - startNanos
                                )
                            )
                        }
                        throw e
                    }
                    if (loggable) {
                        a_2.a(
                            task, queue, "finished run in " + a_2.i(
                                System.nanoTime() - startNanos
                            )
                        )
                    }
                }
            }
            1 -> {
                (runner as Analytics).e = null
            }
            15 -> {
                runner as MenuDelegate
                // Bit 0x1 maps to panel 0 and bit 0x1000 to panel 108, so 0x1001 invalidates both.
                // Any other bits are dropped when the mask is zeroed.
                if (runner.invalidateFeatures and 0x00000001 != 0) {
                    runner.invalidatePanelMenu(0)
                }
                if (runner.invalidateFeatures and 0x00001000 != 0) {
                    runner.invalidatePanelMenu(108)
                }
                runner.invalidatePosted = false
                runner.invalidateFeatures = 0
            }
            else -> {
                runner as SessionMonitor
                if (runner.foreground && runner.paused) {
                    // Clearing foreground makes a repeat run with the same state skip this block.
                    runner.foreground = false
                    val currentSession: String = "\$ae_session"
                    try {
                        val now = System.currentTimeMillis()

                        val startSessionTimeMillis = (now - SessionMonitor.sessionStartTime).toDouble()

                        val bgSessionDurationLowerBoundInMillis = runner.config.minSessionDuration
                        val bgSessionDurationUpperBoundInMillis = runner.config.sessionTimeout
                        // Only lengths in the range from minSessionDuration up to but not
                        // including sessionTimeout are reported, rounded to tenths of a second:
                        // 12,345 ms gives 12.345, times 10 is 123.45, rounded to 123, giving 12.3.
                        if (startSessionTimeMillis >= bgSessionDurationLowerBoundInMillis && startSessionTimeMillis < bgSessionDurationUpperBoundInMillis) {
                            val startSessionTime: Double =
                                (Math.round((startSessionTimeMillis / 1000.0) * 10.0) / 10.0)
                            val sessionProperties = JSONObject()
                            sessionProperties.put("\$ae_session_length", startSessionTime)
                            runner.tracker.people.increment("\$ae_total_app_sessions", 1.0)
                            runner.tracker.people.increment("\$ae_total_app_session_length", startSessionTime)
                            runner.tracker.trackAutomatic(currentSession, sessionProperties, true)
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    // A JSONException skips only the tracking, so the flush step and applyPending
                    // still run.
                    val mixpanel: EventTracker = runner.tracker
                    if (mixpanel.settings.flushOnBackground) mixpanel.flush()
                    mixpanel.updates.applyPending()
                }
            }
        }
    }

    /**
     * Under the close lock this returns early unless b() is true, f flips from true to false and
     * no transaction is open. Each observer in j then gets the same id set.
     */
    private fun notifyInvalidatedTables() {

        var invalidatedTableIds: Set<Int> = emptySet()
        val dbObserver = runner as k_2
        val closeLock: Lock = dbObserver.a.`getCloseLock$room_runtime_release`()
        closeLock.lock()
        try {
            if (!dbObserver.b()) {
                return
            }
            if (!dbObserver.f.compareAndSet(true, false)) {
                // no pending refresh
                return
            }
            if (dbObserver.a.inTransaction()) {
                return
            }
            val db = (dbObserver.a.openHelper as g_2).a()
            // endTransaction sits in finally, so it runs even when the query throws.
            db.beginTransaction()
            try {
                invalidatedTableIds = queryInvalidatedTableIds()
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }
        } catch (ex: IllegalStateException) {
            // may happen if db is closed. just log.
            Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", ex)
            // On failure the set stays empty, so no observer is called.
            invalidatedTableIds = emptySet()
        } catch (ex: SQLiteException) {
            Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", ex)
            invalidatedTableIds = emptySet()
        } finally {
            closeLock.unlock()
        }

        if (invalidatedTableIds.isNotEmpty()) {
            synchronized((dbObserver).j) {
                val it2 = (dbObserver).j.iterator()
                while (it2.hasNext()) {
                    val entry = it2.next() as Map.Entry<*, *>
                    (entry.value as j_2).a(invalidatedTableIds)
                }
            }
        }
    }

    /**
     * Collects the first column of each row marked invalidated, and the set drops duplicate ids.
     * Only when some id is found is h required and executed; a null h then throws
     * IllegalStateException.
     */
    fun queryInvalidatedTableIds(): Set<Int> {
        val dbObserver = runner as k_2
        val invalidatedTableIds = buildSet<Int> {
            val cursor: Cursor = dbObserver.a.query(
                SqlQuery("SELECT * FROM room_table_modification_log WHERE invalidated = 1;")
            )
            cursor.use { cursor ->
                while (cursor.moveToNext()) {
                    val tableId: Int = cursor.getInt(0)
                    add(tableId)
                }
            }
        }
        if (invalidatedTableIds.isNotEmpty()) {
            checkNotNull(dbObserver.h) { "Required value was null." }
            val statement = requireNotNull(dbObserver.h) { "Required value was null." }
            statement.execute()
        }
        return invalidatedTableIds
    }

}
