/*
 * Single-method service for asking the user to review the app.
 */
package biz.welrodor.app.services.review

interface ReviewRequestService {

    fun askForReview()
}
