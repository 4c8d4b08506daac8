/*
 * Converts each domain InfoState into one InfoViewState and emits it to the downstream collector.
 * The loading flag and app version pass through unchanged. The subscription field selects the
 * screen variant: shared action instances for contact, dismiss, retry and reload; a summary or
 * combo card formatted with the view model's stateMapper; or an error message produced by
 * ErrorMessageMapper from the exception.
 */
package biz.welrodor.feature.info.internal.presentation

import biz.welrodor.stylekit.R
import errors.ErrorMessageMapper
import kotlinx.coroutines.flow.FlowCollector

internal class StateMapCollector(

    val upstream: FlowCollector<InfoViewState>,

    val viewModel: InfoViewModel

) : FlowCollector<model.InfoState> {

    override suspend fun emit(value: model.InfoState) {
        val infoState = value
        val stateMapper = viewModel.stateMapper
        val isLoading = infoState.isLoading
        // The summary and combo cases format expiry and title the same way and differ only in the
        // title resource: send for the summary, send-and-receive for the combo.
        return upstream.emit(
            InfoViewState(
                isLoading,
            when (val subscription = infoState.subscription) {
                is model.ContactState -> ContactAction.INSTANCE
                is model.DismissState -> DismissAction.INSTANCE
                is model.GetComboSubscription -> ComboSubscriptionSummary(
                    InfoStateMapper.formatExpirationDate(stateMapper, subscription.expirationDate),
                    InfoStateMapper.formatTitle(
                        stateMapper,
                        R.string.info_title_send,
                        stateMapper.getPeriodName(subscription.productId)
                    )
                )
                is model.ComboSubscription -> {
                    // A null number skips the formatter and stays null.
                    val number = subscription.number?.let { phoneNumber ->
                        stateMapper.phoneFormatter.format(phoneNumber)
                    }
                    // Any non-null domain error becomes the same fixed provision-error text, so
                    // the error's own content never reaches the screen.
                    val numberError =
                        if (subscription.error != null) stateMapper.resources.getString(R.string.info_number_provision_error) else null
                    // The card is visible when either text is non-blank. A blank formatted number
                    // with no error hides it, while a null number with an error shows it.
                    ComboSubscription(
                        InfoStateMapper.formatExpirationDate(stateMapper, subscription.expirationDate),
                        InfoStateMapper.formatTitle(
                            stateMapper,
                            R.string.info_title_send_and_receive,
                            stateMapper.getPeriodName(subscription.productId)
                        ),
                        number,
                        numberError,
                        !number.isNullOrBlank() || !numberError.isNullOrBlank()
                    )
                }
                is model.RetryState -> RetryAction.INSTANCE
                is model.ReloadState -> ReloadAction.INSTANCE
                is model.ErrorState -> ErrorState(
                    ErrorMessageMapper.map(
                        stateMapper.errorResources,
                        subscription.exception
                    ).message
                )
            },
                infoState.appVersion
            )
        )
    }
}
