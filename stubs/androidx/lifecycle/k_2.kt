// Stand-in names for lifecycle's view-model types under obfuscated names: k_2 HasDefaultViewModelProviderFactory,
// l0_2 ViewModelProvider.Factory, m0_2 ViewModelProvider.
package androidx.lifecycle

typealias k_2 = HasDefaultViewModelProviderFactory
typealias l0_2 = ViewModelProvider.Factory
typealias m0_2 = ViewModelProvider
