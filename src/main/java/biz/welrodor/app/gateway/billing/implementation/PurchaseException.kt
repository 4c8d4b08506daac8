/*
 * Exception carrying an integer error code for a failed purchase flow.
 */
package biz.welrodor.app.gateway.billing.implementation

class PurchaseException(val errorCode: Int) : Exception("Purchase flow exception. Error code: $errorCode")
