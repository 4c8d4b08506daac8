/*
 * Shares one WorkManager logging tag for constraint tracking, built once through
 * Logger.tagWithPrefix.
 */
package app.work

import androidx.work.Logger

internal abstract class ConstraintTrackerTags {
    companion object {
        val TAG: String = Logger.tagWithPrefix("WorkConstraintsTracker")
    }
}
