/*
 * Contact phone data; name and photo default to empty.
 */
package biz.welrodor.app.interactors.contacts

data class ContactData(
    val phone: String,
    val phoneCode: String,
    val name: String = "",
    val photoUri: String = ""
) {

    /**
     * True with no name and no photo, or when name equals phone.
     */
    fun isPhoneOnly() = name.isEmpty() && photoUri.isEmpty() || name.isNotEmpty() && name == phone

}
