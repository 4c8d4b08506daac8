/*
 * Carries the error code of a failed sku-details request in its message.
 */
package biz.welrodor.app.gateway.billing.implementation

class SkuDetailsException(val errorCode: Int) : Exception(
    "Can't get sku details. Error code: $errorCode"
)
