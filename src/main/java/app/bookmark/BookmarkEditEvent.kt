package app.bookmark

/** Opens the form of the saved address [id] (the list's edit button). */
data class BookmarkEditEvent(val id: Long) : BookmarkFooterBase()
