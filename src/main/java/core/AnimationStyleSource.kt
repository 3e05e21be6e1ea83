package core

import android.content.Context
import app.core.ApiHolder
import app.upload.UploadApiClient

/** Where the animationer styles come from: the upload backend's client. */
class AnimationStyleSource(context: Context, @Suppress("UNUSED_PARAMETER") kind: Int) :
    ApiHolder(context, UploadApiClient(context))
