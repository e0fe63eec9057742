/*
 * A Result2 carrying an operation's output, which may be null.
 */
package app.result

data class SuccessResult(val data: Any?) : Result2() {

    override fun toString(): String = "Success(data=$data)"
}
