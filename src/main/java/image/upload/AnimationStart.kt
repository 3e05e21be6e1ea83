package image.upload

import app.core.ApiHolder
import app.imagegen.detail.StyleListCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Loads the animationer styles from [source] (on IO) and reports the list or the error message. */
internal class AnimationStartCoroutine(
    private val source: ApiHolder,
    private val onSuccess: StyleListCallback,
    private val onError: StyleListCallback
) {
    fun run() {
        CoroutineScope(Dispatchers.Main).launch { startAnimation(source, onError, onSuccess) }
    }
}
