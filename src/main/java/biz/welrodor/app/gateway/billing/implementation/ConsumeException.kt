/*
 * An internal exception for a purchase that cannot be consumed, with the error code in its
 * message.
 */
package biz.welrodor.app.gateway.billing.implementation

internal class ConsumeException internal constructor(val errorCode: Int) :
    Exception("Can't consume a purchase. Error code: $errorCode")
