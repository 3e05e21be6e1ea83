// Stand-in for an ad SDK's load listener.
package ads

interface AdLoadListener {
    fun onAdLoaded()
}
