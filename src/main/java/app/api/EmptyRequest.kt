package app.api

/** The body of the calls that send nothing but must POST or PUT one: "{}". */
class EmptyRequest
