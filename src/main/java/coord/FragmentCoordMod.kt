package coord

import com.obverex.photoeditor.apps.ui.activities.OnboardingActivity

/** The sound button of onboarding page two: turns the page's sound off, or on again. */
class FragmentCoordMod(private val activity: OnboardingActivity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        if (activity.soundOn) activity.stopSound() else activity.playSound()
    }
}
