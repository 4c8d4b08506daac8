package deletion

import biz.welrodor.app.domain.account.DeleteAccountInteractor
import io.reactivex.Completable

/**
 * Deletes the account on the server and everything the app keeps of it.
 */
class DeleteAccountService(private val deleteAccountInteractor: DeleteAccountInteractor) {

    /**
     * defer runs the deletion at each subscribe, not when delete() is called, so a retry deletes
     * again.
     */
    fun delete(): Completable = Completable.defer { deleteAccountInteractor.execute() }
}
