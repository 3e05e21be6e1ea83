package click

import android.view.View
import com.github.cyvirel.base.onboarding.ClickType
import com.obverex.photoeditor.apps.ui.activities.OnboardingActivity

/** The onboarding continue button: next page, or the after-onboarding scenario on the last one. */
class ViewClickListener(private val activity: OnboardingActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.goToNextOnboardingPage(ClickType.BUTTON)
    }
}
