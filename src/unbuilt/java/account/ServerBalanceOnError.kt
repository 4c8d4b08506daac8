package account

import io.reactivex.Single

/**
 * An error fallback that replaces any failure with a new balance request to the server.
 */
private class ServerBalanceOnError(private val service: BalanceServiceImpl): (Throwable) -> Single<Int> {

    override fun invoke(error: Throwable): Single<Int> = service.getBalanceFromServer()
}
