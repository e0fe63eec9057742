/*
 * Holds the url that is ready to be loaded and passes 0 to BaseHolder; toString prints it as
 * ReadyToLoad.
 */
package app.config2

data class ReadyToLoadState(
    val url: String,
) : BaseHolder(0) {

    override fun toString(): String = "ReadyToLoad(url=$url)"
}
