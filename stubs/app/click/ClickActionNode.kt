// Stand-in for a Compose clickable modifier node's click action.
package app.click

class ClickActionNode(val onClick: () -> Unit) {
    fun onAction() = onClick()
}
