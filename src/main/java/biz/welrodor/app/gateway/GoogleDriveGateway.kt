/*
 * Downloads a Google Drive file into local storage and returns it as a file URI string, while
 * publishing sign-in state, a loading flag and download percentage through relays.
 * initDriveResourceClient must run after a successful sign-in before getFileUriString can succeed;
 * until then both Drive steps fail with IllegalStateException. getFileUriString first fetches the
 * file's metadata, then opens the file read-only with a callback that reports progress and, once
 * the contents arrive, copies them into a file created by fileGateway. The clients and relays are
 * shared across calls, so concurrent downloads all feed the same isLoading and progress streams.
 */
package biz.welrodor.app.gateway

import android.content.Context
import android.net.Uri
import biz.welrodor.app.extension.copyInputStreamToFile
import biz.welrodor.app.utils.files.ExternalStorageException
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.drive.Drive
import com.google.android.gms.drive.DriveClient
import com.google.android.gms.drive.DriveContents
import com.google.android.gms.drive.DriveFile
import com.google.android.gms.drive.DriveId
import com.google.android.gms.drive.DriveResourceClient
import com.google.android.gms.drive.Metadata
import com.google.android.gms.drive.events.ListenerToken
import com.google.android.gms.drive.events.OpenFileCallback
import com.google.android.gms.tasks.Task
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class GoogleDriveGateway constructor(
    private val context: Context,
    private val fileGateway: FileGateway
) {

    companion object {
        private const val DEFAULT_IS_LOADING = false
        private const val DEFAULT_PROGRESS = 0
        private const val MAX_PROGRESS = 100
        private const val PERCENTAGE_COEFFICIENT = 100

        private const val EXTENSION_DIVIDER = "."
        private const val DEFAULT_GOOGLE_DRIVE_DOCUMENT_NAME = "Document"
    }

    private var driveResourceClient: DriveResourceClient? = null
    private var driveClient: DriveClient? = null
    private var downloadTask: Task<ListenerToken>? = null

    /**
     * Starts with no value, so subscribers of isInitialized() wait until sign-in either succeeds
     * or fails; isLoading and progress start at false and 0 instead.
     */
    private val isInitialized: BehaviorRelay<Boolean> = BehaviorRelay.create()
    private val isLoading: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(DEFAULT_IS_LOADING)
    private val progress: BehaviorRelay<Int> = BehaviorRelay.createDefault(DEFAULT_PROGRESS)

    fun initDriveResourceClient(signInAccount: GoogleSignInAccount) {
        driveResourceClient = Drive.getDriveResourceClient(context, signInAccount)
        driveClient = Drive.getDriveClient(context, signInAccount)
        isInitialized.accept(true)
    }

    fun signInFailed() {
        // Skips a repeated false so observers are not notified twice; a false that follows a true,
        // or comes first, is still emitted.
        if (isInitialized.hasValue() && isInitialized.value == false) return

        isInitialized.accept(false)
    }

    fun isInitialized(): Observable<Boolean> = isInitialized.hide()
    fun isLoading(): Observable<Boolean> = isLoading.hide()
    fun getProgress(): Observable<Int> = progress.hide()

    fun getFileUriString(driveId: DriveId): Single<String> =
        getFileMeta(driveId)
            .flatMap { metadata ->
                downloadFile(driveId, metadata)
            }
            .map(Uri::toString)

    fun abortFileDownload() {
    }

    private fun getFileMeta(driveId: DriveId): Single<Metadata> =
        Single.create<Metadata> { emitter ->
            val result = driveResourceClient
                ?.getMetadata(driveId.asDriveFile())
                ?.addOnSuccessListener { emitter.onSuccess(it) }
                ?.addOnFailureListener { emitter.onError(it) }

            // result is null only when driveResourceClient is null, because each later call is a
            // safe call on it; the emitter then fails instead of never completing.
            if (result == null) {
                emitter.onError(IllegalStateException("Drive resource client is not initialized"))
            }
        }
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())

    private fun downloadFile(driveId: DriveId, metadata: Metadata): Single<Uri> =
        Single.create<Uri> { emitter ->
            isLoading.accept(true)

            val callback = object : OpenFileCallback() {
                override fun onError(e: Exception) {
                    Timber.e(e)
                    emitter.onError(e)
                    isLoading.accept(false)
                }

                override fun onProgress(bytesDownloaded: Long, bytesExpected: Long) {
                    // Integer math that multiplies first: 2500 of 10000 bytes gives 2500 * 100 /
                    // 10000 = 25, whereas dividing first would give 0.
                    val percentage =
                        (bytesDownloaded * PERCENTAGE_COEFFICIENT / bytesExpected).toInt()
                    Timber.d("Loading progress: $percentage percent")
                    progress.accept(percentage)
                }

                override fun onContents(driveContents: DriveContents) {
                    progress.accept(MAX_PROGRESS)
                    isLoading.accept(false)
                    // Only ExternalStorageException is passed to the emitter as an error; the
                    // finally block clears loading and discards the Drive contents whether the
                    // copy succeeded or not.
                    try {

                        // Prefers the original file name, then the default name with the extension
                        // (extension pdf gives Document.pdf), and otherwise plain Document.
                        val filename = when {
                            metadata.originalFilename.isNotEmpty() -> metadata.originalFilename
                            metadata.fileExtension.isNotEmpty() -> "$DEFAULT_GOOGLE_DRIVE_DOCUMENT_NAME$EXTENSION_DIVIDER${metadata.fileExtension}"
                            else -> DEFAULT_GOOGLE_DRIVE_DOCUMENT_NAME
                        }

                        val file = fileGateway.createFile(filename)
                        file.copyInputStreamToFile(driveContents.inputStream)

                        val uri = Uri.fromFile(file)
                        emitter.onSuccess(uri)
                    } catch (e: ExternalStorageException) {
                        emitter.onError(e)
                    } finally {
                        isLoading.accept(false)
                        driveResourceClient?.discardContents(driveContents)
                    }
                }
            }
            // let returns Unit, so task is non-null whenever openFile was reached; it is null only
            // when there is no client.
            val task = driveResourceClient
                ?.openFile(driveId.asDriveFile(), DriveFile.MODE_READ_ONLY, callback)
                ?.let { downloadTask = it }

            if (task == null) {
                emitter.onError(IllegalStateException("Drive resource client is not initialized"))
            }
        }
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
}
