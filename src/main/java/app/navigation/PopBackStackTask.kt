/*
 * Asks navigation to pop the back stack; it holds no other data.
 */
package app.navigation

data class PopBackStackTask(
    override val taskName: String = "POP_BACK_STACK"
) : NavTask(taskName)
