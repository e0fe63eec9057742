/*
 * Builds ProcessInfo objects through ProcessInfoBuilder, either from given values or from the
 * running processes that share the app's uid. A missing ActivityManager gives an empty list.
 */
package app.process

import android.app.ActivityManager
import android.content.Context
import processinfo.ProcessInfo
import processinfo.ProcessInfoBuilder

object ProcessUtils {
    /**
     * Entries made here are never marked default, and pid and importance are 0 when omitted.
     */
    fun createProcessInfo(
        processName: String,
        pid: Int = 0,
        importance: Int = 0
    ): ProcessInfo {
        return ProcessInfoBuilder().apply {
            this.processName = processName
            this.pid = pid
            this.importance = importance
            this.isDefaultProcess = false
        }.build()
    }

    fun getSameUidProcesses(context: Context): List<ProcessInfo> {
        val uid = context.applicationInfo.uid
        val processName = context.applicationInfo.processName
        return (context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager)
            ?.runningAppProcesses
            .orEmpty()
            .filterNotNull()
            .filter { it.uid == uid }
            .map { info ->
                ProcessInfoBuilder().apply {
                    // If any matching running process has no name, the whole call throws instead
                    // of skipping that process.
                    this.processName = info.processName ?: throw NullPointerException("Null processName")
                    this.pid = info.pid
                    this.importance = info.importance
                    // A process is the default when its name equals the app's own process name.
                    this.isDefaultProcess = info.processName == processName
                }.build()
            }
    }
}
