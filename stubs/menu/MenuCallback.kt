// Stand-in name: AppCompat's MenuBuilder.Callback.
package menu

typealias MenuCallback = androidx.appcompat.view.menu.MenuBuilder.Callback
