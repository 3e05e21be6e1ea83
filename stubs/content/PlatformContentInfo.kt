// Stand-in for ContentInfoCompat's holder of a platform ContentInfo (API 31).
package content

import android.view.ContentInfo

class PlatformContentInfo(@JvmField val info: ContentInfo)
