package quebec.artm.chrono.adapter

/** listing types view of recycler view items   */
internal enum class FooterType {
    /**
     * ShowMore is the only footer kind, so a footer always means "show more".
     */
    ShowMore
}
