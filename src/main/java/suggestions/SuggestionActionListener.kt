package suggestions

/** The filter row of SuggestionAdapter: each toggle reports its new checked state. */
interface SuggestionActionListener {
    fun onAddressesToggled(checked: Boolean)

    fun onRoutesToggled(checked: Boolean)

    fun onStopsToggled(checked: Boolean)
}
