package app.payment2

/** One line of an order: a fare's id and how many of it to buy. */
data class OrderItem(val id: Long, val quantity: Int) {
    /** The fare's id, under the name the order request reads it by. */
    val itemId: Long get() = id
}
