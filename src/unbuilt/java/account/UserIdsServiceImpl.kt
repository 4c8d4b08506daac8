/*
 * Supplies account identifiers from the repository and creates new ones when none are current.
 * When the service is built, it calls updateBackup if the repository reports no backup.
 */
package account

import biz.welrodor.app.repository.user.UserIdRepository
import biz.welrodor.app.utils_legacy.data.AccountInfo
import com.jakewharton.rxrelay2.BehaviorRelay

class UserIdsServiceImpl(
    private val userIdRepository: UserIdRepository
) : UserIdsService {

    private val userIdsSubject: BehaviorRelay<AccountInfo> = BehaviorRelay.create()

    init {
        if (userIdRepository.getHasBackup().not()) {
            userIdRepository.updateBackup()
        }
    }

    override fun getAccountInfo(): AccountInfo {
        return userIdRepository.getCurrentUserIds() ?: userIdRepository.createNewUserIds()
    }

}
