/*
 * Navigation message for a result, inheriting a settable, nullable sender id.
 */
package biz.welrodor.app.navigation

class OpenCamera : NavigationMessageForResult()
