/*
 * Navigation message for a contact result, inheriting a settable, nullable sender id.
 */
package biz.welrodor.app.navigation

class OpenContacts : NavigationMessageForResult()
