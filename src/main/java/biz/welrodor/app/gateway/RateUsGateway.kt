/*
 * Supplies the rate-us dialog's text and button styling from Firebase Remote Config, and keeps in
 * SharedPreferences the counters that decide when the dialog appears. Remote values are fetched
 * once at construction and activated only on success, so until then every getter returns the
 * defaults set in the first init block. The fax counter, the count captured by dialogShown and the
 * skip count are loaded from preferences at construction, held in memory and written back on each
 * change.
 */
package biz.welrodor.app.gateway

import android.content.SharedPreferences
import android.graphics.Typeface
import androidx.core.content.edit
import biz.welrodor.app.R
import biz.welrodor.app.system.ResourceHelper
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

class RateUsGateway(
    private val sharedPreferences: SharedPreferences,
    resourceHelper: ResourceHelper
) {
    /**
     * Shared Remote Config singleton; the getters below read it on every access, so activated
     * values show up without rebuilding this gateway.
     */
    private val remoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

    init {
        remoteConfig.setConfigSettings(FirebaseRemoteConfigSettings.Builder()
            .setDeveloperModeEnabled(false)
            .build()
        )
        // Defaults are set before the fetch so getters have values offline; the typeface default
        // is an Int, which never equals "bold" and so lands in the NORMAL branch.
        remoteConfig.setDefaults(mapOf(
            CONFIG_KEY_RATE_US_TITLE to resourceHelper.getString(R.string.rate_us_title),
            CONFIG_KEY_RATE_US_MESSAGE to resourceHelper.getString(R.string.rate_us_message),
            CONFIG_KEY_RATE_NOW_TEXT_SIZE_IN_DP to DEFAULT_RATE_NOW_TEXT_SIZE_IN_DP,
            CONFIG_KEY_RATE_NOW_TEXT_TYPEFACE to DEFAULT_RATE_NOW_TEXT_TYPEFACE,
            CONFIG_KEY_EXPERIMENT_NAME to DEFAULT_EXPERIMENT_NAME
        ))
        remoteConfig.fetch().addOnSuccessListener {
            // Activation makes fetched values visible to the getters; a failed fetch leaves the
            // defaults in place.
            remoteConfig.activateFetched()
        }
    }

    val title: String
        get() = remoteConfig.getString(CONFIG_KEY_RATE_US_TITLE)

    val message: String
        get() = remoteConfig.getString(CONFIG_KEY_RATE_US_MESSAGE)

    val rateNowButtonSize: Double
        get() = remoteConfig.getDouble(CONFIG_KEY_RATE_NOW_TEXT_SIZE_IN_DP)

    val rateNowButtonTypeface: Int
        get() {
            val typefaceString = remoteConfig.getString(CONFIG_KEY_RATE_NOW_TEXT_TYPEFACE)
            // Case-sensitive match: "bold" gives Typeface.BOLD, while "Bold", an empty value or
            // the default all give Typeface.NORMAL.
            return when(typefaceString) {
                "bold" -> Typeface.BOLD
                else -> Typeface.NORMAL
            }
        }

    val experimentName: String
        get() = remoteConfig.getString(CONFIG_KEY_EXPERIMENT_NAME)

    /**
     * Loaded once from preferences with default 0; the setter updates the field first, then
     * persists through edit, which applies asynchronously.
     */
    var successfullyLanreRoCount: Int = sharedPreferences.getInt(KEY_SUCCESSFULLY_SENT_FAXES_COUNT, DEFAULT_SUCCESSFULLY_SENT_FAXES_COUNT)
        set(value) {
            field = value
            sharedPreferences.edit {
                putInt(KEY_SUCCESSFULLY_SENT_FAXES_COUNT, value)
            }
        }

    /**
     * Sent-fax count as it stood at the last dialogShown call; comparing it with
     * successfullyLanreRoCount gives the faxes sent since then.
     */
    var successfullyLanreRoCountWhenDialogShown: Int
        private set

    /**
     * Number of dialogSkipped calls, persisted across launches; it only grows here.
     */
    var skipCount: Int
        private set

    /**
     * Defaults to true when never stored; setting it persists the flag the same way as the counter
     * above.
     */
    var isRateUsEnabled: Boolean = sharedPreferences.getBoolean(KEY_RATE_US_ENABLED, DEFAULT_RATE_US_ENABLED)
        set(value) {
            field = value
            sharedPreferences.edit {
                putBoolean(KEY_RATE_US_ENABLED, value)
            }
        }

    /**
     * Runs after the properties above, in declaration order; these two vars have no initializer,
     * so they must be assigned here before use.
     */
    init {
        successfullyLanreRoCountWhenDialogShown = sharedPreferences.getInt(
            KEY_SUCCESSFULLY_SENT_FAXES_COUNT_WHEN_DIALOG_SHOWN,
            DEFAULT_SUCCESSFULLY_SENT_FAXES_COUNT_WHEN_DIALOG_SHOWN
        )
        skipCount = sharedPreferences.getInt(
            KEY_SKIP_COUNT,
            DEFAULT_SKIP_COUNT
        )
    }

    fun dialogShown() {
        // Snapshots the current count: if it is 7 now and later 10, the difference 3 is the count
        // since this call.
        successfullyLanreRoCountWhenDialogShown = successfullyLanreRoCount
        sharedPreferences.edit {
            putInt(
                KEY_SUCCESSFULLY_SENT_FAXES_COUNT_WHEN_DIALOG_SHOWN,
                successfullyLanreRoCountWhenDialogShown
            )
        }
    }

    fun dialogSkipped() {
        // In-memory increment first, then the new value is persisted.
        skipCount++

        sharedPreferences.edit {
            putInt(KEY_SKIP_COUNT, skipCount)
        }
    }

    companion object {
        private const val KEY_SUCCESSFULLY_SENT_FAXES_COUNT = "key_successfully_sent_faxes_count"
        private const val DEFAULT_SUCCESSFULLY_SENT_FAXES_COUNT = 0
        private const val KEY_RATE_US_ENABLED = "key_rate_us_enabled"
        private const val DEFAULT_RATE_US_ENABLED = true
        private const val KEY_SUCCESSFULLY_SENT_FAXES_COUNT_WHEN_DIALOG_SHOWN =
            "key_successfully_sent_faxes_count_when_dialog_shown"
        private const val DEFAULT_SUCCESSFULLY_SENT_FAXES_COUNT_WHEN_DIALOG_SHOWN = 0
        private const val KEY_SKIP_COUNT = "key_skip_count"
        private const val DEFAULT_SKIP_COUNT = 0
        private const val DEFAULT_EXPERIMENT_NAME = "not experiment"
        private const val DEFAULT_RATE_NOW_TEXT_TYPEFACE = Typeface.NORMAL
        private const val DEFAULT_RATE_NOW_TEXT_SIZE_IN_DP = 14f

        private const val CONFIG_KEY_RATE_US_TITLE = "rate_us_title"
        private const val CONFIG_KEY_RATE_US_MESSAGE = "rate_us_message"
        private const val CONFIG_KEY_RATE_NOW_TEXT_SIZE_IN_DP = "rate_now_text_size_in_dp"
        private const val CONFIG_KEY_RATE_NOW_TEXT_TYPEFACE = "rate_now_text_typeface"
        private const val CONFIG_KEY_EXPERIMENT_NAME = "experiment_name"
    }

}
