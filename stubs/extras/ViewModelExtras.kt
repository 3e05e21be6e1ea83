// Stand-in names for lifecycle's CreationExtras and its empty instance.
package extras

typealias ViewModelExtras = androidx.lifecycle.viewmodel.CreationExtras

object EmptyExtras {
    @JvmField
    val EMPTY: ViewModelExtras = androidx.lifecycle.viewmodel.CreationExtras.Empty
}
