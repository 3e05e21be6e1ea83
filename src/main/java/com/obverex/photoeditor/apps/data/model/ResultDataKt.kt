/*
 * Decodes a result's file into a downsampled bitmap and tells video results apart by file
 * extension. Decoding first reads only the image size, then derives a power-of-two sample size
 * from it. It then decodes the file, retrying once at double the sample size if memory runs out.
 */
@file:JvmName("ResultDataKt")

package com.obverex.photoeditor.apps.data.model

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory

fun ResultData.toBitmap(context: Context): Bitmap? {
    val f = file ?: return null
    if (!f.exists()) {
        return null
    }
    val options = BitmapFactory.Options().apply {
        inJustDecodeBounds = true
    }
    // This is a bounds-only pass, so no pixels are allocated; an undecodable file leaves outWidth
    // and outHeight non-positive, which the check below catches.
    BitmapFactory.decodeFile(f.absolutePath, options)
    val width = options.outWidth
    val height = options.outHeight
    if (width <= 0 || height <= 0) {
        return null
    }
    options.inSampleSize = calculateInSampleSize(width, height, 2048, 2048)
    options.inJustDecodeBounds = false
    options.inPreferredConfig = Bitmap.Config.RGB_565
    
    return try {
        BitmapFactory.decodeFile(f.absolutePath, options)
    } catch (e: OutOfMemoryError) {
        try {
            options.inSampleSize = (options.inSampleSize.takeIf { it >= 1 } ?: 1) * 2
            BitmapFactory.decodeFile(f.absolutePath, options)
        } catch (e2: OutOfMemoryError) {
            null
        }
    }
}

// Largest power of two that keeps both halved sides at or above the requested size.
private fun calculateInSampleSize(width: Int, height: Int, reqWidth: Int, reqHeight: Int): Int {
    // Example: 8000x6000 halves to 4000x3000, which passes the loop once, giving 2; a 4000x3000
    // image stays at 1.
    var inSampleSize = 1
    if (height > reqHeight || width > reqWidth) {
        val halfHeight = height / 2
        val halfWidth = width / 2
        while (halfHeight / inSampleSize >= reqHeight && halfWidth / inSampleSize >= reqWidth) {
            inSampleSize *= 2
        }
    }
    return maxOf(inSampleSize, 1)
}

/**
 * The match is case-sensitive; a name without a dot gives an empty extension and so false.
 */
fun ResultData.isVideoResult(): Boolean = file?.name?.substringAfterLast('.', "") == "mp4"
