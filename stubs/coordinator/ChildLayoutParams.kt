// Stand-in name: CoordinatorLayout's child LayoutParams.
package coordinator

typealias ChildLayoutParams = androidx.coordinatorlayout.widget.CoordinatorLayout.LayoutParams
