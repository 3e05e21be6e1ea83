package viewbinding

/** A generated view binding: androidx.viewbinding.ViewBinding. */
typealias ViewBinding = androidx.viewbinding.ViewBinding
