/*
 * One shared NetworkException for generic failures; the private constructor blocks others.
 */
package chrono.artm.quebec.chronoutils.common

class GenericErrorException private constructor() : NetworkException() {
    companion object {
        val instance = GenericErrorException()
    }
}
