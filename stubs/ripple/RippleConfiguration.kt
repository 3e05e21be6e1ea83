// Stand-in for Material3's RippleConfiguration (its packed colour).
package ripple

class RippleConfiguration(val color: Long = 16L)
