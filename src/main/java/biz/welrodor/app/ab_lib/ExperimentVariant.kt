package biz.welrodor.app.ab_lib

/**
 * The name of one variant of an experiment.
 */
data class ExperimentVariant(val value: String)
