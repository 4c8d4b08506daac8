package biz.welrodor.app

/**
 * Request for a Drive file; the answer comes back as GoogleDriveDocumentPicked.
 */
class OpenGoogleDrivePicker : NavigationMessageForResult()
