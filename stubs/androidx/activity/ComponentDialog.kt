// Stand-in for androidx.activity.ComponentDialog (activity 1.5+; the served activity 1.2 has none):
// a Dialog with a lifecycle and a back-press dispatcher.
package androidx.activity

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry

open class ComponentDialog @JvmOverloads constructor(context: Context, themeResId: Int = 0) :
    Dialog(context, themeResId), OnBackPressedDispatcherOwner {

    private val lifecycleRegistry = LifecycleRegistry(this)

    private val dispatcher = OnBackPressedDispatcher { super.onBackPressed() }

    override fun getLifecycle(): Lifecycle = lifecycleRegistry

    override fun getOnBackPressedDispatcher(): OnBackPressedDispatcher = dispatcher

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
    }

    override fun onStart() {
        super.onStart()
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
    }

    /**
     * Moving to ON_STOP keeps the same registry, unlike androidx's ComponentDialog, whose onStop
     * gives ON_DESTROY and drops the registry.
     */
    override fun onStop() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        super.onStop()
    }

    override fun onBackPressed() {
        dispatcher.onBackPressed()
    }
}
