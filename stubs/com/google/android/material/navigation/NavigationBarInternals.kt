// Stand-in for Material NavigationBarView internals under obfuscated names: e is its (private) item-selected listener, a(item) calls it.
package com.google.android.material.navigation

import android.view.MenuItem

val NavigationBarView.e: NavigationBarView.OnItemSelectedListener?
    get() = NavigationBarView::class.java.getDeclaredField("selectedListener").let {
        it.isAccessible = true
        it.get(this) as NavigationBarView.OnItemSelectedListener?
    }

fun NavigationBarView.OnItemSelectedListener.a(item: MenuItem): Boolean = onNavigationItemSelected(item)
