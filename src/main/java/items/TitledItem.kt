package items

/** A list row titled by a short name (a line number) and a long name. */
interface TitledItem {
    val shortName: String
    val longName: String
}
