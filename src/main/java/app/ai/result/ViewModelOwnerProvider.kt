package app.ai.result

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

/**
 * Reads from a lazily resolved owner: its view-model store for kinds 0 and 2,
 * otherwise its default creation extras (or [CreationExtras.Empty]).
 */
class ViewModelOwnerProvider(
    private val lazyOwner: Lazy<ViewModelStoreOwner>,
    private val kind: Int
) : Lambda<Any>(0), Function0<Any> {
    /**
     * The owner is resolved on the first invoke. Kinds 0 and 2 give the store, and every other
     * kind gives creation extras.
     */
    override fun invoke(): Any = when (kind) {
        0 -> lazyOwner.value.viewModelStore
        1 -> {
            // Owners without a default factory fall back to empty extras instead of failing.
            val owner = lazyOwner.value as? HasDefaultViewModelProviderFactory
            owner?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        }
        2 -> lazyOwner.value.viewModelStore
        else -> {
            val owner = lazyOwner.value as? HasDefaultViewModelProviderFactory
            owner?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        }
    }
}
