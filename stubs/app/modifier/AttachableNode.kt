// Stand-in for a Compose Modifier.Node's attached flag.
package app.modifier

open class AttachableNode {
    var attached = false
}
