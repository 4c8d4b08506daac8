/*
 * ViewModel factory that takes the first of its vararg initializers whose KClass equals the
 * requested class and runs it against the given extras.
 */
package viewmodel.creation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.g0_2

class InitializerViewModelFactory(vararg val initializers: ViewModelInitializer<*>) : g0_2 {
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        val kClass = modelClass.kotlin

        // Matching uses exact class equality, so subclasses don't match and duplicates resolve to
        // the earliest entry. When nothing matches, requireNotNull throws
        // IllegalArgumentException.
        @Suppress("UNCHECKED_CAST")
        val viewModel = initializers.find { it.clazz == kClass }?.initializer?.invoke(extras) as T?

        requireNotNull(viewModel) { "No initializer set for given class ${kClass.qualifiedName}" }
        return viewModel
    }
}
