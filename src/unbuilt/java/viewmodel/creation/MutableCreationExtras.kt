/*
 * CreationExtras whose entries can be added or replaced by key after construction.
 */
package viewmodel.creation

class MutableCreationExtras(initialExtras: CreationExtras = EmptyCreationExtras) : CreationExtras() {
    init {
        // Seeds entries from initialExtras; the empty default adds nothing.
        extras.putAll(initialExtras.extras)
    }

    override fun <T : Any?> get(key: Key<T>) = extras[key] as T?

    operator fun <T> set(key: Key<T>, value: T) {
        // Writing an existing key overwrites its previous value.
        extras.put(key, value)
    }
}
