/*
 * Holds the result of an animation job: the app name, the output id set through the ResultResponse
 * setters, and the video file found after generation. findGeneratedFile fills in that file from a
 * directory, and equals and hashCode compare all three fields.
 */
package app.animation

import app.ai.result.ResultResponse
import com.github.cyvirel.image.core.firebase.ImageFirebaseMessagingService
import json.JsonName
import java.io.File

internal class ResponseAnimationer : ResultResponse() {
    @JsonName("app") private var app: String = "animationer"
    @JsonName("output_id") private var outputId: String = ""
    override var generatedImageFile: File? = null

    override fun setApp(app: String) {
        this.app = app
    }

    override fun setOutputId(outputId: String) {
        this.outputId = outputId
    }

    /**
     * Checks only the directory's direct entries for a file named exactly "00000.mp4". A missing
     * directory leaves the previous value untouched, while a directory with no match sets the file
     * to null.
     */
    override fun findGeneratedFile(service: ImageFirebaseMessagingService, dirPath: String) {
        val dir = File(dirPath)
        if (!dir.exists()) return
        val allFiles = dir.listFiles() ?: emptyArray()
        this.generatedImageFile = allFiles.find { it.name == "00000.mp4" }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ResponseAnimationer) return false
        if (app != other.app) return false
        if (outputId != other.outputId) return false
        if (generatedImageFile != other.generatedImageFile) return false
        return true
    }

    override fun hashCode(): Int {
        var result = app.hashCode()
        result = 31 * result + outputId.hashCode()
        result = 31 * result + (generatedImageFile?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "ResponseAnimationer(app=$app, outputId=$outputId, generatedImageFile=$generatedImageFile)"
}
