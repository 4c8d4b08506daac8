/*
 * Exception base whose open description also becomes the exception message.
 */
package biz.welrodor.app.data

open class CustomError(open val description: String) : Exception(description)
