/*
 * Lists the running processes that share this app's uid and finds the current process name, using
 * whichever API the Android version supports.
 */
package app.ipc

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process
import app.process.ProcessNameReader

object ProcessUtils {
    @JvmStatic
    fun getSameUidProcesses(context: Context): ArrayList<AppProcessInfo> {
        val myUid = context.applicationInfo.uid
        // Each listed process name is compared with this value to set current.
        val myProcessName = getCurrentProcessName()

        // Yields an empty list when the service or the process list is unavailable. `current`
        // marks the calling process.
        return (context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager)
            ?.runningAppProcesses
            .orEmpty()
            .filterNotNull()
            .filter { it.uid == myUid }
            .map { info ->
                AppProcessInfo(
                    processName = info.processName,
                    pid = info.pid,
                    importance = info.importance,
                    current = info.processName == myProcessName
                )
            }
            .toCollection(ArrayList())
    }

    @JvmStatic
    fun getCurrentProcessName(): String {
        // API 33 and up read the name directly. API 28 to 32 use Application.getProcessName and
        // fall back to ProcessNameReader when it returns null. Older versions use the reader only,
        // and a null from any branch becomes an empty string.
        return when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> Process.myProcessName()
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> Application.getProcessName() ?: ProcessNameReader.read()
            else -> ProcessNameReader.read()
        } ?: ""
    }
}
