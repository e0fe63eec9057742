/*
 * Value holder for one filter entry, made of a title, a description, an optional image and a list
 * of options, with field-by-field equality, hashing and a readable toString.
 */
package filters

class FilterDataModel(
    val title: String,
    val description: String,
    val options: List<Any>,
    val image: String?) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FilterDataModel) return false

        if (title != other.title) return false
        if (description != other.description) return false
        if (image != other.image) return false
        // Options compare by List equality, so element order and each element's own equals decide
        // the result.
        if (options != other.options) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + description.hashCode()
        // A null image adds 0 to the hash.
        result = 31 * result + (image?.hashCode() ?: 0)
        result = 31 * result + options.hashCode()
        return result
    }

    override fun toString(): String {
        return "FilterDataModel(title=$title, description=$description, image=$image, options=$options)"
    }
}
