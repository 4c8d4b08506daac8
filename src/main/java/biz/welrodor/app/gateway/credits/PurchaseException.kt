/*
 * Exception carrying the numeric error code of a failed purchase flow.
 */
package biz.welrodor.app.gateway.credits

class PurchaseException(val errorCode: Int) :
    Exception("Purchase flow exception. Error code: $errorCode")
