// Stand-in for an AppCompat internal under its obfuscated name: a() runs after the given work.
package androidx.appcompat.app

interface p_2 {
    fun a()
}
