package agency.messages

/**
 * Model that contains message data to display to the user
 **/
data class MessageDataModel(
    val message: String,
    val color: String,
    val textColor: String,
    val url:String,
    val hasUrl:Boolean
)
