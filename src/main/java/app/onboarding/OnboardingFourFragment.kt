/*
 * Builds the page from its view binding and stops the onboarding image's animation when the
 * fragment pauses, continuing it on resume.
 */
package app.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.obverex.photoeditor.apps.databinding.FragmentOnboardingFourBinding

/** Fourth onboarding page. */
class OnboardingFourFragment : Fragment() {
    private lateinit var binding: FragmentOnboardingFourBinding

    override fun onPause() {
        super.onPause()
        binding.onboardingImage.pauseAnimation()
    }

    override fun onResume() {
        super.onResume()
        binding.onboardingImage.resumeAnimation()
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Passing false leaves attaching the view to the container to the fragment manager, which
        // adds the returned root itself.
        binding = FragmentOnboardingFourBinding.inflate(inflater, container, false)
        return binding.root
    }

}
