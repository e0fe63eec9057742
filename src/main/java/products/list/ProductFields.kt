package products.list

import app.ticketing.model.Product

/** The offer's product under the names the product list reads it by. */
val Product.productName: String? get() = name
val Product.tariffName get() = tariff
val Product.price: Long get() = unitPrice
val Product.maxTicketQuantity: Long get() = availableQuantity
