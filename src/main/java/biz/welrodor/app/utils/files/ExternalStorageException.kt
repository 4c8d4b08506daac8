package biz.welrodor.app.utils.files

/**
 * The app's external storage can't be used, so no file can be made there.
 */
class ExternalStorageException : Exception("External storage is not available")
