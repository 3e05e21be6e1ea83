/*
 * Exposes the pager-guide binding's inflate method as a three-argument function, so code that
 * accepts a TriFunction can build that binding from an inflater, an optional parent and an attach
 * flag.
 */
package app.detail

import android.view.LayoutInflater
import android.view.ViewGroup
import com.obverex.photoeditor.apps.databinding.FragmentPagerGuideBinding
import functional.TriFunction

object FragmentPagerGuideBindingInflater :
    TriFunction<LayoutInflater, ViewGroup?, Boolean, FragmentPagerGuideBinding> {

    override fun invoke(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        booleanValue: Boolean
    ): FragmentPagerGuideBinding = FragmentPagerGuideBinding.inflate(
        layoutInflater,
        viewGroup,
        booleanValue
    )
}
