// Stand-in name: the window insets of an insets pass, as the merged listener names them.
package insets

typealias WindowInsetsInfo = WindowInsetsWrapper
