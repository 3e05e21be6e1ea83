// Stand-in for the library-internal photo reference and id/flag pair reached only from ActionDispatcher kind 0.
package photo

class PhotoRef(val id: String)

data class PhotoRefPair(val id: String, val flag: Boolean)
