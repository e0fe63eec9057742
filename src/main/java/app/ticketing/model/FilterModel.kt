package app.ticketing.model

/** The filter level as the filter screens name it: the offer's [Filter]. */
typealias FilterModel = Filter

val Filter.filterId: Int get() = id
val Filter.title: String? get() = name
val Filter.subtitle: String? get() = description
val Filter.hint: String? get() = uri
val Filter.image: String? get() = uri
