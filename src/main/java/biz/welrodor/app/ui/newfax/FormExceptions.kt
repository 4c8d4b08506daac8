package biz.welrodor.app.ui.newfax

/**
 * Why the new fax can't be sent yet.
 */
class EmptyPhoneNumberException : Exception()

/**
 * These are reported together in one list, so one check can raise several.
 */
class EditModeException : Exception()

class EmptyDocumentListException : Exception()
