// Stand-in for Compose's ColorProducer (a packed colour; 16 means unspecified).
package graphics

interface ColorProducer {
    fun resolveColor(): Long
}
