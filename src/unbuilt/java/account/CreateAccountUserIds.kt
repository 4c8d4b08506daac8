/*
 * A callable that makes the service's userIdsService create new user IDs.
 */
package account

private class CreateAccountUserIds(private val service: BalanceServiceImpl): () -> Unit {

    override fun invoke() {

        service.userIdsService.createNewUserIds()
    }
}
