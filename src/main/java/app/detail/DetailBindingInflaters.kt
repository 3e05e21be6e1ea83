/*
 * Two singleton inflater functions, each creating one generated view binding from an inflater, an
 * optional parent and the attach flag, so a screen can take the inflater as a plain function
 * value.
 */
package app.detail

import android.view.LayoutInflater
import android.view.ViewGroup
import com.obverex.photoeditor.apps.databinding.FragmentExpansionPanelGuideBinding
import com.obverex.photoeditor.apps.databinding.FragmentPlaceDetailBinding

/** Inflates the expansion-panel guide screen. */
object ExpansionPanelBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentExpansionPanelGuideBinding {
    /**
     * With attach true, the root is added to parent at once.
     */
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) = FragmentExpansionPanelGuideBinding.inflate(inflater, parent, attach)
}

/** Inflates the iconic-photo detail screen. */
object IconicPhotoDetailBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentPlaceDetailBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) = FragmentPlaceDetailBinding.inflate(inflater, parent, attach)
}
