/*
 * Carries the option ids for the filtered product list request; toString shows them.
 */
package app.filter2

data class ProductListParams(val optionIds: List<Int>) {
    override fun toString(): String = "Params(optionIds=$optionIds)"
}
