package androidx.lifecycle

typealias o0_2 = ViewModelStoreOwner
