/*
 * Wraps DialogTutorialImageSelectBinding.inflate as a one-argument function reference. The shared
 * INSTANCE can then serve as the BindingFactory for the tutorial image selection dialog.
 */
package app.dialogs

import android.view.LayoutInflater
import com.obverex.photoeditor.apps.databinding.DialogTutorialImageSelectBinding
import functions.BindingFactory
import kotlin.jvm.internal.FunctionReferenceImpl

class TutorialImageSelectBindingInflater(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, owner, name, signature, flags), BindingFactory {

    /**
     * Casts the single argument to LayoutInflater, which throws for any other type, and returns
     * the newly inflated binding.
     */
    override fun invoke(p1: Any?): Any? {
        val inflater = p1 as LayoutInflater
        return DialogTutorialImageSelectBinding.inflate(inflater)
    }

    companion object {
        @JvmField
        val INSTANCE = TutorialImageSelectBindingInflater(
            1,
            DialogTutorialImageSelectBinding::class.java,
            "inflate",
            "inflate(Landroid/view/LayoutInflater;)Lcom/obverex/photoeditor/apps/databinding/DialogTutorialImageSelectBinding;",
            0
        )
    }
}
