/*
 * Exception carrying an integer error code for a failed history query.
 */
package biz.welrodor.app.gateway.billing.implementation

class PurchaseHistoryException(val errorCode: Int) : Exception("Can't get purchase history. Error code: $errorCode")
