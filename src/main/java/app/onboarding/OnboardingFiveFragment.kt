/*
 * Inflates the page layout through its view binding and ties the onboarding image's animation to
 * the fragment's lifecycle, pausing it in onPause and resuming it in onResume.
 */
package app.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.obverex.photoeditor.apps.databinding.FragmentOnboardingFiveBinding

/** Fifth onboarding page. */
class OnboardingFiveFragment : Fragment()  {
    /**
     * Set in onCreateView, which runs before onResume and onPause touch it.
     */
    private lateinit var binding: FragmentOnboardingFiveBinding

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
        binding = FragmentOnboardingFiveBinding.inflate(inflater, container, false)
        return binding.root
    }
}
