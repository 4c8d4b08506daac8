package biz.welrodor.app.ui.debug_menu

/**
 * The debug menu's servers, as the debug service names them.
 */
typealias ServerName = debug.ServerName
