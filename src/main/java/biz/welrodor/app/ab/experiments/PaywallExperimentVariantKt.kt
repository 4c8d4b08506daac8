/*
 * Finds the paywall variant whose experiment string equals the receiver, or null.
 */
@file:JvmName("PaywallExperimentVariantKt")

package biz.welrodor.app.ab.experiments

fun String.valueOfExperimentName() = PaywallExperimentVariant.values().find { it.experimentName ==this }
