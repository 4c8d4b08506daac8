package faxes

/**
 * What a history load may use: the contacts, for the recipients' names and photos, only when the
 * app has the permission to read them.
 */
data class FaxesHistoryRequest(val isContactsPermissionGranted: Boolean)
