// Stand-in for the Compose layout-node child vector.
package app.vector

class NodeVectorList(val vector: MutableList<Any?> = mutableListOf())
