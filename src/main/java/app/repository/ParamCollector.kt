/*
 * Runs each non-null string from key1 to key5, in that order, through parseContactUrls with the
 * outer FeedLocalSource's contactParser, and returns the single HashMap they all fill.
 */
package app.repository

import app.db.ext.parseContactUrls
import java.util.HashMap

// Merges the contact URLs of every non-null value into one map.
private class ParamCollector(
    private val outer: FeedLocalSource,
    private val key1: String?,
    private val key2: String?,
    private val key3: String?,
    private val key4: String?,
    private val key5: String?
) {
    fun collect(): HashMap<String, Any> {
        // All five calls share this one map. What becomes of an entry that a later key adds again
        // is left to parseContactUrls.
        val targetUrls = HashMap<String, Any>()
        key1?.let { parseContactUrls(it, targetUrls, outer.contactParser) }
        key2?.let { parseContactUrls(it, targetUrls, outer.contactParser) }
        key3?.let { parseContactUrls(it, targetUrls, outer.contactParser) }
        key4?.let { parseContactUrls(it, targetUrls, outer.contactParser) }
        key5?.let { parseContactUrls(it, targetUrls, outer.contactParser) }
        return targetUrls
    }
}
