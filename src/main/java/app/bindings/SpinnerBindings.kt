package app.bindings

/**
 * A spinner adapter whose entries and header text the spinner binding adapter (setSpinnerData)
 * replaces.
 */
interface SpinnerBindings<T> {
    var messages: List<T>
    var headerText: String
}
