package binding

/** The view bindings generated under this name: androidx.viewbinding.ViewBinding (getRoot()). */
interface ViewBinding : androidx.viewbinding.ViewBinding

/** The same view binding type under its other generated name. */
interface ViewBindingRoot : androidx.viewbinding.ViewBinding
