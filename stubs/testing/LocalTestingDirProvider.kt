// Stand-in for Play Feature Delivery's local testing directory provider.
package testing

interface LocalTestingDirProvider {
    fun getLocalTestingDir(): Any?
}
