/*
 * Lists suggestion item kinds nested in SuggestionItemData, each paired with a distinct integer
 * value from 0 to 9.
 */
package quebec.artm.chrono.data.suggestion.base

interface SuggestionItemData {
enum class DataType(val value: Int) {
    CUSTOM_FILTER_BUTTONS(0),
    ADDRESS(1),
    ROUTE(2),
    STOP(3),
    MY_LOCATION(4),
    MAP_LOCATION(5),
    HISTORY(6),
    HEADER(7),
    BOOKMARK(8),
    CUSTOM_LOCATION_BUTTONS(9)
}
}
