// Stand-in name for lifecycle's NewInstanceFactory: makes a view model with its no-argument constructor.
package viewmodel

object DefaultFactory {
    @JvmField
    val FACTORY: androidx.lifecycle.ViewModelProvider.Factory = androidx.lifecycle.ViewModelProvider.NewInstanceFactory()
}
