/*
 * One shared unknown-host exception; its stack trace is recorded once, at creation.
 */
package chrono.artm.quebec.chronoutils.common.error

class ChronoUnknownHostException private constructor() : Exception() {
    companion object {
        val instance = ChronoUnknownHostException()
    }
}
