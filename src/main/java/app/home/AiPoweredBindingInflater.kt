package app.home

import android.view.LayoutInflater
import android.view.ViewGroup
import com.obverex.photoeditor.apps.databinding.FragmentAiPoweredBinding
import lambdas.TriFunction

object AiPoweredBindingInflater : TriFunction<LayoutInflater, ViewGroup?, Boolean, FragmentAiPoweredBinding> {
    /**
     * p2 is nullable, so inflating without a parent is
     * allowed.
     */
    override fun invoke(p1: LayoutInflater, p2: ViewGroup?, p3: Boolean): FragmentAiPoweredBinding {
        return FragmentAiPoweredBinding.inflate(p1, p2, p3)
    }
}
