package app.fileio

import android.content.Context

import app.pelmevan.RequestPelmevan
import app.pelmevan.ResponsePelmevan

import image.upload.ImageUploader

import java.io.File

import app.ai.callback.Callback
import app.reader.ReadResultB
import app.reader.TextReader
import app.api.RequestBase

// Mode 1 reads text; any other mode uses the pelmevan response type.
internal class FileTextLoader(context: Context, callback: Callback, val file: File, val mode: Int) : ImageUploader(context, if (mode == 1) TextReader::class.java else ResponsePelmevan::class.java, callback, false) {
    /**
     * Suspends until the upload finishes, then builds the request from the returned id. Mode 1
     * gives ReadResultB, and every other mode gives a pelmevan request.
     */
    override suspend fun createRequest(): RequestBase {
        val s = uploadAndGetInputId(file)
        return when (mode) {
            1 -> ReadResultB(s)
            else -> RequestPelmevan(s)
        }
    }
}
