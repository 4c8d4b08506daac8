package biz.welrodor.app.extension

/**
 * Cuts the string to maxLength characters, the last of them an ellipsis.
 */
fun String.ellipsize(maxLength: Int): String =
    if (length <= maxLength) this else take(maxLength - 1) + "…"
