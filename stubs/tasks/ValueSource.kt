// Stand-in for Play Feature Delivery's provider interface (provide()).
package tasks

interface ValueSource {
    fun provide(): Any?
}
