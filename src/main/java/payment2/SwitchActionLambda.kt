/*
 * Function object that runs action when invoked; kind is only carried along.
 */
package payment2

class SwitchActionLambda(val action: () -> Unit, val kind: Int) : () -> Unit {
    override operator fun invoke() = action()
}
