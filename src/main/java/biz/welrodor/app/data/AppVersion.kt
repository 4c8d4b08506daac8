/*
 * Pairs a version code string with a numeric app build number.
 */
package biz.welrodor.app.data

data class AppVersion(
    val versionCode: String,
    val appBuildNumber: Long
)
