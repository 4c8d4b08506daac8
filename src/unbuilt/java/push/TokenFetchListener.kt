/*
 * Bridges a Firebase token Task to an Rx SingleEmitter. A successful task with a non-null token
 * emits that token, and every other outcome signals an error.
 */
package push

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import io.reactivex.SingleEmitter
import logging.AppLogHolder

internal class TokenFetchListener(
    private val emitter: SingleEmitter<String>,
) : OnCompleteListener<String> {

    override fun onComplete(task: Task<String>) {
        try {
            if (!task.isSuccessful) {
                AppLogHolder.writer.error(task.exception.toString())
                emitter.onError(Throwable(task.exception))
            } else {
                val token = task.result

                if (token != null) {
                    AppLogHolder.push {
                        "getTokenFromFCM $token"
                    }
                    emitter.onSuccess(token)
                } else {
                    // A task that succeeds with a null result is still reported as an error.
                    emitter.onError(Throwable(task.exception))
                }
            }
        } catch (e: Exception) {
            // Exceptions thrown while reading the task or calling the emitter are passed to the
            // emitter.
            emitter.onError(e)
        }
    }
}
