/*
 * Queries the Koin bean registry for SetBestCreditsPackInteractor definitions registered under the
 * stored name. It returns the resulting list on every invoke.
 */
package biz.welrodor.app.domain

import biz.welrodor.app.domain.credits.SetBestCreditsPackInteractor
import org.koin.KoinContext
import org.koin.core.bean.BeanDefinition

internal class SetBestCreditsPackByName(

    private val koinContext: KoinContext,

    private val name: String

) : Function0<List<BeanDefinition<*>>> {
    override fun invoke(): List<BeanDefinition<*>> =
        koinContext.beanRegistry.searchByName(name, SetBestCreditsPackInteractor::class)
}
