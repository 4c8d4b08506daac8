/*
 * Value holder for app, store, OS and device details, with an integer timezone.
 */
package biz.welrodor.app.domain.device

data class Properties(
    val appType: String,
    val store: String,
    val osType: String,
    val osVersion: String,
    val deviceMake: String,
    val deviceModel: String,
    val timezone: Int,
    val appVersion: String,
    val appBuildNumber: Int
)
