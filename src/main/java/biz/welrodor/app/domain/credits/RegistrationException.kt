/*
 * Exception type with no message or cause, declared for credits.
 */
package biz.welrodor.app.domain.credits

class RegistrationException : Exception()
