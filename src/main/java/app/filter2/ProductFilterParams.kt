/*
 * Holds the option ids to resolve; toString prints only those ids.
 */
package app.filter2

data class ProductFilterParams(val optionIds: List<Int>) {
    override fun toString(): String = "Params(optionIds=$optionIds)"
}
