/*
 * Wraps a display-ready error message as an InfoState; toString labels it Error.
 */
package biz.welrodor.feature.info.internal.presentation

import ui.InfoState

internal data class ErrorState (
        val message: String
) : InfoState() {

    override fun toString(): String = "Error(message=$message)"
}
