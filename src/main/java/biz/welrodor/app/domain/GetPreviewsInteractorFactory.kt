/*
 * Creates a fresh GetPreviewsInteractor on each invoke and ignores whatever parameters Koin
 * supplies.
 */
package biz.welrodor.app.domain

import biz.welrodor.app.domain.preview.GetPreviewsInteractor
import org.koin.dsl.context.ParameterProvider

internal object GetPreviewsInteractorFactory : Function1<ParameterProvider, GetPreviewsInteractor> {
    override fun invoke(it: ParameterProvider): GetPreviewsInteractor = GetPreviewsInteractor()
}
