/*
 * Exception carrying the error code when sku details cannot be fetched.
 */
package biz.welrodor.app.gateway.credits

class SkuDetailsException(val errorCode: Int) :
    Exception("Can't get sku details. Error code: $errorCode")
