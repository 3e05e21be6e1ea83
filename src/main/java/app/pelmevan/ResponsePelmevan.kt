/*
 * Holds a generated-image response and finds its output file in a given folder.
 */
package app.pelmevan

import app.ai.result.ResultResponse
import com.github.cyvirel.image.core.firebase.ImageFirebaseMessagingService
import com.google.gson.annotations.SerializedName
import java.io.File

data class ResponsePelmevan(
    @SerializedName("app")
    private var app: String = "pelmevan",

    @SerializedName("output_id")
    private var outputId: String = "",

    override var generatedImageFile: File? = null

): ResultResponse() {

    override fun setApp(app: String) {
        this.app = app
    }

    override fun setOutputId(id: String) {
        this.outputId = id
    }

    override fun findOutputImage(imageFirebaseMessagingService: ImageFirebaseMessagingService?, dirPath: String) {
        val folder = File(dirPath)
        // A missing folder returns early and leaves generatedImageFile unchanged.
        if (!folder.exists()) {
            return
        }
        // listFiles returns null when the path is not a directory or an I/O error occurs; that is
        // treated as no files.
        val files = folder.listFiles() ?: emptyArray()
        // Only the exact name 00000.jpg matches; otherwise the file becomes null.
        generatedImageFile = files.firstOrNull() { it.name == "00000.jpg" }

    }

}
