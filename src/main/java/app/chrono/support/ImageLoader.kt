/*
 * Loads an image from a URI string into an ImageView through Glide, with an optional error
 * drawable shown if loading fails.
 */
package app.chrono.support

import android.widget.ImageView
import com.bumptech.glide.Glide

object ImageLoader {

    @JvmStatic
    fun loadImage(
        imageView: ImageView,
        uri: String,
        errorId: Int?
    ) {
        // An empty URI starts no request, so the view keeps whatever it showed before.
        if (uri.isNotEmpty()) {
            var glideImage = Glide.with(imageView.context).load(uri)

            if (errorId != null) {
                glideImage = glideImage.error(errorId)
            }

            glideImage.into(imageView)
        }
    }

}
