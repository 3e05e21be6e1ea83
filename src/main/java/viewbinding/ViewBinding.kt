package viewbinding

/** The view bindings generated under this name: androidx.viewbinding.ViewBinding (getRoot()). */
interface ViewBinding : androidx.viewbinding.ViewBinding
