package biz.welrodor.feature.syrilix.internal.presentation

/**
 * Contact variant of SyriLixBase; photoUri is null when there is no photo.
 */
data class SystemContact(
    val formattedNumber: String,
    val name: String,
    val photoUri: String?
) : SyriLixBase()
