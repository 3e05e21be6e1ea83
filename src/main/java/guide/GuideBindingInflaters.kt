/*
 * Provides three stateless inflater objects, one per guide screen. Each is a function that takes
 * an inflater, an optional parent and an attach flag, and returns that screen's generated view
 * binding. As singleton objects, each can be passed wherever such a three-argument function is
 * expected.
 */
package guide

import android.view.LayoutInflater
import android.view.ViewGroup
import com.obverex.photoeditor.apps.databinding.FragmentFamousPlacesBinding
import com.obverex.photoeditor.apps.databinding.FragmentPhotographyGuideHomeBinding
import com.obverex.photoeditor.apps.databinding.FragmentSocialMediaGuideBinding

/** Inflates the iconic-photos screen. */
object IconicPhotoBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentFamousPlacesBinding {
    /**
     * When attach is true, the inflated root is added to parent right away.
     */
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) = FragmentFamousPlacesBinding.inflate(inflater, parent, attach)
}

/** Inflates the photography-guide screen. */
object PhotographyGuideBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentPhotographyGuideHomeBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) = FragmentPhotographyGuideHomeBinding.inflate(inflater, parent, attach)
}

/** Inflates the social-media-guide screen. */
object SocialMediaBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentSocialMediaGuideBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) = FragmentSocialMediaGuideBinding.inflate(inflater, parent, attach)
}
