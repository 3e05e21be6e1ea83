// Stand-in for a dependency-injection value factory (provide()).
package provision

interface ValueFactory {
    fun provide(): Any?
}
