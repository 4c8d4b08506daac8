/*
 * Picks a variant on the device from a given percentile value by splitting the bucket's slots
 * among the valid variants by integer percentage shares. Construction throws unless every variant
 * has a share of 1..100 and the shares sum to 100. initialize runs the base setup first, then
 * stores a generated variant and a set-flag once, and only when the percentile lies inside the
 * bucket.
 */
package biz.welrodor.app.ab_lib

import biz.welrodor.app.ab_lib.remoteConfig.RemoteConfig
import biz.welrodor.app.ab_lib.storage.ExperimentStorage
import biz.welrodor.app.ab_lib.utils.logger.Logger

abstract class ExperimentLocal(
    experimentValidVariants: List<String>,
    private val variantProportions: Map<String, Int>,
    private val experimentBucket: Bucket,
    private val percentileValue: Int,
    private val experimentStorage: ExperimentStorage,
    remoteConfig: RemoteConfig,
    delegate: ExperimentLifecycleDelegate,
    logger: Logger
) : BaseExperiment(experimentValidVariants, experimentStorage, remoteConfig, delegate, logger) {

    init {
        if (!validateProportions()) {
            throw IllegalArgumentException("Incorrect variant proportions")
        }
    }

    override fun isCriteriaMet() = canEnterExperiment()

    private fun canEnterExperiment() = experimentBucket.min <= percentileValue && experimentBucket.max >= percentileValue

    private fun generateLocalVariant(): String {
        return getLocalVariantCorrespondingToPercentage(percentileValue)
    }

    // Variants occupy consecutive slots of the bucket, each in proportion to its share
    private fun getLocalVariantCorrespondingToPercentage(percentile: Int): String {
        val bucketStart: Double = experimentBucket.min.toDouble()
        var currentVariantPercentage: Double = bucketStart
        val experimentSlotsCount = experimentBucket.slotsCount
        val percentileDouble = percentile.toDouble()
        for (variant in experimentValidVariants) {
            val variantProportionInPercentage = variantProportion(variant).toDouble() / 100
            currentVariantPercentage += variantProportionInPercentage * experimentSlotsCount
            // With bucket 0..15 (16 slots) and shares of 50/50, the first boundary is 8, so
            // percentiles 0..7 get the first variant. The second boundary is 16, so percentiles
            // 8..15 get the second.
            if (percentileDouble < bucketStart || percentileDouble > currentVariantPercentage - 1) {
                continue
            }
            return variant
        }
        // Reached when the percentile lies outside the bucket, where every check above continues.
        return experimentValidVariants.last()
    }

    private fun validateProportions(): Boolean {
        return experimentValidVariants.map {
            val proportion = variantProportion(it)
            // This return leaves validateProportions itself, so a single out-of-range share fails
            // the whole check before summing.
            if (1 > proportion || proportion > 100) return false
            proportion
        }.sum() == 100
    }

    private fun variantProportion(variant: String): Int {
        return variantProportions[variant] ?: throw IllegalArgumentException("Invalid variant")
    }

    override fun initialize() {
        super.initialize()
        if (canEnterExperiment()) {
            // Checking the flag first means a variant is generated and written only once per
            // experiment name.
            if (!experimentStorage.isInitialVariantForExpWithNameSet(name)) {
                val localVariant = generateLocalVariant()
                experimentStorage.setInitialVariantForExpWithName(name, ExperimentVariant(localVariant))
                experimentStorage.setExpWithNameAsInitialVariantSet(name)
            }
        }
    }
}
