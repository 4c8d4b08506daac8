package account

/** Passes balance value into relay. */
private class RequestBalanceRelay(private val service: BalanceServiceImpl): (Int?) -> Unit {

    /**
     * A null balance is passed to the relay as is.
     */
    override fun invoke(balance: Int?) {

        service.balanceRelay.accept(balance)
    }
}
