/*
 * Schedules a JobScheduler job per purchase and reports each job's outcome back to it through a
 * local broadcast. addJob stores the purchase as JSON in the job extras and records it in the
 * shared jobs set. onStartJob decodes it, registers a receiver for that purchase, and hands the
 * purchase to PurchaseJobIntentService. The service calls CreditsGateway.addFailedCredits and
 * broadcasts a finished action holding the purchase and a reschedule flag. The matching receiver
 * then ends the job, and the purchase stays in jobs until a run succeeds, so addJob skips it while
 * it is pending.
 */
package biz.welrodor.app

import android.app.job.JobInfo
import android.app.job.JobParameters
import android.app.job.JobScheduler
import android.app.job.JobService
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.PersistableBundle
import android.support.v4.app.JobIntentService
import android.support.v4.content.LocalBroadcastManager

import biz.welrodor.app.domain.purchase.Purchase
import biz.welrodor.app.gateway.credits.CreditsGateway

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

import org.koin.android.ext.android.inject

import timber.log.Timber

class PurchaseJobScheduler : JobService() {

    private val moshi: Moshi by inject()

    /**
     * Built when the service is constructed, so the lazily injected Moshi is resolved at that
     * moment.
     */
    private val adapter: JsonAdapter<Purchase> = moshi.adapter(Purchase::class.java)

    var filter: IntentFilter = IntentFilter(ACTION_PROCESSING_FINISHED)

    override fun onStartJob(params: JobParameters): Boolean {
        // The purchase travels as JSON because a PersistableBundle cannot hold a Parcelable; the
        // !! throws if the JSON decodes to null.
        val purchase = adapter.fromJson(params.extras.getString(EXTRA_PURCHASE_JSON))!!
        Timber.d("Start job for token %s", purchase.token)
        // Each run gets its own receiver bound to its params and purchase, so concurrent jobs can
        // tell their results apart.
        val receiver = CustomBroadcastReceiver(params, purchase)
        LocalBroadcastManager.getInstance(this)
                .registerReceiver(receiver, filter)
        PurchaseJobIntentService.enqueueWork(applicationContext, getStartIntent(purchase))
        // Returning true keeps the job running after this method returns, until the receiver calls
        // jobFinished.
        return true
    }

    private fun getStartIntent(purchase: Purchase): Intent =
            Intent(this, PurchaseJobIntentService::class.java).apply {
                putExtra(EXTRA_PURCHASE, purchase)
            }

    override fun onStopJob(params: JobParameters): Boolean {
        // True asks JobScheduler to run the job again if it is stopped before jobFinished is
        // called.
        return true
    }

    inner class CustomBroadcastReceiver(
            private val params: JobParameters,
            private val purchase: Purchase
    ) : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val purchase: Purchase? = intent.getParcelableExtra(EXTRA_PURCHASE)
            // Every registered receiver sees each finished broadcast, and only the one whose
            // purchase equals the broadcast purchase reacts.
            if (this.purchase == purchase) {
                LocalBroadcastManager.getInstance(context).unregisterReceiver(this)
                val needsReschedule = intent.getBooleanExtra(EXTRA_NEEDS_RESCHEDULE, false)
                Timber.d("Job for token %s is finished. Needs reschedule - %b",
                        this.purchase.token, needsReschedule)
                jobFinished(params, needsReschedule)
                // A purchase that needs a reschedule stays in jobs, so a repeated addJob for it
                // schedules nothing new.
                if (!needsReschedule) jobs.remove(this.purchase)
            }
        }
    }

    class PurchaseJobIntentService : JobIntentService() {

        private val creditsGateway: CreditsGateway by inject()

        override fun onHandleWork(intent: Intent) {
            // The !! throws if the intent lacks the purchase extra.
            val purchase: Purchase = intent.getParcelableExtra(EXTRA_PURCHASE)!!
            Timber.d("Add credits for token %s", purchase.token)
            // take(1) handles only the first result, and a broadcast is sent whether it succeeded
            // or failed.
            creditsGateway.addFailedCredits(purchase)
                    .take(1)
                    .subscribe { purchaseWrapper ->
                        val needsReschedule = !purchaseWrapper.isSuccessful
                        if (purchaseWrapper.isSuccessful) {
                            Timber.d("Credits successfully added for token %s",
                                    purchaseWrapper.purchase.token)
                        } else {
                            Timber.d("Can't add credits for token %s", purchase.token)
                            Timber.e(purchaseWrapper.throwable)
                        }
                        val intentResult = Intent(ACTION_PROCESSING_FINISHED).apply {
                            putExtra(EXTRA_NEEDS_RESCHEDULE, needsReschedule)
                            putExtra(EXTRA_PURCHASE, purchase)
                        }
                        LocalBroadcastManager.getInstance(this).sendBroadcast(intentResult)
                    }
        }

        companion object {

            /**
             * All work enqueued here goes under this single job ID.
             */
            private const val JOB_ID = 1000

            fun enqueueWork(context: Context, work: Intent) {
                JobIntentService.enqueueWork(context, PurchaseJobIntentService::class.java, JOB_ID, work)
            }

        }
    }

    companion object {
        private const val ACTION_PROCESSING_FINISHED = "biz.welrodor.app.action_processing_finished"
        private const val EXTRA_PURCHASE = "extra_purchase"
        private const val EXTRA_PURCHASE_JSON = "extra_purchase_json"
        private const val EXTRA_NEEDS_RESCHEDULE = "extra_needs_reschedule"
        /**
         * With the linear policy each retry waits this times the failure count, e.g. 30 s, then 60
         * s, then 90 s.
         */
        private const val DEFAULT_REPEAT_TIME_IN_MILLIS = 30 * 1000L //30 seconds
        /**
         * Shared by every instance in the process; entries are removed only when a job finishes
         * without a reschedule.
         */
        private val jobs = mutableSetOf<Purchase>()
        /**
         * Starts at 1 in each process and is not persisted.
         */
        private var jobId = 1

        fun addJob(purchase: Purchase, adapter: JsonAdapter<Purchase>, context: Context) {
            Timber.d("Add job for token %s", purchase.token)
            val purchaseJson = adapter.toJson(purchase)
            // Skips purchases already in jobs, so one purchase never has two jobs scheduled
            // through this method at once.
            if (!jobs.contains(purchase)) {
                val componentName = ComponentName(context, PurchaseJobScheduler::class.java)
                val builder = JobInfo.Builder(jobId, componentName)
                        .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                        .setRequiresDeviceIdle(false)
                        .setRequiresCharging(false)
                        .setBackoffCriteria(DEFAULT_REPEAT_TIME_IN_MILLIS, JobInfo.BACKOFF_POLICY_LINEAR)

                val jobInfo =
                        builder.setExtras(PersistableBundle().apply {
                            putString(EXTRA_PURCHASE_JSON, purchaseJson)
                        }).build()
                // The purchase is recorded before scheduling, so the receiver can later remove it
                // once the job succeeds.
                jobs.add(purchase)
                val scheduler = context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
                scheduler.schedule(jobInfo)
                Timber.d("Job for token %s successfully added", purchase.token)
                // Incremented after scheduling so the next purchase gets a new ID, e.g. the first
                // call uses 1 and the second uses 2.
                jobId++
            } else {
                Timber.d("Token %s already processing", purchase.token)
            }
        }
    }

}
