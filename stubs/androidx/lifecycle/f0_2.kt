// Stand-in for an internal lifecycle class that a composition local's default value creates; it
// holds nothing.
package androidx.lifecycle

class f0_2
