/*
 * Singleton function object that returns an empty parameter map whenever invoked.
 */
package biz.welrodor.app.domain

object CreditsPackEmptyArgs : ()->Map<String, Any?>{
        override fun invoke(): Map<String, Any?> {
            return emptyMap<String, Any?>()
        }
    }
