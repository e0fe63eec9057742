/*
 * Unchecked exception with no message; size defaults to null when omitted.
 */
package chrono.artm.quebec.chronoutils.common.io

data class LowStorageDbLoadingException(
    val size: Long? = null
): RuntimeException()
