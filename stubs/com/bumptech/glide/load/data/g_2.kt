// Stand-in for Glide's data rewinders under an obfuscated name: over a stream, b is the marked buffered stream; over a
// file descriptor, d() seeks back to the start and hands the descriptor out.
package com.bumptech.glide.load.data

import android.os.ParcelFileDescriptor
import android.system.Os
import android.system.OsConstants
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream
import java.io.InputStream

class g_2 {
    @JvmField
    var b: Any? = null
    private var descriptor: ParcelFileDescriptor? = null

    constructor(stream: InputStream, arrayPool: ArrayPool) {
        b = RecyclableBufferedInputStream(stream, arrayPool).apply { mark(5242880) }
    }

    constructor(descriptor: ParcelFileDescriptor) {
        this.descriptor = descriptor
    }

    fun d(): ParcelFileDescriptor {
        val pfd = descriptor!!
        Os.lseek(pfd.fileDescriptor, 0, OsConstants.SEEK_SET)
        return pfd
    }
}
