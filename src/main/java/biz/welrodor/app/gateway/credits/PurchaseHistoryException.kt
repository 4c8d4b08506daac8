/*
 * Exception carrying the error code when purchase history cannot be fetched.
 */
package biz.welrodor.app.gateway.credits

class PurchaseHistoryException(val errorCode: Int) :
    Exception("Can't get purchase history. Error code: $errorCode")
