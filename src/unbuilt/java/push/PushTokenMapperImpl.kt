/*
 * Stores the push token in PushTokenRepository under a key that ends with the debug menu's server
 * name, so each server keeps its own token. It also mirrors the token through a BehaviorSubject
 * that holds the latest value.
 */
package push

import biz.welrodor.app.repository.debugmenu.DebugMenuRepository
import biz.welrodor.app.repository.push.PushTokenRepository
import io.reactivex.subjects.BehaviorSubject

/**
 * This class separates push token from different servers
 */
internal class PushTokenMapperImpl(
    private val tokenRepository: PushTokenRepository,
    debugMenuRepository: DebugMenuRepository,
) : PushTokenMapper {

    /**
     * The key is built once at construction, so a later change of server name does not change
     * where this instance reads and writes.
     */
    private val tokenKey: String = "key_firebase_token" + debugMenuRepository.getServerName()

    override val tokenSubject: BehaviorSubject<String> = BehaviorSubject.create()

    init {
        tokenSubject.onNext(tokenRepository.getPushToken(tokenKey))
    }

    override val token: String? get() = tokenRepository.getPushToken(tokenKey)

    override fun saveToken(token: String) {
        tokenRepository.setPushToken(tokenKey, token)
        // The token is saved before it is emitted, so subscribers can already read it through
        // token.
        tokenSubject.onNext(token)
    }
}
