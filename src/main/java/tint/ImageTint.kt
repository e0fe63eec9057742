package tint

import android.content.res.ColorStateList
import android.widget.ImageView
import androidx.core.widget.ImageViewCompat

/** Tints the image (not the background) of the view. */
fun ImageView.setTint(tint: ColorStateList?) = ImageViewCompat.setImageTintList(this, tint)
