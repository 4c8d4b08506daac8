package account

import biz.welrodor.app.network.api.AccountApi
import biz.welrodor.app.network.dto.AccountRequest
import biz.welrodor.common.storage.api.entity.ApiResponse

/** Создает аккаунт на сервере. Возвращает ошибку, если создать аккаунт не удалось. */
internal suspend fun createAccount(
    accountApi: AccountApi,
    analyticsAccountInfo: AnalyticsAccountInfo
): ApiResponse<Unit> = accountApi.createAccount(
    AccountRequest(
        appsflyerId = analyticsAccountInfo.appsflyerId,
        idfa = analyticsAccountInfo.idfa,
        firebaseId = analyticsAccountInfo.firebaseId,
        testAccount = false
    )
)
