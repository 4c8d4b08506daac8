/*
 * Singleton CreationExtras that returns null for every key lookup.
 */
package viewmodel.creation

internal object EmptyCreationExtras : CreationExtras() {
    override fun <T : Any?> get(key: Key<T>): T? = null
}
