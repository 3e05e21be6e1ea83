package navigation

import android.os.Bundle
import androidx.navigation.NavArgs
import kotlin.reflect.KClass

/**
 * `by navArgs()`: on first use reads the fragment's arguments bundle into its Args class through
 * the class's static fromBundle(Bundle).
 */
class ViewModelLazy<Args : NavArgs>(
    private val navArgsClass: KClass<Args>,
    private val argumentProducer: () -> Any?
) : Lazy<Args> {
    private var cached: Args? = null

    override val value: Args
        get() = cached ?: run {
            val fromBundle = navArgsClass.java.getMethod("fromBundle", Bundle::class.java)
            @Suppress("UNCHECKED_CAST")
            (fromBundle.invoke(null, argumentProducer() as Bundle) as Args).also { cached = it }
        }

    override fun isInitialized(): Boolean = cached != null
}
