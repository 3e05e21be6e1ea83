package androidx.fragment.app

typealias H_2 = FragmentActivity
