/*
 * One shared NetworkException for missing connectivity; the private constructor blocks others.
 */
package chrono.artm.quebec.chronoutils.common

class NoConnectivityException private constructor() : NetworkException() {
    companion object {
        val instance = NoConnectivityException()
    }
}
