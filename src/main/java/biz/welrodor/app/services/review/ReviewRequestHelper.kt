/*
 * Wraps the Play in-app review flow for one activity. initReviews stores the activity, creates a
 * ReviewManager and asynchronously requests a ReviewInfo; askForReview launches the flow with that
 * ReviewInfo; detach drops all three references. The ReviewInfo is set only when the request task
 * succeeds, so askForReview has an effect only after that.
 */
package biz.welrodor.app.services.review

import android.app.Activity

import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory

class ReviewRequestHelper {

    private var activity: Activity? = null
    private var manager: ReviewManager? = null
    private var reviewInfo: ReviewInfo? = null

    fun askForReview() {
        // Returns silently if initReviews never ran, after detach, or while the ReviewInfo request
        // is still pending or has failed.
        if (reviewInfo == null || activity == null || manager == null)
            return

        manager?.let {
            val flow = it.launchReviewFlow(activity!!, reviewInfo!!)
            flow?.addOnFailureListener { error -> error.printStackTrace() }
                    ?.addOnCompleteListener {
                        timber.log.Timber.d("The review request flow has finished. But we don't know if the review dialog was shown or a user has reviewed.")
                    }
        }
    }

    fun detach() {
        manager = null
        reviewInfo = null
        activity = null
    }

    fun initReviews(activity: Activity) {
        this.activity = activity
        manager = ReviewManagerFactory.create(activity)
        manager?.requestReviewFlow()?.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                reviewInfo = task.result
            } else {
                task.exception?.printStackTrace()
            }
        }
    }
}
