package app.map.viewmodel

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.drawable.VectorDrawable
import androidx.annotation.DrawableRes
import javax.inject.Inject
import vf.b_2
import vf.c_2
import x3.j_2

class MarkerIconCache @Inject constructor() {

    private val markerCache = HashMap<Int, b_2>()

    fun getMarkerDescriptor(
        context: Context,
        resId: Int,
        scaleFactor: Float
    ): b_2 {
        // The cache is keyed by resId alone, so a later call with a different scaleFactor gets the
        // bitmap built at the first scale.
        return markerCache[resId] ?: getBitmapDescriptor(
            context = context,
            resId = resId,
            scaleFactor = scaleFactor
        ).also {
            markerCache[resId] = it
        }
    }

    private fun getBitmapDescriptor(context: Context, @DrawableRes resId: Int, scaleFactor: Float): b_2 {
        // Non-vector resources fail the cast and go to the raster fallback below.
        val vectorDrawable = j_2.a(
            context.resources,
            resId,
            null
        ) as? VectorDrawable

        val bitmapDescriptor = vectorDrawable
            ?.let {
                // The size is the intrinsic size times scaleFactor, truncated. For example, 48 ×
                // 1.5 gives 72 px. A product below 1 truncates to 0, which createBitmap rejects.
                val bitmap = Bitmap.createBitmap(
                    (vectorDrawable.intrinsicWidth * scaleFactor).toInt(),
                    (vectorDrawable.intrinsicHeight * scaleFactor).toInt(),
                    Bitmap.Config.ARGB_8888
                )

                val canvas = Canvas(bitmap)
                // The bounds match the bitmap, so the vector is scaled to fill it.
                vectorDrawable.setBounds(0, 0, canvas.width, canvas.height)
                vectorDrawable.draw(canvas)

                // A NullPointerException here yields null, which sends control to the raster path.
                try {
                    c_2.a(bitmap)
                } catch (e: NullPointerException) {
                    // Fall back to decoding the resource as a bitmap
                    null
                }
            } ?: run {
            val bitmap = BitmapFactory.decodeResource(context.resources, resId)
            // Passing false disables filtering when scaling.
            val scaledBitmap = Bitmap.createScaledBitmap(
                bitmap,
                (bitmap.width * scaleFactor).toInt(),
                (bitmap.height * scaleFactor).toInt(),
                false
            )
            c_2.a(scaledBitmap)
        }

        return bitmapDescriptor
    }
}
