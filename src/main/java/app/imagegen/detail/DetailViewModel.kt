/*
 * Holds the image-generation screen's observable state and starts the chosen processing module on
 * the user's picked image. runModule reads the image from the data of the error LiveData's
 * Resource and saves it to a temp file. It then either runs on-device segmentation or launches a
 * request object that is handed one of the listener fields. Those listeners later report progress,
 * failure or a result back through setState and resultData. Style selection fills
 * selectedStyleUrl, which the animationer and artMe branches need before they launch, and
 * buildModules supplies the names that runModule's when matches on.
 */
package app.imagegen.detail

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.ai.background.BackgroundRemover
import app.ai.background.SegmentationSuccessListener
import app.fileio.FileTextLoader
import app.ai.result.MediaType
import app.ai.net.MediaDownloadRequest
import app.ai.vtoonify.VtoonifyRequest
import app.data.repository.RemoteJsonBackend
import app.delegate.NetworkCache
import app.delegate.TaggedDelegate
import app.tasks.TaskCallbackAdapter
import com.obverex.photoeditor.apps.R
import com.obverex.photoeditor.apps.data.model.AnimationStyleData
import com.obverex.photoeditor.apps.data.model.ImageData
import com.obverex.photoeditor.apps.data.model.Module
import com.obverex.photoeditor.apps.data.model.Resource
import com.obverex.photoeditor.apps.data.model.ResultData
import com.obverex.photoeditor.apps.data.model.StyleData
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.internal.mlkit_vision_common.zzms
import com.google.android.gms.internal.mlkit_vision_common.zzmu
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

/**
 * Each MutableLiveData is paired with a read-only LiveData built over the same object, so a write
 * to the mutable field is what observers of the public one receive.
 */
class DetailViewModel : ViewModel() {
    val stylesData: MutableLiveData<Resource<List<StyleData>>> = MutableLiveData()
    val styles: LiveData<Resource<List<StyleData>>> = stylesData
    val errorData: MutableLiveData<Resource<Any>> = MutableLiveData()
    val error: LiveData<Resource<Any>> = errorData
    val resultData: MutableLiveData<ResultData> = MutableLiveData()
    val result: LiveData<ResultData> = resultData
    /**
     * Pairs a status with an optional message; onFailure passes its message with FAILED, and the
     * other setState calls in these files pass null.
     */
    private val stateData: MutableLiveData<Pair<ImageStatusKind, String?>> = MutableLiveData()
    val state: LiveData<Pair<ImageStatusKind, String?>> = stateData
    /**
     * Starts false, so observers see no selection until selectStyleById finds a matching id.
     */
    private val hasSelection: MutableLiveData<Boolean> = MutableLiveData(false)
    val hasSelectionView: LiveData<Boolean> = hasSelection

    // Animation styles for ANIMATOR module
    val animationStylesData: MutableLiveData<Resource<List<AnimationStyleData>>> = MutableLiveData()
    val animationStyles: LiveData<Resource<List<AnimationStyleData>>> = animationStylesData
    /**
     * Set by selectStyle and, to the first entry of a newly loaded list, by StyleListCallback;
     * GenerationClickListener's default branch checks it before moving to the preview step.
     */
    val selectedAnimationStyle: MutableLiveData<AnimationStyleData?> = MutableLiveData()

    // Store the selected style URL for AI generation
    var selectedStyleUrl: String? = null


     /**
      * Each listener is built with this view model so that its callbacks can write state back
      * here; artMe and pelmevan use NetworkCache and TaggedDelegate, constructed with this and 8,
      * instead of ProcessingListener.
      */
     val backgroundRemoverListener: ProcessingListener = ProcessingListener(this)
    val eventListener: ResourceCallback = ResourceCallback(this)
    private val artMeListener: NetworkCache=NetworkCache(this,8)
    private val animationerListener: ProcessingListener =ProcessingListener(this)
    private val vtoonifyListener: ProcessingListener=ProcessingListener(this)
    private val pelmevanListener: TaggedDelegate=TaggedDelegate(this,8)
     val pencildrawerListener: ProcessingListener=ProcessingListener(this)

    /**
     * Must be set before a result arrives, because ProcessingListener.onSuccess treats a null
     * module as a failure.
     */
    var selectedModule: Module? = null
    fun setState(status: ImageStatusKind, msg: String?) {
        // runModule and the module listeners call this from background threads as well.
        if (Looper.myLooper() == Looper.getMainLooper()) stateData.value = Pair(status, msg)
        else stateData.postValue(Pair(status, msg))
    }

   /**
    * Returns (started, message): true with app_success once a branch has begun its work, false
    * with a reason when the image or style is missing or the name matches no branch. The actual
    * output arrives later through the listeners. runModuleCoroutine calls this and then delivers
    * the pair on the main dispatcher.
    */
   fun runModule(context: Context, moduleName: String): Pair<Boolean, String> {
       setState(ImageStatusKind.IMAGE_PROCESSING,null)
        // A null Resource or null data gives null here and leads to the UPLOAD_IMAGE return below;
        // a payload of any other type would throw at this cast.
        val data = error.value?.data as ImageData?
        val file = RemoteJsonBackend(context).saveUriToTempFile(data?.image,500,800)
        if (data == null || file == null )
        {
            // Either missing input moves the state back from IMAGE_PROCESSING to UPLOAD_IMAGE and
            // reports failure.
            setState(ImageStatusKind.UPLOAD_IMAGE,null)
            return Pair(false, context.getString(R.string.app_module_not_found))
        }
        when (moduleName) {
            "BackgroundRemover" -> {
                // Unlike the other branches, this one segments on the device; failure goes
                // straight to the listener, and success goes through SegmentationSuccessListener.
                val backgroundRemover = BackgroundRemover(context, 0)
                val listener = backgroundRemoverListener
                Log.d("DetailViewModel", "onProcessing: BACKGROUND_REMOVER")
                listener.viewModel.setState(ImageStatusKind.IMAGE_PROCESSING, null)
                // Reads back the temp file just written rather than the original uri.
                val bitmap = RemoteJsonBackend(context).loadBitmap(Uri.fromFile(file), 100, 100)
                // Makes a mutable ARGB_8888 copy that serves as both the segmentation input and
                // the bitmap given to SegmentationSuccessListener; copy returns null if the
                // conversion fails, which leads to the else path.
                val bitmapCopy = bitmap?.copy(Bitmap.Config.ARGB_8888, true)
                val inputImage: xa.a_2? = if (bitmapCopy != null) {
                    val elapsedRealtime = SystemClock.elapsedRealtime()
                    val image = xa.a_2(bitmapCopy)
                    zzmu.zza(
                        zzms.zzb("vision-common"),
                        -1,
                        1,
                        elapsedRealtime,
                        bitmapCopy.height,
                        bitmapCopy.width,
                        bitmapCopy.allocationByteCount,
                        0
                    )
                    image
                } else {
                    null
                }
                // If the bitmap fails to load, no task starts and no callback fires. Failure is
                // returned instead, and state moves back to UPLOAD_IMAGE.
                if (inputImage != null) {
                    // Segment the copy; a closed detector or an image under 32px fails the task
                    val segmenter = backgroundRemover.segmenter as Ca.a_2
                    // The closed check and the submission run together under the segmenter's lock,
                    // so other code that locks the same object cannot interleave between them.
                    val task: Task<*> = synchronized(segmenter) {
                        Preconditions.checkNotNull(inputImage, "InputImage can not be null")
                        if (segmenter.a.get()) {
                            // forException returns a task that has already failed, so the failure
                            // listener attached below still runs with this message.
                            Tasks.forException<Any>(ra.a_2("This detector is already closed!"))
                        } else if (inputImage.b >= 32 && inputImage.c >= 32) {
                            segmenter.b.b(segmenter.d, X3.q_2(segmenter, inputImage), segmenter.c.getToken())
                        } else {
                            Tasks.forException<Any>(ra.a_2("InputImage width and height should be at least 32!"))
                        }
                    }
                    val successListener = SegmentationSuccessListener(backgroundRemover, bitmapCopy, 0, listener)
                    // Listeners added to a Task that has already completed are still called, so a
                    // task that fails immediately is reported the same way as one that fails
                    // later.
                    task.addOnSuccessListener(TaskCallbackAdapter(successListener, 2))
                        .addOnFailureListener(TaskCallbackAdapter(listener, 3))
                } else {
                    setState(ImageStatusKind.UPLOAD_IMAGE, null)
                    return Pair(false, context.getString(R.string.app_module_not_found))
                }
                // True here only means the task was submitted; the outcome arrives through the
                // listeners.
                return Pair(true, context.getString(R.string.app_success))
            }
            "animationer" -> {
                // animationer and artMe need a style URL, set through selectStyle, selectStyleById
                // or StyleListCallback, before any request is built.
                if (selectedStyleUrl == null) {
                    return Pair(false, context.getString(R.string.app_please_select_a_style))
                }
                // animationer and artMe build the same request type with the same file and URL;
                // only the listener and the last argument (0 here, 1 for artMe) differ.
                val animateImageRequest = MediaDownloadRequest(context, animationerListener, file, selectedStyleUrl!!, 0)
                animateImageRequest.launch()
                return Pair(true, context.getString(R.string.app_success))
            }
            "vtoonify" -> {
                val mediaType = MediaType.IMAGE
                val vtoonifyRequest = VtoonifyRequest(context, vtoonifyListener, file)
                vtoonifyRequest.launch()
                return Pair(true, context.getString(R.string.app_success))
            }
            "artMe" -> {
                if (selectedStyleUrl == null) {
                    return Pair(false, context.getString(R.string.app_please_select_a_style))
                }
                val artMeRequest = MediaDownloadRequest(context, artMeListener, file, selectedStyleUrl!!, 1)
                artMeRequest.launch()
                return Pair(true, context.getString(R.string.app_success))
            }
            "pelmevan" -> {
                // pelmevan and pencildrawer both use FileTextLoader, differing only in the
                // listener and the last argument, 0 or 1.
                val pelmevanRequest = FileTextLoader(context, pelmevanListener, file, 0)
                pelmevanRequest.launch()
                return Pair(true, context.getString(R.string.app_success))
            }
            "pencildrawer"-> {
                val pencilDrawerRequest = FileTextLoader(context, pencildrawerListener, file, 1)
                pencilDrawerRequest.launch()
                return Pair(true, context.getString(R.string.app_success))
            }

        }
        // Reached only when moduleName matches none of the six names, because every branch above
        // returns.
        return Pair(false, context.getString(R.string.app_module_not_found))

    }


    /**
     * Marks the entry whose id matches and clears every other flag in one pass; a style missing
     * from the loaded list leaves no entry marked, yet its URL is still stored. The .value writes
     * require the main thread.
     */
    fun selectStyle(style: AnimationStyleData) {
        selectedAnimationStyle.value = style
        selectedStyleUrl = style.url
        animationStylesData.value?.data?.forEach { it.selected = it.id == style.id }
    }

    /**
     * Clears every flag first, then marks matches. If no id matches, hasSelection becomes false
     * while selectedStyleUrl keeps its previous value. If several entries share the id, all are
     * marked and the URL of the last one is kept.
     */
    fun selectStyleById(id: String) {
        stylesData.value?.data?.forEach { it.selected = false }
        var hasSelectedStyle = false
        stylesData.value?.data?.forEach { style ->
            if (style.id == id) {
                selectedStyleUrl = style.url
                hasSelectedStyle = true
                style.selected = true
            }
        }
        hasSelection.value = hasSelectedStyle
    }

    companion object {
        /**
         * The first argument of each Module is the key that runModule switches on, so these
         * strings must match its branches exactly, including the case of "BackgroundRemover".
         */
        fun buildModules(context: Context) = listOf(
            Module(
                "animationer",
                context.getString(R.string.home_item_animate_my_photo),
                context.getString(R.string.app_animate_my_photo_description)
            ),
            Module(
                "vtoonify",
                context.getString(R.string.app_cartoonify),
                context.getString(R.string.app_cartoonify_description)
            ),
            Module(
                "artMe",
                context.getString(R.string.app_art_me),
                context.getString(R.string.app_art_me_description)
            ),
            Module(
                "pelmevan",
                context.getString(R.string.app_pet_pelmevan),
                    context.getString(R.string.app_pet_pelmevan_description)
            ),
            Module(
                "pencildrawer",
                context.getString(R.string.app_sketching),
                context.getString(R.string.app_sketching_description)
            ),
            Module(
                "BackgroundRemover",
                context.getString(R.string.app_background_changer),
                context.getString(R.string.app_background_changer_description)
            )
        )
    }


    /**
     * Writes an Error with null data into the same LiveData that runModule reads the image from;
     * after this call, runModule finds no image and returns the not-found failure.
     */
    fun setError(message: String) {
        errorData.value = Resource.Error(null, message)
    }
}
