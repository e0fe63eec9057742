package app.filter

import java.io.File
import java.io.FilenameFilter

class FileNameFilter(private val criteria: String, private val filterType: Int) : FilenameFilter {
    override fun accept(dir: File?, name: String?): Boolean {
        // 0: name starts with the criteria, 1: name has the criteria as extension, else: criteria is a regex
        if (filterType == 0) {
            // Requires a dot after the prefix: criteria "report" accepts "report.txt", not
            // "reports.txt".
            return name!!.startsWith("$criteria.")
        } else if (filterType == 1) {
            return criteria.isEmpty() || name != null && name.endsWith(".$criteria")
        } else {
            // Rebuilt on every call; the whole name must match.
            val regularExpression = Regex(criteria)
            return name!!.matches(regularExpression)
        }
    }
}
