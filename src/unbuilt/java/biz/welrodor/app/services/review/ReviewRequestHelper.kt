package biz.welrodor.app.services.review

import android.app.Activity

import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.a_2
import com.google.android.play.core.review.b

class ReviewRequestHelper {

    private var activity: Activity? = null
    private var manager: a_2? = null
    private var reviewInfo: ReviewInfo? = null

    /**
     * Does nothing until initReviews has set an activity and its review info request has
     * succeeded.
     */
    fun askForReview() {
        if (reviewInfo == null || activity == null || manager == null)
            return

        manager?.let {
            val flow = it.a(activity!!, reviewInfo!!)
            // Failures are only logged; completion says nothing about whether the dialog appeared.
            flow?.b { error -> error.printStackTrace() }
                    ?.a {
                        timber.log.a_2.a("The review request flow has finished. But we don't know if the review dialog was shown or a user has reviewed.")
                    }
        }
    }

    /**
     * Drops the activity reference; askForReview is a no-op until initReviews runs again.
     */
    fun detach() {
        manager = null
        reviewInfo = null
        activity = null
    }

    /**
     * Review info loads asynchronously, so askForReview before it arrives does nothing.
     */
    fun initReviews(activity: Activity) {
        this.activity = activity
        manager = b.a(activity)
        manager?.b()?.a { task ->
            if (task.h()) {
                reviewInfo = task.f()
            } else {
                task.e()?.printStackTrace()
            }
        }
    }
}
