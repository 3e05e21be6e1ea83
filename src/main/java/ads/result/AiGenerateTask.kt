/*
 * Runs one of three deferred jobs chosen by kind, casting its six untyped constructor slots to the
 * types that job expects. Kind 0 copies the image behind a content Uri into a temp file in the
 * cache, builds a multipart request and enqueues it on the shared ImageApi client from
 * AiGenerateManager. The answer goes to a ResultCallback, and a failure to read the image is
 * reported to the BindingFactory as an ErrorResult. Kind 1 either starts generation for
 * subscribers or shows a credit dialog, and every other kind syncs a StateHolder with its
 * registry. Every path ends by returning Unit.
 */
package ads.result

import android.net.Uri
import app.actions.ActionDispatcher
import app.callback.BindingFactory
import app.core.ResultCallback
import app.editor.AiGenerateCallback as CreditDialogAction
import app.editor.AiGenerateManager as GenerationCredits
import app.hooks.Logger2
import app.lifecycle.ActivityTracker
import app.premium.PremiumState
import app.prompt.Prompt
import app.state.RegistryEntryImpl
import app.state.StateHolder
import app.state.StateRegistry
import app.state.StateSaver
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Deferred job; [kind] selects what runs and how the stored values are read.
 */
class AiGenerateTask(
    val primary: Any?,
    val callback: Any?,
    val secondary: Any?,
    val extraOne: Any?,
    val extraTwo: Any?,
    val extraThree: Any?,
    val kind: Int
) : () -> Any? {

    /**
     * Every cast below throws ClassCastException when the slots do not match the kind, so callers
     * must fill the slots in the order each branch reads them.
     */
    override fun invoke(): Any? {
        when (kind) {
            // Upload the picked image and request a generation.
            0 -> {
                // AiGenerateManager.generateImage passes (uri, callback, prompt, quality, seed,
                // scale), so primary holds the Uri and secondary the Prompt.
                val uri = primary as Uri
                val callback = this.callback as BindingFactory
                val prompt = secondary as Prompt
                val quality = extraOne as Quality?
                val seed = extraTwo as Int?
                val scaleDouble = extraThree as Double?
                val context = ActivityTracker.appContext
                // openInputStream can return null, which leaves file null. The temp file is only
                // created once a stream exists. Exceptions from createTempFile or copyTo are not
                // caught here and leave invoke.
                val file = context.contentResolver.openInputStream(uri)?.use { inputStream ->
                    val tempFile = File.createTempFile("upload", ".jpg", context.cacheDir)
                    tempFile.outputStream().use { output ->
                        inputStream.copyTo(output)
                    }
                    tempFile
                }
                // When the Uri could not be opened, the callback gets an ErrorResult and no
                // request is sent.
                if (file == null) {
                    Logger2.error(AiGenerateManager.ADH_AI_TAG, "Error: File from Uri")
                    Logger2.debug(AiGenerateManager.ADH_AI_TAG, "null multipart")
                    callback(
                        ErrorResult(
                            CustomResult(
                                "Image could not be processed"
                            )
                        )
                    )
                    return Unit
                }
                // Handled the same way as the null case, and again nothing is enqueued.
                if (!file.exists()) {
                    Logger2.error(AiGenerateManager.ADH_AI_TAG, "Error: File not exist")
                    Logger2.debug(AiGenerateManager.ADH_AI_TAG, "null multipart")
                    callback(
                        ErrorResult(
                            CustomResult(
                                "Image could not be processed"
                            )
                        )
                    )
                    return Unit
                }

                // The part is sent under the form name "images" with the temp file's name and a
                // fixed image/jpeg type, whatever format the picked image had.
                val multipartPhoto = MultipartBody.Part.createFormData(
                    "images",
                    file.name,
                    file.asRequestBody("image/jpeg".toMediaType())
                )
                // Quality defaults to "low" when absent. An absent seed or scale, a seed of 0 or a
                // scale of 0.0 is sent as an empty text part, and other values as their string form.
                AiGenerateManager.clientLazy.value.generateImage(
                    prompt.prompt.toRequestBody("text/plain".toMediaType()),
                    null,
                    null,
                    "bytedance".toRequestBody("text/plain".toMediaType()),
                    (quality?.value ?: "low").toRequestBody("text/plain".toMediaType()),
                    (if (seed == null || seed == 0) "" else "$seed").toRequestBody("text/plain".toMediaType()),
                    (if (scaleDouble == null || scaleDouble == 0.0) "" else "$scaleDouble").toRequestBody(
                        "text/plain".toMediaType()
                    ),
                    multipartPhoto,
                ).enqueue(ResultCallback(callback, 4))
            }
            // Start right away for subscribers, otherwise show the credit dialog.
            1 -> {
                // Slot layout for this kind: the generation flag, the callback, the start action,
                // the dialog label, and the positive and negative dialog actions.
                val isGenerating = primary as AtomicBoolean
                val callback = this.callback as BindingFactory
                val onStart = secondary as () -> Any?
                val label = extraOne as String?
                val onDialogPositive = extraTwo as () -> Any?
                val onDialogNegative = extraThree as () -> Any?
                if (PremiumState.isSubscribed()) {
                    Logger2.debug("AIGenerateManager", "Premium user with enough credits, start generation directly")
                    // Here GenerationCredits is the app.editor manager, not this package's
                    // AiGenerateManager. The result is delivered with true before onStart runs.
                    GenerationCredits.deliverResult(isGenerating, callback, true)
                    Logger2.debug("AIGenerateManager", "deliverStartGeneration()")
                    onStart()
                    // The credit check comes after generation has already started, so a subscriber
                    // with 0 credits still starts, and ActionDispatcher(15) is then run with a
                    // context.
                    val credit = GenerationCredits.credits
                    if (credit < 1) {
                        Logger2.debug(
                            "AIGenerateManager",
                            "But credit is less than 1 (credit=" + credit +
                                "), consider showing warning or handling this case"
                        )
                        ActivityTracker.runWithContext(ActionDispatcher(15))
                    }
                } else {
                    // Only the subscription state picks this branch; the credit count is just
                    // logged here.
                    Logger2.debug(
                        "AIGenerateManager",
                        "Not premium or not enough credits, showing dialog. credit=" + GenerationCredits.credits +
                            ", isSubscribed=" + PremiumState.isSubscribed()
                    )
                    // A null label becomes an empty string. The dialog action gets the flag, the
                    // callback and the start, positive and negative actions, and it decides which
                    // of them runs.
                    ActivityTracker.runWithActivity(
                        CreditDialogAction(label ?: "", { onDialogPositive() }, isGenerating, { callback(it) }, { onStart() }, { onDialogNegative() }, 0)
                    )
                }
            }
            // Update the holder and re-register it when its registry or key changed.
            else -> {
                // Reached for any kind other than 0 or 1.
                val holder = primary as StateHolder
                val saver = this.callback as StateSaver
                val registry = secondary as StateRegistry
                val key = extraOne as String?
                val inputs = extraThree as Array<Any?>?
                var changed = false
                // The registry is compared by identity and the key by equality, so an equal key
                // string held in a different object does not count as a change.
                if (holder.registry !== registry) {
                    holder.registry = registry
                    changed = true
                }
                if (holder.key != key) {
                    holder.key = key
                    changed = true
                }
                // The saver, value and inputs are always overwritten, but on their own they never
                // cause re-registration.
                holder.saver = saver
                holder.value = extraTwo
                holder.inputs = inputs
                val entry = holder.entry
                // Re-registration happens only when an entry already exists. The old entry is
                // unregistered and cleared before register runs, so a changed holder is never left
                // with its old registration.
                if (entry != null && changed) {
                    (entry as RegistryEntryImpl).unregister()
                    holder.entry = null
                    holder.register()
                }
            }
        }
        return Unit
    }
}
