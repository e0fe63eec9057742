package app.dashboard

import chrono.artm.quebec.chronoapiclient.data.domain.Bookmark

/** The saved addresses in the account's order (their index). */
class BookmarkComparator : Comparator<Bookmark> {
    override fun compare(a: Bookmark, b: Bookmark): Int = a.index.compareTo(b.index)
}
