/*
 * Service implementation that forwards askForReview to the given ReviewRequestHelper.
 */
package biz.welrodor.app.services.review

class ReviewRequestServiceImpl(
        private val helper: ReviewRequestHelper
) : ReviewRequestService {

    override fun askForReview() {
        helper.askForReview()
    }
}
