/*
 * A function object that returns the value field of a balance entity.
 */
package account

import biz.welrodor.app.entity.BalanceEntity

private object BalanceEntityValue : (BalanceEntity) -> Any? {

    override fun invoke(entity: BalanceEntity): Any? {

        return entity.value
    }
}
