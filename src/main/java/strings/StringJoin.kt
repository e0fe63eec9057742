package strings

/** The three texts one after the other; a null one reads "null", as in a string template. */
fun joinThreeStrings(first: String?, second: String?, third: String?): String = "$first$second$third"
