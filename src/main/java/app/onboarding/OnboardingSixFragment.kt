/*
 * Builds the page from its view binding, then pauses the onboarding image animation each time the
 * fragment pauses and resumes it each time the fragment resumes.
 */
package app.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.obverex.photoeditor.apps.databinding.FragmentOnboardingSixBinding

/** Sixth onboarding page. */
class OnboardingSixFragment : Fragment() {
    private lateinit var binding: FragmentOnboardingSixBinding

    override fun onPause() {
        super.onPause()
        binding.onboardingImage.pauseAnimation()
    }

    override fun onResume() {
        super.onResume()
        binding.onboardingImage.resumeAnimation()
    }

    /**
     * Runs before onResume, so the binding used there is already set.
     */
    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = FragmentOnboardingSixBinding.inflate(inflater, container, false)
        return binding.root
    }
}
