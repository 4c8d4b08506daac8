/*
 * Navigation message for a gallery result, inheriting a settable, nullable sender id.
 */
package biz.welrodor.app.navigation

class OpenGalleryPhotoPicker : NavigationMessageForResult()
