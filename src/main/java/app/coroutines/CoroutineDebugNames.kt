@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutines

import kotlin.coroutines.jvm.internal.BaseContinuationImpl
import stackframes.FrameMarker
import stackframes.StackFrameFactory

/**
 * Being const, DEBUG_MODE is inlined where it is read, so reading it does not run this init block;
 * only other access to the object does.
 */
object CoroutineDebugNames {
    init {
        StackFrameFactory()
        // Artificial frame whose class name is the marker type's name under the "_COROUTINE." prefix
        val created = Exception().stackTrace[0].let { builderStackFrame ->
            StackTraceElement(
                "_COROUTINE.${FrameMarker::class.java.simpleName}",
                "_",
                builderStackFrame.fileName,
                builderStackFrame.lineNumber
            )
        }
        // Falls back to the known class names when the lookup fails
        val continuationCanonicalName = runCatching {
            // canonicalName returns null rather than throwing for classes without one, and
            // getOrElse only replaces thrown errors.
            BaseContinuationImpl::class.java.canonicalName
        }.getOrElse { "kotlin.coroutines.jvm.internal.BaseContinuationImpl" }
        val createStacktraceCanonicalName = runCatching {
            CoroutineDebugNames::class.java.canonicalName
        }.getOrElse { "kotlinx.coroutines.internal.StackTraceRecoveryKt" }
    }

    const val DEBUG_MODE = 0
}
