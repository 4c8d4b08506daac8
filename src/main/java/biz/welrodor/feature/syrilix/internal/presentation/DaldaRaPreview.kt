/*
 * Pairs a preview cache key with a uri that may be null.
 */
package biz.welrodor.feature.syrilix.internal.presentation

data class DaldaRaPreview(
    val cacheKey: String,
    val uri: String?,
)
