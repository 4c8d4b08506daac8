package biz.welrodor.app.di

/**
 * Scopes container to reuse the scope
 */

object Scopes {
    /**
     * Scope name. Use to reuse an instance within MainActivity context
     */
    const val MAIN_ACTIVITY = "main_activity"
}
