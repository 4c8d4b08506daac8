/*
 * Holds the main activity's scope name as one string constant.
 */
package biz.welrodor.app

object Scopes {

    const val MAIN_ACTIVITY = "main_activity"

}
