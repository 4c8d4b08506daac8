package account

import biz.welrodor.app.network.api.AccountApi
import biz.welrodor.app.network.dto.AccountResponse
import biz.welrodor.common.storage.api.entity.ApiResponse

/**
 * Возвращает данные аккаунта в случае успеха или ошибку.
 */
internal suspend fun fetchAccount(accountApi: AccountApi): ApiResponse<AccountResponse> =
    accountApi.getAccount()
