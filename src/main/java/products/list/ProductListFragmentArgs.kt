/*
 * Carries the option ids passed to the product list screen.
 */
package products.list

data class ProductListFragmentArgs(val optionIds: IntArray) {

    companion object
}
