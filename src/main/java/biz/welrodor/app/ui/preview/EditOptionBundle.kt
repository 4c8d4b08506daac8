/*
 * Carries the single flag that decides whether the preview screen offers an edit button.
 */
package biz.welrodor.app.ui.preview

data class EditOptionBundle(
    val isEditButtonVisible: Boolean
)
