// Stand-in for kotlinx.coroutines' cancellable continuation under its obfuscated name: C resumes it
// on the given dispatcher.
package Kc

interface n_2 {
    fun C(dispatcher: Lc.d_2)
}
