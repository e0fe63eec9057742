package app.routes

data class DataResult2(
    val routes: ArrayList<*>,
    val stops: ArrayList<*>,
) {
    /**
     * Replaces the generated toString, printing the label DataResult.
     */
    override fun toString(): String = "DataResult(routes=$routes, stops=$stops)"
}
