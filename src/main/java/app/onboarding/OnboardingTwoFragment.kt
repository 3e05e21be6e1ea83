/*
 * Inflates the page from its view binding, pauses and resumes the onboarding image animation with
 * the fragment's lifecycle, and once the view exists hooks the sound button to a ClickDispatcher
 * built from this fragment and a fixed value.
 */
package app.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import app.dialogs.ClickDispatcher

import com.obverex.photoeditor.apps.databinding.FragmentOnboardingTwoBinding

/** Second onboarding page, with a sound button. */
class OnboardingTwoFragment : Fragment() {
    /**
     * Set by the onboarding activity while this page is shown; the sound button invokes it.
     */
    var listener: app.sequence.Listener? = null
    /**
     * Set in onCreateView; onPause, onResume and onViewCreated all run after that, so they can
     * read it.
     */
    lateinit var binding: FragmentOnboardingTwoBinding

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {

        binding = FragmentOnboardingTwoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        binding.onboardingImage.pauseAnimation()
    }

    override fun onResume() {
        super.onResume()
        binding.onboardingImage.resumeAnimation()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val n = 3
        binding.soundButton.setOnClickListener(ClickDispatcher(this, n))
    }

}
