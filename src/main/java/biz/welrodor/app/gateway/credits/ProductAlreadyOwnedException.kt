/*
 * Exception with no message or error code; only its type distinguishes it.
 */
package biz.welrodor.app.gateway.credits

class ProductAlreadyOwnedException : Exception()
