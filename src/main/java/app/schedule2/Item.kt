package app.schedule2

/** A row of the lines and stops lists: an agency or group of agencies, a route or a stop. */
abstract class Item {
    open val name: String get() = ""
}
