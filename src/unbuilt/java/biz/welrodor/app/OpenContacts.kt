package biz.welrodor.app

/**
 * Request for a contact; the answer comes back as ContactPicked.
 */
class OpenContacts : NavigationMessageForResult()
