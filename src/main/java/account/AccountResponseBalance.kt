/*
 * A function object that returns the balance field of an account response.
 */
package account

import biz.welrodor.app.network.dto.AccountResponse

private object AccountResponseBalance : (AccountResponse) -> Any? {

    override fun invoke(response: AccountResponse): Any? {

        return response.balance
    }
}
