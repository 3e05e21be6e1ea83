/*
 * Inflates the page layout from its view binding and returns its root; the binding stays local
 * because no other callback here, such as onPause or onResume, needs it.
 */
package app.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.obverex.photoeditor.apps.databinding.FragmentOnboardingThreeBinding

/** Third onboarding page. */
class OnboardingThreeFragment : Fragment() {
    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val binding = FragmentOnboardingThreeBinding.inflate(inflater, container, false)
        return binding.root
    }
}
