/*
 * Holds a countdown's shown time and its content description, both empty by default.
 */
package talrozo

data class CountDownDataModel(
    val time:String="",
    val timeContentDescription:String=""
)
