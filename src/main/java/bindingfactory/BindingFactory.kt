package bindingfactory

import android.view.LayoutInflater

/** Inflates a dialog's view binding. */
typealias BindingFactory<VB> = (LayoutInflater) -> VB
