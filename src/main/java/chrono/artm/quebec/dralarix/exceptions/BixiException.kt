/*
 * Exception carrying an optional BixiErrorCode; it passes no message or cause to Exception.
 */
package chrono.artm.quebec.dralarix.exceptions

class BixiException(
    val errorCode: BixiErrorCode?
) : Exception()
