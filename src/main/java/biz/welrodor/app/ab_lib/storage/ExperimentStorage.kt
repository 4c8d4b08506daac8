package biz.welrodor.app.ab_lib.storage

import biz.welrodor.app.ab_lib.ExperimentVariant

/**
 * Keeps the variant each experiment gave this device.
 */
interface ExperimentStorage {

    fun variantForExpWithName(name: String): ExperimentVariant?

    fun setVariantForExpWithName(name: String, variant: ExperimentVariant)
}

/**
 * Stores the variants in a key-value store under "variant_<experiment name>".
 */
internal class ExperimentStorageImpl(private val keyValueStorage: KeyValueStorage) : ExperimentStorage {

    /**
     * For an experiment named "paywall" the key is "variant_paywall"; the prefix keeps these apart
     * from other keys in the same store.
     */
    override fun variantForExpWithName(name: String): ExperimentVariant? =
        keyValueStorage.getString(KEY_PREFIX + name)?.let { ExperimentVariant(it) }

    override fun setVariantForExpWithName(name: String, variant: ExperimentVariant) {
        // Overwrites any earlier variant saved for the name.
        keyValueStorage[KEY_PREFIX + name] = variant.value
    }

    companion object {
        private const val KEY_PREFIX = "variant_"
    }
}
