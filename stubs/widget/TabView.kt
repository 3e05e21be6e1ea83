// Stand-in name: Material's tab view under another package.
package widget

typealias TabView = com.google.android.material.tabs.TabLayout.TabView
