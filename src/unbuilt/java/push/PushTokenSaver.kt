/*
 * Rx Action that, when run, saves one given token through the service's pushTokenMapper.
 */
package push

import io.reactivex.functions.Action

internal class PushTokenSaver(
    private val service: FirebaseServiceImpl,
    private val newToken: String,
) : Action {

    override fun run() {
        service.pushTokenMapper.saveToken(newToken)
    }
}
