/*
 * Result message that carries a picked contact's URI as a string.
 */
package biz.welrodor.app

class ContactPicked(val contactUriString: String) : NavigationMessageWithResult()
