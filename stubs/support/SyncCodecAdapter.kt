// Stand-in for the media library's SynchronousMediaCodecAdapter: a started MediaCodec used synchronously.
package support

import android.media.MediaCodec
import androidx.compose.foundation.lazy.layout.H_2
import codecs.CodecAdapter

class SyncCodecAdapter(val codec: MediaCodec, val controller: H_2?) : CodecAdapter
