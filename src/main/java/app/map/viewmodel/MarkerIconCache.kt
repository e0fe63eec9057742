/*
 * Builds map marker descriptors from drawable resources and keeps them in memory.
 * getMarkerDescriptor returns a cached descriptor or renders one: a vector drawable is drawn onto
 * a new ARGB bitmap sized by the scale factor, and any other resource is decoded and resized. The
 * cache is keyed by resource id only, so the scale factor of the first request for a resource
 * applies to every later request.
 */
package app.map.viewmodel

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.drawable.VectorDrawable
import androidx.annotation.DrawableRes
import javax.inject.Inject
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import androidx.core.content.res.ResourcesCompat

class MarkerIconCache @Inject constructor() {

    private val markerCache = HashMap<Int, BitmapDescriptor>()

    fun getMarkerDescriptor(
        context: Context,
        resId: Int,
        scaleFactor: Float
    ): BitmapDescriptor {
        // A later call with a different scaleFactor for the same resId still gets the first cached
        // descriptor.
        return markerCache[resId] ?: getBitmapDescriptor(
            context = context,
            resId = resId,
            scaleFactor = scaleFactor
        ).also {
            markerCache[resId] = it
        }
    }

    /**
     * A drawable that is not a VectorDrawable makes the cast give null, which sends control to the
     * decode branch.
     */
    private fun getBitmapDescriptor(context: Context, @DrawableRes resId: Int, scaleFactor: Float): BitmapDescriptor {
        val vectorDrawable = ResourcesCompat.getDrawable(
            context.resources,
            resId,
            null
        ) as? VectorDrawable

        val bitmapDescriptor = vectorDrawable
            ?.let {
                // Sizes are truncated by toInt: a 24x24 vector with scaleFactor 1.5 gives a 36x36
                // bitmap, and 1.1 gives 26x26.
                val bitmap = Bitmap.createBitmap(
                    (vectorDrawable.intrinsicWidth * scaleFactor).toInt(),
                    (vectorDrawable.intrinsicHeight * scaleFactor).toInt(),
                    Bitmap.Config.ARGB_8888
                )

                val canvas = Canvas(bitmap)
                // Bounds match the canvas, so the vector is scaled to fill the whole bitmap.
                vectorDrawable.setBounds(0, 0, canvas.width, canvas.height)
                vectorDrawable.draw(canvas)

                try {
                    // A NullPointerException here yields null, which falls through to the decode
                    // branch below.
                    BitmapDescriptorFactory.fromBitmap(bitmap)
                } catch (e: NullPointerException) {
                    // Fall back to decoding the resource as a bitmap
                    null
                }
            } ?: run {
            val bitmap = BitmapFactory.decodeResource(context.resources, resId)
            // Filtering is off, so scaling uses nearest-neighbour sampling.
            val scaledBitmap = Bitmap.createScaledBitmap(
                bitmap,
                (bitmap.width * scaleFactor).toInt(),
                (bitmap.height * scaleFactor).toInt(),
                false
            )
            BitmapDescriptorFactory.fromBitmap(scaledBitmap)
        }

        return bitmapDescriptor
    }
}
