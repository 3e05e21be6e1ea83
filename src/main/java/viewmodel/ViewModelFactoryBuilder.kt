/*
 * Collects view-model creators keyed by Java class through addInitializer, then build() copies
 * them into a ViewModelProvider.Factory that looks up the requested class and calls its creator.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlin.reflect.KClass

/** Collects one creator per view-model class and builds the factory that uses them. */
class ViewModelFactoryBuilder(@Suppress("UNUSED_PARAMETER") capacity: Int) {
    private val creators = LinkedHashMap<Class<*>, () -> ViewModel>()

    fun addInitializer(modelClass: KClass<out ViewModel>, creator: () -> ViewModel) {
        // A second creator for the same class replaces the first.
        creators[modelClass.java] = creator
    }

    fun build(): ViewModelProvider.Factory {
        // Because of this copy, initializers added after build() never reach the returned factory.
        val known = LinkedHashMap(creators)
        return object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                val creator = known[modelClass]
                    ?: throw IllegalArgumentException("No initializer set for given class ${modelClass.name}")
                @Suppress("UNCHECKED_CAST")
                return creator() as T
            }
        }
    }
}
