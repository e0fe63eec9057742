/*
 * Reports the names of failed checks from one list that every instance shares.
 */
package app.sdkinfo

import android.os.Debug

class SecurityChecker : SecurityChecker2 {
    @JvmField
    val activeChecks: List<SecurityCheck> = checks

    // Names of the checks that report a problem.
    fun getFailedChecks(): List<String> {
        return activeChecks.filter { it.isFailed }.map { it.name }
    }

    companion object {
        @JvmField
        val checks: List<SecurityCheck> = listOf(
            RootCheck(),
            EmulatorCheck(),
            SignatureCheck(),
            DebuggerCheck(Debug.isDebuggerConnected()),
            InstallerCheck()
        )
    }
}
