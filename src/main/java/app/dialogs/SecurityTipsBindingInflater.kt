/*
 * Wraps DialogSecurityTipsBinding.inflate as a one-argument function reference. A single shared
 * INSTANCE can then be passed wherever a BindingFactory is expected.
 */
package app.dialogs

import android.view.LayoutInflater
import com.obverex.photoeditor.apps.databinding.DialogSecurityTipsBinding
import functions.BindingFactory
import kotlin.jvm.internal.FunctionReferenceImpl

class SecurityTipsBindingInflater(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, owner, name, signature, flags), BindingFactory {
    /**
     * The argument must be a LayoutInflater, or the cast throws ClassCastException. Inflating this
     * way attaches the view to no parent.
     */
    override fun invoke(p1: Any?): Any? {
        val inflater = p1 as LayoutInflater
        return DialogSecurityTipsBinding.inflate(inflater)
    }

    companion object {
        @JvmField
        val INSTANCE = SecurityTipsBindingInflater(
            1,
            DialogSecurityTipsBinding::class.java,
            "inflate",
            "inflate(Landroid/view/LayoutInflater;)Lcom/obverex/photoeditor/apps/databinding/DialogSecurityTipsBinding;",
            0
        )
    }
}
