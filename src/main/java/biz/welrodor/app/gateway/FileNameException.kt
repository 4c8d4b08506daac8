/*
 * Exception subclass that carries only a message string and no cause.
 */
package biz.welrodor.app.gateway

class FileNameException(
    message: String
) : Exception(message)
