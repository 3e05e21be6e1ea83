// Stand-in for an ad SDK's loaded ad unit.
package adunits

class AdUnit(val slotId: String)
