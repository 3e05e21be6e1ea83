// Stand-in for an ad SDK's request (the slot it fills).
package ads

class AdRequest(val slotId: String)
