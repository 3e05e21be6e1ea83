package app.ai.response

import com.github.cyvirel.image.core.firebase.ImageFirebaseMessagingService
import java.io.File

/**
 * Base of the responses a remote AI module run delivers. A push result is built by the class
 * registered for the run: [setKey] and [setPayload] take the push's app and output id, [attach]
 * finds the generated file in the unzipped result folder, read back as [resultFile].
 */
abstract class ResponseBase {
    @Transient open var generatedImageFile: File? = null

    val resultFile: File?
        get() = generatedImageFile

    open fun setApp(app: String) {}

    open fun setOutputId(outputId: String) {}

    fun setKey(key: String?) {
        if (key != null) setApp(key)
    }

    fun setPayload(payload: String?) {
        if (payload != null) setOutputId(payload)
    }

    open fun findOutputImage(imageFirebaseMessagingService: ImageFirebaseMessagingService?, dirPath: String) {
        if (imageFirebaseMessagingService != null) findGeneratedFile(imageFirebaseMessagingService, dirPath)
    }

    open fun findGeneratedFile(service: ImageFirebaseMessagingService, dirPath: String) {}

    fun attach(service: ImageFirebaseMessagingService?, dirPath: String) {
        findOutputImage(service, dirPath)
    }
}
