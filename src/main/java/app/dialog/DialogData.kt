/*
 * Holds a dialog's text and image as a value type. Two instances are equal only when all six
 * fields match, and hashCode folds the same six fields, so equal instances always hash alike.
 */
package app.dialog

class DialogData(val title: String, val subtitle: String, val image: Int, val yesText: String,
                 val noText: String?, val hasNoText: Boolean) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DialogData) return false
        if (title != other.title) return false
        if (subtitle != other.subtitle) return false
        if (image != other.image) return false
        if (yesText != other.yesText) return false
        if (noText != other.noText) return false
        if (hasNoText != other.hasNoText) return false
        return true
    }

    /**
     * Combines the fields in the same order as equals, using the multiplier 31. A null noText adds
     * 0, and hasNoText adds 1 or 0.
     */
    override fun hashCode(): Int {
        var hashCode = title.hashCode()
        hashCode = hashCode * 31 + subtitle.hashCode()
        hashCode = hashCode * 31 + image
        hashCode = hashCode * 31 + yesText.hashCode()
        hashCode = hashCode * 31 + (noText?.hashCode() ?: 0)
        hashCode = hashCode * 31 + (if (hasNoText) 1 else 0)
        return hashCode
    }

    override fun toString(): String {
        return "DialogData(title=$title, subtitle=$subtitle, image=$image, yesText=$yesText, noText=$noText, hasNoText=$hasNoText)"
    }
}
