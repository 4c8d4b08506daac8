package account

import io.reactivex.Single

private class InsertBalanceAndReturn(private val service: BalanceServiceImpl): (Int) -> Single<Int> {

    /**
     * Emits the balance only after the insert completes; if the insert fails, its error is emitted
     * instead.
     */
    override fun invoke(balance: Int): Single<Int> = service.insertBalance(balance).andThen(Single.just(balance))
}
