package com.obverex.photoeditor.apps

import android.graphics.ImageDecoder
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowImageDecoder
import java.io.FileDescriptor
import java.io.FileInputStream
import java.io.InputStream

/**
 * Host gap: Robolectric's legacy ImageDecoder lacks the file-descriptor create of API 34+, which
 * ImageView.setImageURI uses for file and content uris. It reads the descriptor as a stream instead.
 */
@Implements(value = ImageDecoder::class, isInAndroidSdk = false)
class FileImageDecoderShadow : ShadowImageDecoder() {
    companion object {
        @JvmStatic
        @Implementation(minSdk = 34)
        fun nCreate(fd: FileDescriptor, length: Long, preferAnimation: Boolean, src: ImageDecoder.Source): ImageDecoder =
            ShadowImageDecoder::class.java.getDeclaredMethod("nCreate", InputStream::class.java, ByteArray::class.java,
                Boolean::class.javaPrimitiveType, ImageDecoder.Source::class.java)
                .apply { isAccessible = true }
                .invoke(null, FileInputStream(fd), ByteArray(8192), preferAnimation, src) as ImageDecoder
    }
}
