package app.guides

import android.app.Activity
import app.dispatch.ActionDispatcher
import app.lifecycle.ActivityTracker
import app.ui.CallbackAdapter
import com.obverex.photoeditor.apps.databinding.FragmentFamousPlacesBinding
import com.obverex.photoeditor.apps.databinding.FragmentSocialMediaGuideBinding
import com.obverex.photoeditor.apps.ui.fragments.guide.IconicPhotoFragment
import com.obverex.photoeditor.apps.ui.fragments.guide.SocialMediaGuideFragment
import nativead.NativeContainer
import nativead.NativeAdRegistry

/**
 * Iconic photos: kind 0 gets a tapped place and opens its detail after the interstitial gate;
 * kind 1 gets the activity and registers the screen's native ad.
 */
class IconicPhotoClickListener(private val fragment: IconicPhotoFragment, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        if (kind == 0) {
            ActivityTracker.runWithActivity(CallbackAdapter(8, ActionDispatcher(4, value, fragment)))
        } else {
            val binding = fragment.requireBinding() as FragmentFamousPlacesBinding
            NativeAdRegistry.register(NativeContainer(value as Activity, binding.nativeContainer))
        }
        return Unit
    }
}

/**
 * Social-media guide: kind 0 gets a tapped (guide, logo) pair and opens the guide after the
 * interstitial gate; kind 1 gets the activity and registers the screen's native ad.
 */
class SocialMediaClickListener(private val fragment: SocialMediaGuideFragment, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        if (kind == 0) {
            val guide = (value as? Pair<*, *>)?.first ?: value
            ActivityTracker.runWithActivity(CallbackAdapter(8, ActionDispatcher(6, guide, fragment)))
        } else {
            val binding = fragment.requireBinding() as FragmentSocialMediaGuideBinding
            NativeAdRegistry.register(NativeContainer(value as Activity, binding.nativeContainer))
        }
        return Unit
    }
}
