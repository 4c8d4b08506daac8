/*
 * Pairs a ViewModel class with a builder lambda that runs against CreationExtras.
 */
package viewmodel.creation

import androidx.lifecycle.ViewModel
import kotlin.reflect.KClass

class ViewModelInitializer<T : ViewModel>(val clazz: KClass<T>, val initializer: CreationExtras.() -> T) {
    /**
     * Java Class overload that converts to KClass, which is what factory matching compares.
     */
    constructor(clazz: Class<T>, initializer: CreationExtras.() -> T) : this(clazz.kotlin, initializer)
}
