package app.payment.ui

import app.ticketing.model.Option
import app.ticketing.model.Product

/** True when one of the products carries [option] among its filter options. */
fun List<Product>.hasMatchingOption(option: Option): Boolean =
    any { product -> product.filterOptions.any { it.optionId == option.optionId } }
