/*
 * Holds an SDK app id together with the version it belongs to.
 */
package app.sdkinfo

data class AppInfo(
    val sdkAppId : String,
    val version : Int
)
