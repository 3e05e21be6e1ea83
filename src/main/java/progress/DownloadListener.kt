package progress

import android.os.Handler
import app.util.SdkHelper
import com.github.cyvirel.image.core.firebase.ImageFirebaseMessagingService
import response.ResponseData

/**
 * The result download in progress: the main-thread [handler] the worker posts to, the push's
 * [target] data, the [service] that received it, the result folder [label] and the [options] helper.
 */
class DownloadListener(
    @JvmField val handler: Handler,
    @JvmField val target: ResponseData,
    @JvmField val service: ImageFirebaseMessagingService,
    @JvmField val label: String,
    @JvmField val options: SdkHelper
)
