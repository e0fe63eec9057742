/*
 * Tags rows as default, no-schedule or header, each with an integer value.
 */
package quebec.artm.chrono.data

enum class DataType(val value: Int) {
    DEFAULT(0), NO_SCHEDULE(1), HEADER(2);
}
