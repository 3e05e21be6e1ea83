package C1

import com.github.cyvirel.base.onboarding.CommonOnboardingActivity
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects the onboarding's combined completion flow: once it is true, the click overlay is shown
 * as the scenario config sets it.
 */
class CombinedIntersOnCompleteCollector(
    private val activity: CommonOnboardingActivity
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        if (value) {
            activity.setOverlayVisibility(activity.isClickOverlayVisible)
        }
    }
}
