package app.ai.background

import android.content.Context

/** Owns the selfie segmenter that cuts the person out of a photo for the background changer. */
class BackgroundRemover(val context: Context, @Suppress("UNUSED_PARAMETER") mode: Int) {
    val segmenter = Ca.a_2()
}
