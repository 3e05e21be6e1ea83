/*
 * Runs a five-step room redesign flow: pick and crop a photo, choose a room type, a style and a
 * color palette from grids, then send an AI request and show the result. The shared state is
 * currentStep plus the three selections. setStep sets the step indicators and base visibility, and
 * updateStepUi binds the grid and toolbar for that step, so most transitions call them in that
 * order. The crop, processing and result layers are switched by setCropVisible, setProcessingState
 * and setResultVisible, which override the step rules, so whichever runs last decides what is
 * shown. generateImage fills a prompt template with the selections, and its callback decodes the
 * result file into resultBitmap for share and save.
 */
package com.obverex.photoeditor.apps.ui.fragments.ai

import ads.result.AiGenerateManager
import ads.result.ResultQuality
import android.support.v4.media.session.b_2
import app.ai.result.InflateHomeAi1Item
import app.ai.result.InflateHomeAi2Item
import app.ai.result.InflateHomeAi2ItemCopy
import app.ai.result.LoadImageTask
import app.actions.PickerRequest
import app.analytics.Analytics
import app.core.BarsUtils
import app.dialogs.TutorialImageSelectDialog
import app.dialogs.TutorialType
import app.editor.AspectRatio
import app.prompt.Prompt
import app.ui.recycler.RecyclerSetup
import app.ui.systembars.BarStyle
import app.ui.systembars.EdgeToEdgeType
import app.ui.systembars.IconType
import app.util2.AppUtils
import app.util2.ViewUtils
import app.util2.ToastUtils
import app.hooks.DrawableHelper
import app.ads.nativead.NativeAdManager
import app.ads.nativead.NativeAdType
import nativead.NativeContainer
import com.obverex.photoeditor.apps.R
import com.obverex.photoeditor.apps.data.model.ColorPalette
import com.obverex.photoeditor.apps.data.model.ResultData
import com.obverex.photoeditor.apps.data.model.RoomType
import com.obverex.photoeditor.apps.data.model.Style
import com.obverex.photoeditor.apps.databinding.FragmentHomeAiBinding
import com.obverex.photoeditor.apps.ui.toolbar.ToolbarHelper
import com.facebook.internal.FacebookUtils
import com.github.cyvirel.base.activities.CommonFragment
import com.github.cyvirel.utils.R as AdhR
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.GridLayoutManager
import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * Hosts every step of the flow in one binding. Visibility is recomputed from currentStep,
 * isProcessing and hasImage rather than kept in separate flags per view.
 */
class HomeAIFragment : CommonFragment<FragmentHomeAiBinding>(FragmentHomeAiBinding::inflate) {

    /**
     * Runs on the main dispatcher with a SupervisorJob, so a failing child does not cancel its
     * siblings. onDestroy cancels it, which stops work started by processImage along with the
     * fragment.
     */
    val scope = CoroutineScope(
        Dispatchers.Main + SupervisorJob()
    )

    /**
     * Holds the picked URI first, then the cached cropped file from onCropConfirmed, so generation
     * uploads the cropped image. A null value makes step 1's continue show the upload toast.
     */
    internal var imageUri: Uri? = null
    /**
     * The room, style and palette fields hold the en value of the chosen enum entry, and null
     * means nothing is chosen. onStepContinue uses them as gates, and generateImage substitutes
     * defaults for nulls.
     */
    private var roomType: String? = null
    private var style: String? = null
    private var colorPalette: String? = null
    /**
     * Decoded from the result file and used by share and save. It stays null if the result has no
     * file or the file can't be decoded, and then both buttons do nothing.
     */
    private var resultBitmap: Bitmap? = null
    private var croppedBitmap: Bitmap? = null

    private var imagePicker: PickerRequest? = null
    /**
     * Stops a second generateImage from sending another request. Only startGeneration sets it back
     * to false, so every later path through generateImage leaves it true.
     */
    private var isRequesting: Boolean = false
    var lastResult: ResultData? = null

    /**
     * Runs 1 to 4 for photo, room, style and palette. setStep shows the step views only below 5.
     */
    internal var currentStep = 1
    /**
     * Read by setStep and setProcessingState to hide the button, nav bar and grid while a request
     * runs.
     */
    private var isProcessing = false
    /**
     * Lets setStep show the preview container on step 1 only after a photo has arrived.
     */
    internal var hasImage = false

    // The names the app.ai.result handlers use for this screen's state.
    internal var selectedRoom by ::roomType
    internal var selectedStyle by ::style
    internal var selectedPalette by ::colorPalette
    /**
     * Renames the JVM setter so it does not clash with the setStep(Int) function, which would
     * otherwise have the same JVM signature.
     */
    @set:JvmName("assignStep")
    internal var step by ::currentStep
    internal var sourceBitmap by ::resultBitmap
    internal var cropBitmap by ::croppedBitmap
    internal var currentBitmap by ::croppedBitmap
    internal var resultData by ::lastResult
    internal val selectedKind: Uri? get() = imageUri
    internal val coroutineScopeHolder: CoroutineScope get() = scope
    /**
     * True while the result layer's root view is VISIBLE.
     */
    internal val resultVisible: Boolean get() = binding.appResultView.root.visibility == View.VISIBLE
    internal fun showHomeDialog() = showTutorialDialog()
    internal fun requestAiResults() = startGeneration()

    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ToolbarHelper.showToolbar()

        b_2.a?.takeIf { it.isReady() } ?: run {
            b_2.b?.invoke()
        }

        // Without an activity no picker is created, and the pick call in showTutorialDialog then
        // does nothing. The first callback shows the loading view only when no photo has been
        // chosen yet. The second callback receives the URI.
        activity?.let { activity ->
            imagePicker = PickerRequest(activity, this, { _ ->
                if (imageUri == null) {
                    requireActivity().getLoadingView().showWithDelay()
                }
            }) { uri, _ ->
                uri?.let {
                    // Stores the URI and marks hasImage so a later setStep(1) shows the preview.
                    // It then opens the crop layer with the decoded bitmap, and skips the crop
                    // layer if decoding returns null.
                    imageUri = it
                    // Show the actual URI in the dedicated ImageView for easy verification
                    binding.image.setImageURI(it)
                    hasImage = true
                    it.toBitmap(requireContext())?.let { bitmap -> showCropImage(bitmap) }
                }
                // Runs whether or not a URI arrived, so cancelling the picker still clears the
                // loading view.
                requireActivity().getLoadingView().hide()
            }
        }

        // Toolbar back icon steps back through the flow
        ToolbarHelper.setIconOnClickListener("fragment_ai_home_back") { previousStep() }
    }

    /**
     * Cancels the scope before recycling the bitmaps and clearing the temp files that
     * copyUriToCache and saveToCache may have written.
     */
    override fun onDestroy() {
        super.onDestroy()
        scope.cancel()
        ToolbarHelper.showToolbar()
        croppedBitmap?.recycle()
        croppedBitmap = null
        AppUtils.recycleBitmap(resultBitmap, "HomeAIFragment")
        resultBitmap = null
        imageUri = null

        context?.let { AppUtils.cleanupTempFiles(it) }

        imagePicker = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The event name becomes ai_home_image_upload_screen_seen.
        logScreenEvent("image_upload")

        // Keeps up to 12 off-screen item views per grid, so scrolling back through the room, style
        // and palette tiles does not rebind them.
        binding.rv.setItemViewCacheSize(12)


        // Sets the step 1 visibility first. setProcessingState(false) then shows the step
        // container, dark bar icons and the normal background.
        setStep(1)
        setProcessingState(false)

        FacebookUtils.onClick(binding.appAddPhoto) { showTutorialDialog() }

        FacebookUtils.throttleClick(binding.button, { onStepContinue() }, null)

        // Share works only once resultBitmap is set. showResult binds the same handler again on
        // the same view.
        FacebookUtils.throttleClick(binding.appResultView.appShareContainer, { resultBitmap?.let { bitmap -> showLoadingAndShareBitmap(to = bitmap) } }, null)

        FacebookUtils.throttleClick(binding.appCropConfirmButton, { onCropConfirmed() }, null)
        FacebookUtils.throttleClick(binding.appCropRatioFree, { setCropRatio(AspectRatio.FREE) }, null)
        FacebookUtils.throttleClick(binding.appCropRatio11, { setCropRatio(AspectRatio.RATIO_1_1) }, null)
        FacebookUtils.throttleClick(binding.appCropRatio21, { setCropRatio(AspectRatio.RATIO_2_1) }, null)
        FacebookUtils.throttleClick(binding.appCropRatio43, { setCropRatio(AspectRatio.RATIO_4_3) }, null)
        FacebookUtils.throttleClick(binding.appCropRatio45, { setCropRatio(AspectRatio.RATIO_4_5) }, null)


        
        // The banner goes into nativeContainer, which setStep shows only on step 1.
        activity?.let { activity ->
            NativeAdManager.load(NativeContainer(
                activity = activity,
                container = binding.nativeContainer,
                nativeType = NativeAdType.NATIVE_BANNER
            ))
        }
        // Shows the toolbar for step 1.
        updateStepUi()
    }

    /**
     * Confirming the tutorial dialog launches the media picker. The picked image then flows into
     * the picker callback set up in onCreate.
     */
    private fun showTutorialDialog() {
        activity?.let { activity ->
            TutorialImageSelectDialog(
                activity,
                TutorialType.HOME,
                getString(R.string.home_item_ai_home)
            ) {
                imagePicker?.pickVisualMedia()
            }.show()
        }
    }

    
    
    
    /**
     * Each branch checks that step's selection before moving on, and shows a toast when it is
     * missing. For example, on step 2 with roomType null the user gets select_room and stays on
     * step 2. Step 1 does not advance here: it reopens the crop layer, and onCropConfirmed moves
     * to step 2.
     */
    private fun onStepContinue() {
        when (currentStep) {
            1 -> {
                imageUri?.let { 
                    ToolbarHelper.hideToolbar()
                    it.toBitmap(requireContext())?.let { bitmap -> showCropImage(bitmap) }
                } ?: ToastUtils.show(requireActivity(), requireContext().getString(R.string.upload_image_please))
            }
            2 -> {
                roomType?.let {
                    setStep(3)
                    updateStepUi()
                } ?: ToastUtils.show(requireActivity(), requireContext().getString(R.string.select_room))
            }
            3 -> {
                style?.let {
                    setStep(4)
                    updateStepUi()
                } ?: ToastUtils.show(requireActivity(), requireContext().getString(R.string.select_style))
            }
            4 -> {
                // Step 4 starts generation directly instead of moving to a fifth step.
                colorPalette?.let { startGeneration() } ?: ToastUtils.show(requireActivity(), requireContext().getString(R.string.select_color_palette))
            }
            else -> {
                // Returns silently while a request is running. For any other step outside 1 to 4,
                // it asks the user to wait.
                if (isProcessing) return
                ToastUtils.show(requireActivity(), requireContext().getString(R.string.app_please_wait))
            }
        }
    }

    /**
     * Moves back one step and keeps the selections, so continue can go forward again without
     * choosing again. Step 1 finishes the activity. No step outside 1 to 4 has a branch, so the
     * back icon then does nothing.
     */
    private fun previousStep() {
        when (currentStep) {
            1 -> {
                ToolbarHelper.hideToolbar()
                requireActivity().finish()
            }
            2 -> {
                setStep(1)
                updateStepUi()
            }
            3 -> {
                setStep(2)
                updateStepUi()
            }

            4 -> {
                // Shows the toolbar at once. The step change is posted to the main looper, so it
                // runs after the current message finishes rather than inside this click.
                ToolbarHelper.showToolbar()
                Handler(Looper.getMainLooper()).postDelayed({
                    setStep(3)
                    updateStepUi()
                }, 0)
                
            }
        }
    }


    /**
     * Rebinds the grid for the current step each time it is called. Tapping a tile stores item.en
     * and advances at once, so the continue button is needed only after going back. Tapping a
     * palette tile starts generation directly.
     */
    internal fun updateStepUi() {
        AppUtils.logMemoryUsage("HomeAIFragment")
        when (currentStep) {
            1 -> {
                ToolbarHelper.showToolbar()
            }
            2 -> {
                ToolbarHelper.showToolbar()

                binding.rvTitle.setText(R.string.title_select_room)
                binding.rvSubtitle.setText(R.string.subtitle_select_room)
                (binding.rv.layoutManager as? GridLayoutManager)?.spanCount = 2
                RecyclerSetup.bind(binding.rv,
                    InflateHomeAi1Item,
                    { _, item ->
                        this.roomType = item.en
                        setStep(3)
                        updateStepUi()
                    },
                    items = RoomType.entries.toList())
            }
            3 -> {
                ToolbarHelper.showToolbar()
                (binding.rv.layoutManager as? GridLayoutManager)?.spanCount = 3
                binding.rvTitle.setText(R.string.title_select_style)
                binding.rvSubtitle.setText(R.string.subtitle_select_style)
                RecyclerSetup.bind(binding.rv,
                    InflateHomeAi2Item,
                    { _, item ->
                        this.style = item.en
                        setStep(4)
                        updateStepUi()
                    },
                    items = Style.entries.toList())
            }
            4 -> {
                ToolbarHelper.showToolbar()
                (binding.rv.layoutManager as? GridLayoutManager)?.spanCount = 3
                binding.rvTitle.setText(R.string.title_select_color)
                binding.rvSubtitle.setText(R.string.subtitle_select_palette)
                RecyclerSetup.bind(binding.rv,
                    InflateHomeAi2ItemCopy,
                    { _, item ->
                        this.colorPalette = item.en
                        startGeneration()
                    },
                    items = ColorPalette.entries.toList())
            }
            // Light bar icons suit the dark result background. showResult itself sets dark icons.
            5 -> {
                ToolbarHelper.hideToolbar()
                val edgeType = EdgeToEdgeType.DEFAULT
                BarsUtils.setStatusBar(this, BarStyle(edgeType), IconType.LIGHT)
                BarsUtils.setNavigationBar(this, BarStyle(edgeType), IconType.LIGHT)
            }
        }
    }



    
    
    
    /**
     * Returns if the fragment is detached. Otherwise it clears the guard and the last result, then
     * hands off to the premium dialog under the key ai_home. Three of the four callbacks call
     * generateImage, and the second is empty, so that outcome sends no request.
     */
    private fun startGeneration() {
        if (!isAdded) return
        isRequesting = false
        lastResult = null
        app.editor.AiGenerateManager.generateByPremiumDialog(
            "AI_HOME".lowercase(Locale.ROOT),
            { generateImage() },
            {},
            { generateImage() },
            { generateImage() }
        )
    }

        /**
         * Copies the URI to cache and falls back to the original URI on a null result or an
         * exception. It checks that the URI can be read, then builds the prompt and sends it. If
         * imageUri or the context is null, it returns with isRequesting still true.
         */
        internal fun generateImage() {
        if (isRequesting) return
        isRequesting = true
        
        imageUri?.let { uri ->
            val ctx = context ?: return@let
            
            // Log current memory usage before AI generation
            AppUtils.logMemoryUsage("HomeAIFragment")
            
            val photoUri = try {
                AppUtils.copyUriToCache(ctx, uri) ?: uri
            } catch (e: Exception) {
                uri
            }
            
            // Opens and closes a stream only to prove the URI is readable. Only an exception marks
            // it invalid, so a null stream still passes.
            val validPhotoUri = try {
                ctx.contentResolver.openInputStream(photoUri)?.close()
                photoUri
            } catch (e: Exception) {
                null
            }
            
            // With an unreadable image, no request is sent. The flow returns to step 1 with all
            // selections cleared and a toast, while imageUri is kept.
            if (validPhotoUri == null) {
                
                
                // Đảm bảo trạng thái processing được tắt trước
                setProcessingState(false)
                
                // Reset về bước 1 để người dùng có thể thử lại
                setStep(1)

                resultBitmap = null
                roomType = null
                style = null
                colorPalette = null
                ToolbarHelper.showToolbar()
                setResultVisible(false)
                setStep(1)
                
                activity?.let {
                    ToastUtils.show(it, getString(R.string.app_image_not_found_please_try_again))
                }
                return
            }

            // The processing layer replaces the step UI until the callback runs.
            setProcessingState(true)
            ToolbarHelper.hideToolbar()

            val baseText = "You are an expert interior designer AI.\n" +
                    "The user has uploaded a photo of a room.\n" +
                    "Please redesign the room in the uploaded image based on the following user preferences:\n\n" +
                    "Room Type: {{RoomType}}\n" +
                    "Style: {{Style}}\n" +
                    "Color Palette: {{ColorPalette}}\n\n" +
                    "Keep the basic layout and room structure (windows, doors) intact, but adapt the furniture, wall colors, decorations, and lighting to reflect the selected style and palette.\n\n" +
                    "Make the result photorealistic and high-quality.\n" +
                    "Do not include text or watermarks in the image.\n" +
                    "Generate the image now."

            // Each placeholder gets the stored English value or a default. For example, roomType
            // "Kitchen" and style null produce "Room Type: Kitchen" and "Style: Modern".
            val prompt = Prompt(baseText
                .replace("{{RoomType}}", roomType ?: "Living Room")
                .replace("{{Style}}", style ?: "Modern")
                .replace("{{ColorPalette}}", colorPalette ?: "Neutral"))

            AiGenerateManager.generate(
                prompt,
                validPhotoUri,
                ResultQuality.LOW,
                null,
                null
            ) { result ->
                if (!isAdded) {
                    // Drops the result if the fragment was detached while the request ran.
                    return@generate
                }
                if (result != null) {
                    // Share and save work on the result's bitmap.
                    resultBitmap = result.file?.let { BitmapFactory.decodeFile(it.path) }
                    showResult(result)
                    AppUtils.logMemoryUsage("HomeAIFragment")
                } else {
                    
                    // Đảm bảo trạng thái processing được tắt trước
                    setProcessingState(false)
                    
                    // Reset về bước 1 để người dùng có thể thử lại
                    setStep(1)

                    // A null result gets the same reset as an unreadable image but no toast, and
                    // imageUri stays set for another try.
                    resultBitmap = null
                    roomType = null
                    style = null
                    colorPalette = null
                    ToolbarHelper.showToolbar()
                    setResultVisible(false)
                }
            }
        }
    }
    
    
        /**
         * Hides the processing layer, shows the result layer and binds its buttons, then loads
         * result.file into the image view. Each call binds the click handlers again on the same
         * views.
         */
        fun showResult(result: ResultData) {
        if (!isAdded || activity == null) return
        logScreenEvent("result")

        setProcessingState(false)

        setResultVisible(true)

        ToolbarHelper.hideToolbar()
        val edgeType = EdgeToEdgeType.DEFAULT
        BarsUtils.setStatusBar(this, BarStyle(edgeType), IconType.DARK)
        BarsUtils.setNavigationBar(this, BarStyle(edgeType), IconType.DARK)

        binding.appResultView.resultTitle.setText(getString(R.string.home_item_ai_home))

        // Share and Save
        binding.appResultView?.apply {
            FacebookUtils.throttleClick(appResultBackButton, {
                // Reset everything when back button is clicked
                resultBitmap = null
                imageUri = null
                roomType = null
                style = null
                colorPalette = null
                croppedBitmap = null
                hasImage = false
                currentStep = 1
                lastResult = null
                ToolbarHelper.showToolbar()
                setResultVisible(false)
                setStep(1)
                updateStepUi()
            }, null)
            FacebookUtils.throttleClick(appShareContainer, { resultBitmap?.let { bitmap -> showLoadingAndShareBitmap(to = bitmap) } }, null)
            FacebookUtils.throttleClick(appSaveButton, { resultBitmap?.saveToGallery(requireContext(), "AI_HOME") }, null)
        }

        // Passed as both the width and the height to loadMediaUri.
        val imageSize = 1024
        val resultView = binding.appResultView
        ViewUtils.visible(resultView.resultImageview)
        // The image loads only while the fragment is added and visible. Otherwise the result layer
        // shows without it.
        if (isAdded && isVisible && activity != null) {
            // Log memory usage before loading result image
            AppUtils.logMemoryUsage("HomeAIFragment")
            
            context?.let { ctx ->
                BarsUtils.loadMediaUri(ctx,
                    resultView.resultImageview,
                    result.file,
                    16f,
                    imageSize,
                    imageSize)
            }

            ViewUtils.visible(resultView.appShareContainer)
            ViewUtils.visible(resultView.appSaveButton)
            resultView.resultImageview.setOnClickListener(null)
        }
    }

    /**
     * Runs LoadImageTask on the IO dispatcher inside scope, passing this fragment. onDestroy's
     * cancel stops it. Nothing happens without a context.
     */
    internal fun processImage(bitmap: Bitmap) {
        val activity = context ?: return

        // Log current memory usage before processing
        AppUtils.logMemoryUsage("HomeAIFragment_after_ai")



        scope.launch(Dispatchers.IO) {
            LoadImageTask(activity, bitmap, this@HomeAIFragment).execute()
        }
    }
    
    /**
     * Recomputes visibility from the new flag and currentStep. For example, step 4 with processing
     * on hides the button, nav bar, grid and step container, sets light icons and the processing
     * background. Step 1 with processing off shows the button and step container, hides the nav
     * bar and grid, and sets dark icons.
     */
    internal fun setProcessingState(isProcessing: Boolean) {
        this.isProcessing = isProcessing
        binding.processingLayout.visibility = if (isProcessing) View.VISIBLE else View.GONE

        // Toggle UI visibility based on processing state
        val showStepUi = currentStep <= 4 && !isProcessing
        binding.button.visibility = if (showStepUi) View.VISIBLE else View.GONE

        // Navigation bar visibility
        val showNavBar = currentStep > 1 && currentStep < 5 && !isProcessing
        binding.linearLayout3.visibility = if (showNavBar) View.VISIBLE else View.GONE

        // Toggle RecyclerView visibility
        val showRecyclerView = currentStep in 2..4 && !isProcessing
        binding.rv.visibility = if (showRecyclerView) View.VISIBLE else View.GONE

        if (isProcessing) {
            // Hide step container during processing
            binding.stepContainer.visibility = View.GONE

            // Light system bar icons over the processing background
            val edgeType = EdgeToEdgeType.DEFAULT
            BarsUtils.setStatusBar(this, BarStyle(edgeType), IconType.LIGHT)
            BarsUtils.setNavigationBar(this, BarStyle(edgeType), IconType.LIGHT)


            // Apply the processing background
            activity?.let { act ->
                act.findViewById<View>(R.id.root_layout).background = DrawableHelper.getDrawable(act, R.drawable.processing_bg)
            }
        } else {
            val showStepContainer = currentStep < 5
            binding.stepContainer.visibility = if (showStepContainer) View.VISIBLE else View.GONE

            val edgeType = EdgeToEdgeType.DEFAULT
            BarsUtils.setStatusBar(this, BarStyle(edgeType), IconType.DARK)
            BarsUtils.setNavigationBar(this, BarStyle(edgeType), IconType.DARK)

            activity?.let { act ->
                val rootLayout = act.findViewById<View>(R.id.root_layout)
                val background = R.color.background
                // A resource id of 0 means no color, and the call then falls back to the literal
                // below.
                val color = if (background == 0) null else ResourcesCompat.getColor(act.resources, background, act.theme)
                // Falls back to 0xFFFFFF when no color resource is set
                rootLayout.setBackgroundColor(color ?: 0xFFFFFF)
            }
        }
    }


    /**
     * Updates the step text and indicators, the button label and the base visibility. It reads
     * isProcessing, so it must run after setProcessingState when both change. It does not touch
     * the crop or result layers.
     */
    internal fun setStep(step: Int) {
        currentStep = step
        binding.stepText.text = getString(R.string.step_1_4, currentStep)
        binding.stepContainer.visibility = if (currentStep < 5) View.VISIBLE else View.GONE

        // Update step indicators using alpha
        binding.stepIndicator2.alpha = if (currentStep < 2) 0.2f else 1.0f
        binding.stepIndicator3.alpha = if (currentStep < 3) 0.2f else 1.0f
        binding.stepIndicator4.alpha = if (currentStep < 4) 0.2f else 1.0f
        
        // Update button text
        binding.button.text = when (currentStep) {
            1 -> getString(AdhR.string.adh_start)
            4 -> getString(R.string.generate)
            else -> getString(AdhR.string.adh_continue)
        }
            // Show button only in steps 1-4 and not during processing
        val shouldShowButton = currentStep <= 4 && !isProcessing
        binding.button.visibility = if (shouldShowButton) View.VISIBLE else View.GONE
        // Update UI elements based on step
        binding.appAddPhoto.visibility = if (currentStep == 1) View.VISIBLE else View.GONE
        binding.imageContainer.visibility = if (currentStep == 1 && hasImage) View.VISIBLE else View.GONE
        binding.nativeContainer.visibility = if (currentStep == 1) View.VISIBLE else View.GONE

        // Navigation bar visibility - chỉ hiển thị khi currentStep > 1 và < 5 và không đang processing
        val shouldShowNavBar = currentStep > 1 && currentStep < 5 && !isProcessing
        binding.linearLayout3.visibility = if (shouldShowNavBar) View.VISIBLE else View.GONE
        // The grid uses the same rule as the nav bar, so it appears only on steps 2 to 4 when no
        // request is running.
        binding.rv.visibility = if (shouldShowNavBar) View.VISIBLE else View.GONE
    }

    /**
     * Sets the step views opposite to the result layer. With false it shows all of them whatever
     * the step, so callers follow it with setStep to apply the step rules again.
     */
    internal fun setResultVisible(visible: Boolean) {
        binding.appResultView?.root?.visibility = if (visible) View.VISIBLE else View.GONE
        binding.stepContainer.visibility = if (visible) View.GONE else View.VISIBLE
        binding.linearLayout3.visibility = if (visible) View.GONE else View.VISIBLE
        binding.appAddPhoto.visibility = if (visible) View.GONE else View.VISIBLE
        binding.button.visibility = if (visible) View.GONE else View.VISIBLE
        binding.rv.visibility = if (visible) View.GONE else View.VISIBLE

        // Hide processing and crop layers
        binding.processingLayout.visibility = View.GONE
        binding.appCropContainer.visibility = View.GONE
    }

    /**
     * Works like setResultVisible for the crop layer and also hides the result layer. Hiding crop
     * shows every step view until setStep runs.
     */
    internal fun setCropVisible(visible: Boolean) {
        binding.appCropContainer.visibility = if (visible) View.VISIBLE else View.GONE
        binding.stepContainer.visibility = if (visible) View.GONE else View.VISIBLE
        binding.linearLayout3.visibility = if (visible) View.GONE else View.VISIBLE
        binding.appAddPhoto.visibility = if (visible) View.GONE else View.VISIBLE
        binding.button.visibility = if (visible) View.GONE else View.VISIBLE
        binding.rv.visibility = if (visible) View.GONE else View.VISIBLE
        binding.processingLayout.visibility = View.GONE
        binding.appResultView?.root?.visibility = View.GONE
    }

    /**
     * Keeps the bitmap in croppedBitmap, shows it in the crop view and highlights the Free button.
     * It then opens the crop layer.
     */
    fun showCropImage(bitmap: Bitmap) {
        croppedBitmap = bitmap
        binding.appCropImageView.setImageBitmap(bitmap)
        updateRatioButtons(AspectRatio.FREE)

        setCropVisible(true)
        ToolbarHelper.showToolbar()
        logScreenEvent("image_crop")
    }

    internal fun setCropRatio(ratio: AspectRatio) {
        binding.appCropImageView.aspectRatio = ratio
        updateRatioButtons(ratio)
    }
    
    /**
     * Gives the selected ratio's button the primary background and white text, and every other
     * button the back style and black text. A ratio not in the list leaves no button highlighted.
     */
    private fun updateRatioButtons(selectedRatio: AspectRatio) {
        listOf(
            binding.appCropRatioFree to AspectRatio.FREE,
            binding.appCropRatio11 to AspectRatio.RATIO_1_1,
            binding.appCropRatio21 to AspectRatio.RATIO_2_1,
            binding.appCropRatio43 to AspectRatio.RATIO_4_3,
            binding.appCropRatio45 to AspectRatio.RATIO_4_5
        ).forEach { (button, ratio) ->
            val isSelected = ratio == selectedRatio
            button.setBackgroundResource(
                if (isSelected) R.drawable.button_primary_background 
                else R.drawable.app_back_button_background
            )
            button.setTextColor(
                resources.getColor(
                    if (isSelected) R.color.app_color_white 
                    else R.color.app_color_black,
                    null
                )
            )
        }
    }
    
    /**
     * Crops the image, saves it to cache and makes that file the new imageUri. On success it hides
     * the crop layer and moves to step 2. A save exception keeps the crop layer open with an error
     * toast, and a null URI only hides the toolbar.
     */
    private fun onCropConfirmed() {
        binding.appCropImageView.getCroppedImage()?.let { bitmap ->
            try {
                // Log current memory usage before any operation
                AppUtils.logMemoryUsage("HomeAIFragment_when_onCropConfirmed")
                // Save to cache (will resize internally)
                imageUri = AppUtils.saveToCache(
                    bitmap = bitmap,
                    parentActivity = "AI_HOME",
                    patternName = "image",
                    maxWidth = 1280,
                    quality = 1280,
                )
                
                // Validate that saveToCache returned a valid uri
                imageUri?.let { validatedUri ->
                    
                    croppedBitmap = null
                    // Releases the crop view's reference to the bitmap once the cached file
                    // replaces it.
                    binding.appCropImageView.setImageBitmap(null)
                    AppUtils.logMemoryUsage("HomeAIFragment_after_cropConfirmed")
                    // Binds the room grid now. Hiding the crop layer below resets visibility, and
                    // the second setStep(2) corrects it.
                    setStep(2)
                    updateStepUi()
                    imageUri?.let { 
                        binding.image.setImageURI(it) 
                        // Đảm bảo hasImage được set đúng
                        hasImage = true
                    }
                    // Hiding the crop layer shows the step views again, so the step-2 rules are
                    // applied once more after it.
                    setCropVisible(false)
                    setStep(2)
                    // Đảm bảo ToolbarHelper.hideToolbar() được gọi sau updateStepUi
                    requireContext().let { ToolbarHelper.hideToolbar() }
                } ?: run {
                    requireContext().let { ToolbarHelper.hideToolbar() }
                }
            } catch (e: Exception) {
                requireContext().let {
                    ToastUtils.show(requireActivity(), requireContext().getString(R.string.error_saving_image))
                    ToolbarHelper.showToolbar()
                }
            }
        } ?: run {
            requireContext().let {
                ToastUtils.show(requireActivity(), requireContext().getString(R.string.no_image_to_crop))
                ToolbarHelper.showToolbar()
            }
        }
    }
    
    /**
     * Copies the current configuration with an English locale, so the lookup ignores the device
     * language and leaves this context unchanged.
     */
    private fun Context.getStringInEnglish(resId: Int): String {
        val config = Configuration(resources.configuration)
        config.setLocale(Locale.ENGLISH)
        return createConfigurationContext(config).getString(resId)
    }

    /**
     * Builds the event name from the lowercased menu and the state. For example, state "result"
     * gives ai_home_result_screen_seen with params menu=AI_HOME and state=result. Nothing is
     * logged without a context.
     */
    internal fun logScreenEvent(state: String) {
        val activity = context ?: return
        val activityName = "AI_HOME"
        val eventName = activityName.lowercase(Locale.ROOT) + "_" + state + "_screen_seen"
        val params = Bundle().apply {
            putString("menu", activityName)
            putString("state", state)
        }
        Analytics.logEvent(activity, eventName, params)
    }

    /**
     * Static helpers that need no fragment instance. applySelectionStyle only forwards to
     * setOptionSelected.
     */
    companion object {
        fun applySelectionStyle(layout: LinearLayout, text: TextView, icon: ImageView?, selected: Boolean) =
            setOptionSelected(layout, text, icon, selected)

        /** The string in English, whatever the app's locale: selections are kept by English name. */
        fun getStringInEnglish(context: Context, resId: Int): String {
            val config = Configuration(context.resources.configuration)
            config.setLocale(Locale.ENGLISH)
            return context.createConfigurationContext(config).getString(resId)
        }

        // Applies the selected or unselected look to an option row
        fun setOptionSelected(layout: LinearLayout, text: TextView, icon: ImageView?, selected: Boolean) {
            // A selected row gets the primary color and the selected background. An unselected row
            // gets black and the unselected background. The icon is tinted only when it is
            // present.
            val context = layout.context
            val selectedColor = context.getColor(R.color.app_color_primary)
            val defaultColor = context.getColor(R.color.app_color_black)
            text.setTextColor(if (selected) selectedColor else defaultColor)
            icon?.setColorFilter(if (selected) selectedColor else defaultColor)
            layout.setBackgroundResource(
                if (selected) R.drawable.background_home_ai_text_selected
                else R.drawable.background_home_ai_text_unselected
            )
        }
    }
}
