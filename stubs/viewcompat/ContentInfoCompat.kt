// Stand-ins for ContentInfoCompat's builder interface, its platform calls and the built payload, and ViewCompat's
// per-view map, as the merged code names them.
package viewcompat

import android.net.Uri
import android.os.Bundle
import android.view.ContentInfo
import android.view.View
import content.PlatformContentInfo
import java.util.WeakHashMap

interface ContentBuilder {
    fun setLinkUri(uri: Uri)

    fun setExtras(extras: Bundle?)

    fun setFlags(i: Int)

    fun build(): ContentPayload
}

object ContentInfoApi {
    @JvmStatic
    fun setLinkUri(builder: ContentInfo.Builder, uri: Uri) {
        builder.setLinkUri(uri)
    }

    @JvmStatic
    fun setExtras(builder: ContentInfo.Builder, extras: Bundle?) {
        builder.setExtras(extras)
    }
}

class ContentPayload(@JvmField val content: PlatformContentInfo)

object ViewTagStore {
    @JvmField
    val viewMap = WeakHashMap<View, Any>()
}
