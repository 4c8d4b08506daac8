/*
 * Reads the saved email from AccountDataPort, returning an empty string both when none is stored
 * and when the read throws.
 */
package biz.welrodor.feature.info.internal.domain.usecase.account

import biz.welrodor.feature.info.internal.domain.port.AccountDataPort

internal class GetSavedEmailUseCase(
    private val accountDataPort: AccountDataPort
) {
    suspend operator fun invoke() = try {
        accountDataPort.getSavedEmail() ?: ""
    } catch (error: Exception) {
        ""
    }
}
