/*
 * Builds a new GetDocumentPositionInPreviewInteractor on each invoke for Koin. The
 * ParameterProvider argument is ignored, so every instance is created without arguments.
 */
package biz.welrodor.app.domain

import biz.welrodor.app.domain.preview.GetDocumentPositionInPreviewInteractor
import org.koin.dsl.context.ParameterProvider

internal object GetDocumentPositionInPreviewInteractorFactory :
    Function1<ParameterProvider, GetDocumentPositionInPreviewInteractor> {
    override fun invoke(it: ParameterProvider): GetDocumentPositionInPreviewInteractor =
        GetDocumentPositionInPreviewInteractor()
}
