/*
 * Holds an id paired with a default position.
 */
package biz.welrodor.app.domain.credits

data class Tweak(
    val id: String,
    val defaultPosition: Int
)
