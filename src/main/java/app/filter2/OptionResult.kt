package app.filter2

/** The filter level the search stopped at, and whether that level still offers a choice. */
data class OptionResult(val level: Int, val hasNext: Boolean)
