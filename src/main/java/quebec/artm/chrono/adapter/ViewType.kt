package quebec.artm.chrono.adapter

/** listing types view of recycler view items  */
internal enum class ViewType {
    /**
     * OTHER stands for every item that is not an agency message.
     */
    AGENCY_MESSAGE, OTHER
}
