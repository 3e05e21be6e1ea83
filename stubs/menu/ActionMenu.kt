// Stand-in name: AppCompat's MenuBuilder.
package menu

typealias ActionMenu = androidx.appcompat.view.menu.MenuBuilder
