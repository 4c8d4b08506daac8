// Stand-in for Koin 0.9's ParameterProvider (not served): the parameters a definition is given.
package org.koin.dsl.context

import org.koin.core.parameter.ParametersHolder

class ParameterProvider(val parameters: ParametersHolder)
