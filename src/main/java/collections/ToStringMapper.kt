package collections

/**
 * Function object turning any non-null value into its toString() result.
 */
object ToStringMapper : Function1<Any, String> {
    override fun invoke(value: Any): String {
        return value.toString()
    }
}
