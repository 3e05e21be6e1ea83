// Stand-in for the Compose toggleable modifier node.
package app.toggle

class ToggleNode(var checked: Boolean, val onCheckedChange: (Boolean) -> Unit)
