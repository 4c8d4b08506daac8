package biz.welrodor.feature.billing.internal.presentation

import android.content.Context

/**
 * Intermediary between [Context] and View Model.
 */
internal class ContextHolder(val context: Context)
