/*
 * Inflates the home fragment's view binding, passing the inflater, the optional parent and the
 * attach flag straight through.
 */
package app.home

import android.view.LayoutInflater
import android.view.ViewGroup
import com.obverex.photoeditor.apps.databinding.FragmentHomeBinding
import lambdas.TriFunction

object HomeBindingInflater : TriFunction<LayoutInflater, ViewGroup?, Boolean, FragmentHomeBinding> {
    override fun invoke(p1: LayoutInflater, p2: ViewGroup?, p3: Boolean): FragmentHomeBinding {
        return FragmentHomeBinding.inflate(p1, p2, p3)
    }
}
