// Stand-in for Material's ViewUtils.RelativePadding: a view's start, top, end and bottom padding.
package padding

class PaddingState(var start: Int, var top: Int, var end: Int, var bottom: Int)
