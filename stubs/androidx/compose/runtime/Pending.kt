// Stand-in for Compose's Pending: the groups still to be matched during recomposition.
package androidx.compose.runtime

class Pending(@JvmField val keyInfos: ArrayList<KeyInfo>)
