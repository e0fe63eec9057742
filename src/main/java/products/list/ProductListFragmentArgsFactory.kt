/*
 * Rebuilds the screen arguments from a Bundle and requires a non-null int array under the key
 * optionIds.
 */
package products.list

import android.os.Bundle

fun ProductListFragmentArgs.Companion.fromBundle(bundle: Bundle): ProductListFragmentArgs {
    bundle.setClassLoader(ProductListFragmentArgs::class.java.classLoader)
    val result: ProductListFragmentArgs
    if (bundle.containsKey("optionIds")) {
        val optionIds: IntArray
        // A key that is present but holds null fails here instead of producing arguments.
        optionIds = bundle.getIntArray("optionIds") ?: throw java.lang.IllegalArgumentException(
            "Argument \"optionIds\" is marked as non-null but was passed a null value."
        )
        result = ProductListFragmentArgs(optionIds)
    } else {
        // The key has no default, so an absent key also throws.
        throw java.lang.IllegalArgumentException("Required argument \"optionIds\" is missing and does not have an android:defaultValue")
    }
    return result
}
