/*
 * Navigation message for a document result, inheriting a settable, nullable sender id.
 */
package biz.welrodor.app.navigation

class OpenExplorerDocumentPicker : NavigationMessageForResult()
