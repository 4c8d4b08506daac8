/*
 * Device and app details; appType defaults to "fax" unless a caller overrides it.
 */
package biz.welrodor.app.data

data class DeviceProperties(
    val appType: String = "fax",
    val store: String,
    val osType: String,
    val osVersion: String,
    val deviceMake: String,
    val deviceModel: String,
    val timezone: Int,
    val appVersion: AppVersion
)
