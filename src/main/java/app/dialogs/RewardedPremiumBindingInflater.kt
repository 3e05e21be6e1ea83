package app.dialogs

import android.view.LayoutInflater
import com.obverex.photoeditor.apps.databinding.DialogRewardedPremiumBinding
import functions.BindingFactory
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Function reference to [DialogRewardedPremiumBinding.inflate]: takes a [LayoutInflater]
 * and returns a [DialogRewardedPremiumBinding].
 */
class RewardedPremiumBindingInflater(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, owner, name, signature, flags), BindingFactory {
    /**
     * Invokes the function with the provided [LayoutInflater] and returns the [DialogRewardedPremiumBinding].
     *
     * @param layoutInflater The [LayoutInflater] used to inflate the layout of the dialog.
     * @return The inflated [DialogRewardedPremiumBinding].
     */
    override fun invoke(layoutInflater: Any?): Any? {
        // Any argument that is not a LayoutInflater throws ClassCastException.
        val layoutInflater1 = layoutInflater as LayoutInflater
        return DialogRewardedPremiumBinding.inflate(layoutInflater1)
    }

    companion object {
        /**
         * Shared instance with arity 1; the signature string is the JVM descriptor of
         * inflate(LayoutInflater).
         */
        @JvmField
        val INSTANCE = RewardedPremiumBindingInflater(
            1,
            DialogRewardedPremiumBinding::class.java,
            "inflate",
            "inflate(Landroid/view/LayoutInflater;)Lcom/obverex/photoeditor/apps/databinding/DialogRewardedPremiumBinding;",
            0
        )
    }
}
