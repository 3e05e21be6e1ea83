package aiclient

import android.graphics.Bitmap

/** One image produced by the AI service. */
class AiImage(val bitmap: Bitmap)
