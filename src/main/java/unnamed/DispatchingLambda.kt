/*
 * Runs a stored block and shapes its result by caseId. Most cases return the block's value
 * unchanged. Case 9 turns a returned File into preferences storage, case 12 turns a failed peer
 * verification into an empty list, and unlisted cases discard the result.
 */
package unnamed

import java.io.File
import javax.net.ssl.SSLPeerUnverifiedException
import kotlin.jvm.internal.Lambda
import okio.PreferencesStorage
import okio.PreferencesStorageProvider

class DispatchingLambda(
    val block: () -> Any?,
    val caseId: Int
) : Lambda<Any?>(0), () -> Any? {

    override fun invoke(): Any? {
        return when (caseId) {
            1 -> block()
            2 -> block()
            3 -> block()
            4 -> block()
            5 -> block()
            6 -> block()
            7 -> block()
            8 -> block()
            9 -> {
                val file = block() as File
                // Only names ending in .preferences_pb pass, such as settings.preferences_pb; any
                // other name makes check throw IllegalStateException.
                check(file.extension == "preferences_pb") {
                    "File extension for file: $file does not match required extension" +
                        " for Preferences file: preferences_pb"
                }
                PreferencesStorageProvider.fromFile(PreferencesStorage.provider, file.absoluteFile)
            }
            11 -> block()
            12 -> try {
                block() as List<*>
            } catch (e: SSLPeerUnverifiedException) {
                emptyList<Any?>()
            }
            // Remaining cases only run the block and yield Unit.
            else -> runBlock()
        }
    }

    fun runBlock() {
        block()
    }
}
