/*
 * Exception carrying the numeric error code of a failed purchase consumption.
 */
package biz.welrodor.app.gateway.credits

class ConsumeException(val errorCode: Int) :
    Exception("Can't consume a purchase. Error code: $errorCode")
