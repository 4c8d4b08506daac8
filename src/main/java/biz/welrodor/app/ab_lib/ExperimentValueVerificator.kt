/*
 * Contract for checking whether a variant is allowed for the named experiment.
 */
package biz.welrodor.app.ab_lib

interface ExperimentValueVerificator {
    fun isValidVariantForExpWithName(variant: ExperimentVariant, name: String): Boolean
}
