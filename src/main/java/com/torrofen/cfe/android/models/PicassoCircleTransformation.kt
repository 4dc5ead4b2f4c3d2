/*
 * Picasso passes each loaded bitmap to transform and caches the result under the name returned by
 * key.
 */
package com.torrofen.cfe.android.models

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Shader
import com.squareup.picasso.Transformation

/**
 * Crops the loaded image to a circle: the largest centred square, drawn through a round mask.
 */
class PicassoCircleTransformation : Transformation {
    override fun transform(source: Bitmap): Bitmap {
        val size = Math.min(source.width, source.height)
        // config can be null for some bitmaps; ARGB_8888 keeps the area outside the circle
        // transparent.
        val config = source.config ?: Bitmap.Config.ARGB_8888
        // The offsets centre the square: a 300x200 image gives size 200 and a left offset of 50.
        val square = Bitmap.createBitmap(source, (source.width - size) / 2, (source.height - size) / 2, size, size)
        // Picasso expects the source to be recycled whenever a different bitmap is returned.
        // createBitmap may hand back the source itself when nothing is cropped, and that bitmap
        // must not be recycled here.
        if (square != source) source.recycle()
        val circle = Bitmap.createBitmap(size, size, config)
        val paint = Paint()
        paint.shader = BitmapShader(square, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        paint.isAntiAlias = true
        val radius = size / 2f
        Canvas(circle).drawCircle(radius, radius, radius, paint)
        square.recycle()
        return circle
    }

    override fun key(): String {
        return "circle"
    }
}
