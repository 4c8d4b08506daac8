/*
 * Navigation message for a Drive result, inheriting a settable, nullable sender id.
 */
package biz.welrodor.app.navigation

class OpenGoogleDrivePicker : NavigationMessageForResult()
