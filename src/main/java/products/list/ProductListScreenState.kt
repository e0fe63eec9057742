/*
 * Product list screen state; both defaults describe no selection and a disabled button.
 */
package products.list

import app.ui.components.LoadingState

data class ProductListScreenState(
    val hasSelection: Boolean = false,
    val buttonState: LoadingState = LoadingState(isEnabled = false)
)
