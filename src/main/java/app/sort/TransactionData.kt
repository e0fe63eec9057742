/*
 * Holds one payment transaction's details, each kept as a nullable string, including amount and
 * dates.
 */
package app.sort

data class TransactionData(
    val orderNo: String?,
    val referenceNo: String?,
    val transactionNo: String?,
    val transactionDateTime: String?,
    val amount: String?,
    val responseCode: String?,
    val cardType: String?,
    val approvalCode: String?,
    val first6Last4: String?,
    val expiryDate: String?
)
