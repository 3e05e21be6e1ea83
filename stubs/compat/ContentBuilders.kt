// Stand-in for ContentInfoCompat's platform builder calls (API 31): a ContentInfo.Builder for a clip and its source,
// and its flags.
package compat

import android.content.ClipData
import android.view.ContentInfo

object ContentBuilders {
    @JvmStatic
    fun newBuilder(clip: ClipData, source: Int): ContentInfo.Builder = ContentInfo.Builder(clip, source)

    @JvmStatic
    fun setFlags(builder: ContentInfo.Builder, flags: Int) {
        builder.setFlags(flags)
    }
}
