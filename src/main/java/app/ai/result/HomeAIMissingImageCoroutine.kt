/*
 * A suspend block that takes the screen out of processing state, returns it to step 1 and, if the
 * fragment still has an activity, shows the image-not-found toast; it returns that toast call's
 * result, or null without an activity.
 */
package app.ai.result

import com.obverex.photoeditor.apps.R
import com.obverex.photoeditor.apps.ui.fragments.ai.HomeAIFragment
import app.toast.ToastUtils
import kotlinx.coroutines.CoroutineScope

class HomeAIMissingImageCoroutine(private val fragment: HomeAIFragment) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        fragment.setProcessingState(false)
        fragment.setStep(1)
        return fragment.activity?.let { ToastUtils.showToast(it, fragment.getString(R.string.app_image_not_found_please_try_again)) }
    }
}
