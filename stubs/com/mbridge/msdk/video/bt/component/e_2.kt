// Stand-in for Compose's DrawScope.drawPath with its default arguments, under an obfuscated name: draws the path with
// the brush's paint on the scope's canvas.
package com.mbridge.msdk.video.bt.component

import graphics.BrushValue
import graphics.GraphicsPath
import nodes.NodeDrawScope

object e_2 {
    @JvmStatic
    fun m(scope: NodeDrawScope, path: GraphicsPath, brush: BrushValue, style: Any?, defaults: Int) {
        scope.canvas?.drawPath(path.path, brush.paint)
    }
}
