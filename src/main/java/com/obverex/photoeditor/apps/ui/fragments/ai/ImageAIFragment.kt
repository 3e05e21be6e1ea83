/*
 * Runs one AI photo effect screen from start to result: gender choice (age menu only), picking,
 * cropping, generation and the result view. The menu name comes from the fragment arguments.
 * switchUiState is the one place that picks the visible panel, the toolbar, the system bar icons,
 * the root background and whether a native ad loads. Every step calls it to move on. A picked URI
 * becomes a bitmap in the crop panel. Crop-confirm and start taps go to AiImageClickListener, and
 * answers return through AiImageResultCallback and the ResultViewModel observers. startGeneration
 * copies and probes the image, builds a prompt for the menu and calls AiGenerateManager, with
 * isGenerationStarted blocking repeat starts.
 */
package com.obverex.photoeditor.apps.ui.fragments.ai

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.support.v4.media.session.b_2
import app.adapters.AgeOption
import app.adapters.AgeOptionAdapter
import ads.result.AiGenerateManager
import aigen.QualityLevel
import analytics.Analytics
import app.core.BarsUtils
import crop.AspectRatio
import app.dialogs.ImageTypeSelectDialog
import app.dialogs.TutorialImageSelectDialog
import app.dialogs.TutorialType
import helpers.DrawableUtils
import app.hooks.Logger2
import imageai.ImageAiState
import app.ai.result.AiImageClickListener
import app.ai.result.AiImageResultCallback
import app.ai.result.DispatchRunnable
import app.ai.result.ResultViewModel
import app.util2.AppUtils
import nativeads.NativeAdLoader
import nativead.NativeContainer
import app.actions.PickerRequest
import app.prompt.Prompt
import app.ui.systembars.DefaultList
import app.ui.systembars.EdgeToEdgeType
import app.ui.systembars.IconType
import toasts.ToastUtils
import app.views.hide
import app.views.show
import com.obverex.photoeditor.apps.R
import com.obverex.photoeditor.apps.data.model.MENU
import com.obverex.photoeditor.apps.data.model.ResultData
import com.obverex.photoeditor.apps.databinding.FragmentAiImageBinding
import com.obverex.photoeditor.apps.ui.toolbar.ToolbarHelper
import com.facebook.internal.setOnClick
import com.facebook.internal.setOnSingleClick
import com.github.cyvirel.base.activities.CommonFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

/**
 * Views are reached through the binding built by FragmentAiImageBinding::inflate. Fields such as
 * gender, selectedAge and the selected image live on the fragment, so they outlive a recreated
 * view.
 */
class ImageAIFragment : CommonFragment<FragmentAiImageBinding>(FragmentAiImageBinding::inflate) {

    /**
     * Scoped to this fragment by viewModels(). Its message and selectedImage LiveData are observed
     * in onViewCreated.
     */
    val viewModel: ResultViewModel by viewModels()
    private var imagePicker: PickerRequest? = null
    /**
     * Blocks a second generation request. startGeneration sets it on entry, and it is cleared only
     * on the paths that return to image selection.
     */
    var isGenerationStarted = false

    /**
     * The default of 30 is one of the five ages setupAgeList offers. It is handed to the age
     * adapter as the current selection and written into the age prompt.
     */
    var selectedAge: Int? = 30

    /**
     * Holds GENDER_MAN or GENDER_WOMAN after a gender card is tapped. While it is null,
     * setupAgeList leaves the list untouched and the prompt says "person".
     */
    var gender: String? = null
    /**
     * Set by the picker callback as soon as a URI arrives, even when turning it into a bitmap
     * fails. Once it is non-null, the start button runs AiImageClickListener instead of reopening
     * the picker.
     */
    var selectedImageUri: Uri? = null
    /**
     * Replaced bitmaps are recycled in onImageLoaded and the last one in onDestroy, so nothing
     * else may keep drawing a bitmap after it has been swapped out here.
     */
    var selectedBitmap: Bitmap? = null
    /**
     * Set true only by SELECT_IMAGE and false only by AGE_SELECTION. Other states leave it
     * unchanged.
     */
    var isImageUploadShown = false
    /**
     * Assigned on the UI thread in showResult just before the result runnable is posted.
     */
    var resultData: ResultData? = null
    var aiMenu: MENU = MENU.CARTOONIFY

    /**
     * A main-thread scope with a SupervisorJob, so one failing child does not cancel its siblings.
     * It is cancelled in onDestroy and cannot be reused after that.
     */
    val coroutineScope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // MENU.valueOf throws for an unknown name, and runCatching turns that into CARTOONIFY. For
        // example, "AI_IMAGE_BOOSTER" selects the booster, while "FOO" or a missing argument gives
        // CARTOONIFY.
        aiMenu =
            arguments?.getString(ARG_AI_TYPE)?.let { name -> runCatching { MENU.valueOf(name) }.getOrElse { MENU.CARTOONIFY } } ?: MENU.CARTOONIFY
        // The picker is created only while an activity is attached. Otherwise imagePicker stays
        // null and every imagePicker?.selectImage() call below does nothing.
        activity?.let { act ->
            imagePicker = PickerRequest(act,
                this,
                {},
                { uri: Uri?, _: Bitmap? -> uri?.let { selectedImageUri = it; it.toBitmap(act)?.let { bitmap -> onImageLoaded(bitmap) } } })
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelled first, then the bitmap is recycled and its field cleared, so no later recycle
        // sees the same object.
        coroutineScope.cancel()
        selectedBitmap?.recycle()
        selectedBitmap = null
        // Restores the toolbar, since PROCESSING_IMAGE and RESULT_VIEW hide it.
        ToolbarHelper.showToolbar()
        imagePicker = null
        
        // Clear any temporary files and cache
        try {
            // Skipped when the fragment is already detached. Exceptions from the cleanup are
            // logged, not rethrown, so onDestroy finishes.
            context?.let { ctx ->
                AppUtils.cleanupTempFiles(ctx)
            }
            Logger2.info("ImageAIFragment", "Memory cleanup completed")
        } catch (e: Exception) {
            Log.e("ImageAIFragment", "Error during memory cleanup", e)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The title and the ad request both need a context, and both are skipped when it is
        // missing.
        context?.let { ctx ->
            ToolbarHelper.setTitle(aiMenu.getName(ctx))
            // Request an ad load when none is ready
            val ad = b_2.a
            if (ad == null || !ad.isReady()) {
                b_2.b?.invoke()
            }
        }
        // The age menu opens on the gender panel; every other menu starts at image upload.
        switchUiState(if (aiMenu == MENU.AI_AGE_TRANSFORMATION) ImageAiState.AGE_SELECTION else ImageAiState.SELECT_IMAGE)

        // Each gender card stores its constant and moves to upload. The age strip for that gender
        // is built later, when PREVIEW_IMAGE calls setupAgeList.
        binding.appAgeGenderSelection.appAgeWomanCard.setOnClick({
            gender = GENDER_WOMAN
            switchUiState(ImageAiState.SELECT_IMAGE)
        }, null)
        binding.appAgeGenderSelection.appAgeManCard.setOnClick({
            gender = GENDER_MAN
            switchUiState(ImageAiState.SELECT_IMAGE)
        }, null)

        // The add-photo tile, and a start tap made before any URI exists, both open the
        // image-source dialog from showSelectDialog.
        binding.appDetailBase.appAddPhoto.setOnSingleClick { showSelectDialog() }
        binding.appDetailBase.appDetailStartButton.setOnClick({
            if (selectedImageUri == null) showSelectDialog() else AiImageClickListener(this, 2).onClick(binding.appDetailBase.appDetailStartButton)
        }, null)

        // The crop is saved and becomes the selected image (AiImageResultCallback 2, then 1 below).
        binding.appCropConfirmButton.setOnClickListener(AiImageClickListener(this, 0))
        // Each ratio button sets the crop view's aspect ratio and then highlights only itself
        // through updateRatioButtons.
        binding.appCropRatioFree.setOnClick({ setCropRatio(AspectRatio.FREE) }, null)
        binding.appCropRatio11.setOnClick({ setCropRatio(AspectRatio.RATIO_1_1) }, null)
        binding.appCropRatio21.setOnClick({ setCropRatio(AspectRatio.RATIO_2_1) }, null)
        binding.appCropRatio43.setOnClick({ setCropRatio(AspectRatio.RATIO_4_3) }, null)
        binding.appCropRatio45.setOnClick({ setCropRatio(AspectRatio.RATIO_4_5) }, null)

        // A toast appears only when the message, its text and the activity are all present.
        viewModel.message.observe(viewLifecycleOwner) { message ->
            message?.message?.let { text -> activity?.let { ToastUtils.showToast(it, text) } }
        }
        // Every image the ViewModel publishes goes to callback 1, which makes it the selected
        // image.
        viewModel.selectedImage.observe(viewLifecycleOwner) { AiImageResultCallback(this, 1)(it) }
        // On first creation gender is still null, so setupAgeList returns early. After the view is
        // recreated, a retained gender rebuilds the strip.
        if (aiMenu == MENU.AI_AGE_TRANSFORMATION) setupAgeList()
    }

    /**
     * Builds the horizontal age strip: five ages, each paired with a drawable for the chosen
     * gender. It runs from onViewCreated and on every entry to PREVIEW_IMAGE.
     */
    fun setupAgeList() {
        // Non-age menus keep the strip hidden and build nothing.
        if (aiMenu != MENU.AI_AGE_TRANSFORMATION) return binding.appDetailBase.appDetailRecyclerview.hide()
        val g = gender ?: return
        val ages = listOf(7, 18, 30, 50, 75)
        // Any value other than "man", in any letter case, selects the women drawables, and
        // GENDER_WOMAN is one such value.
        val isMale = g.equals("man", ignoreCase = true)
        // For example, gender "man" gives AgeOption(7, male_7) through AgeOption(75, male_75).
        // mapNotNull drops any age that has no drawable.
        val items = ages.mapNotNull { age ->
            val img = if (isMale) {
                when (age) {
                    7 -> R.drawable.age_transformation_male_7
                    18 -> R.drawable.age_transformation_male_18
                    30 -> R.drawable.age_transformation_male_30
                    50 -> R.drawable.age_transformation_male_50
                    75 -> R.drawable.age_transformation_male_75
                    else -> null
                }
            } else {
                when (age) {
                    7 -> R.drawable.age_transformation_women_7
                    18 -> R.drawable.age_transformation_women_18
                    30 -> R.drawable.age_transformation_women_30
                    50 -> R.drawable.age_transformation_women_50
                    75 -> R.drawable.age_transformation_women_75
                    else -> null
                }
            }
            img?.let { AgeOption(age, it) }
        }
        // Hides the strip rather than showing an empty row.
        if (items.isEmpty()) return binding.appDetailBase.appDetailRecyclerview.hide()
        // The adapter is created once per list view and then reused. Switching gender swaps its items and
        // reapplies the current selection.
        if (ageAdapter == null || binding.appDetailBase.appDetailRecyclerview.adapter == null) {
            ageAdapter = AgeOptionAdapter(
                ArrayList(items), selectedAge, AiImageResultCallback(this, 5))
            binding.appDetailBase.appDetailRecyclerview.apply {
                layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                adapter = ageAdapter
            }
        } else {
            ageAdapter?.let { adapter ->
                adapter.options = ArrayList(items)
                adapter.selectedAge = selectedAge
                // Redraws every row, because both the items and the highlighted age may have
                // changed.
                adapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Entry point for a newly picked image: it shows the image in the crop panel and switches to
     * CROP_IMAGE.
     */
    fun onImageLoaded(bitmap: Bitmap) {
        // The previous bitmap is recycled before the crop view receives the new one, so this
        // fragment must be its only user.
        selectedBitmap?.recycle()
        selectedBitmap = bitmap
        binding.appCropImageView.setImageBitmap(bitmap)
        // The highlight is reset to Free for each new image.
        updateRatioButtons(AspectRatio.FREE)
        switchUiState(ImageAiState.CROP_IMAGE)
    }

    fun setCropRatio(ratio: AspectRatio) {
        binding.appCropImageView.aspectRatio = ratio
        updateRatioButtons(ratio)
    }

    /**
     * Exactly one of the five crop buttons is styled as active whenever the active value is one of
     * these five ratios.
     */
    fun updateRatioButtons(active: AspectRatio) {
        val buttons = listOf(
            binding.appCropRatioFree to AspectRatio.FREE,
            binding.appCropRatio11 to AspectRatio.RATIO_1_1,
            binding.appCropRatio21 to AspectRatio.RATIO_2_1,
            binding.appCropRatio43 to AspectRatio.RATIO_4_3,
            binding.appCropRatio45 to AspectRatio.RATIO_4_5
        )
        // For example, with RATIO_4_3 active, the 4:3 button gets the primary background and white
        // text, and the other four get the back-button background and black text.
        buttons.forEach { (btn, ratio) ->
            if (ratio == active) {
                btn.setBackgroundResource(R.drawable.button_primary_background)
                btn.setTextColor(resources.getColor(R.color.app_color_white, null))
            } else {
                btn.setBackgroundResource(R.drawable.app_back_button_background)
                btn.setTextColor(resources.getColor(R.color.app_color_black, null))
            }
        }
    }

    /**
     * Logs one analytics event per screen entry. For example, CARTOONIFY with "image_crop" logs
     * "cartoonify_image_crop_screen_seen", with menu and state in the bundle. Nothing is logged
     * without a context.
     */
    fun trackScreenSeen(state: String) {
        val ctx = context ?: return
        val event = "${aiMenu.name.lowercase()}_${state}_screen_seen"
        val bundle =
            Bundle().apply { putString("menu", aiMenu.name); putString("state", state) }
        Analytics.logEvent(ctx, event, bundle)
    }

    /**
     * Switches to the result panel, sets the title from the menu and hands the data to
     * DispatchRunnable.
     */
    fun showResult(data: ResultData) {
        switchUiState(ImageAiState.RESULT_VIEW)
        trackScreenSeen("result")
        
        context?.let { ctx ->
            activity?.let { act ->
                binding.appResultView.resultTitle.text = aiMenu.getName(ctx)
                // runOnUiThread runs the task at once on the main thread and queues it otherwise.
                // Either way the two posts run in order, so resultData is set before
                // DispatchRunnable reads the fragment.
                act.runOnUiThread { resultData = data }
                // Loads the result image and wires back, share and save.
                act.runOnUiThread(DispatchRunnable(0, this, data))
            }
        }
    }

    /**
     * Sends the selected image with a menu-specific prompt to AiGenerateManager. Before that it
     * makes a cache copy and checks the image can be read.
     */
    fun startGeneration() {
        // Set before any check, so taps that arrive while this call runs are ignored. Only the
        // null-result callback and an unusable image clear it, so a successful result leaves further
        // starts ignored for the life of this fragment.
        if (isGenerationStarted) return

        isGenerationStarted = true
        Logger2.info("ImageAIFragment", "startAIGeneration() called, isGenerationStarted=true, aiMenu=$aiMenu")

        val uri = selectedImageUri ?: run {
            Logger2.warn("ImageAIFragment", "startAIGeneration() aborted: selectedImageUri is null")
            activity?.let { ToastUtils.showToast(it, getString(R.string.app_image_not_found_please_try_again)) }
            return
        }

        AppUtils.logMemoryUsage("ImageAIFragment")
        // The loading panel is chosen before the copy and probe below.
        switchUiState(ImageAiState.PROCESSING_IMAGE)

        var safeUri: Uri? = null
        val ctx = context
        if (ctx != null) {
            // Falls back to the original URI when the copy returns null or throws.
            var sourceUri = uri
            try {
                val copied = AppUtils.copyUriToCache(ctx, uri)
                if (copied != null) {
                    sourceUri = copied
                }
            } catch (_: Exception) { }

            try {
                // Opening and closing a stream checks that the URI is readable. An exception
                // leaves safeUri null, while a null stream still accepts the URI.
                ctx.contentResolver.openInputStream(sourceUri)?.close()
                safeUri = sourceUri
            } catch (_: Exception) { }
        } else {
            Logger2.warn("ImageAIFragment", "startAIGeneration() aborted: context is null")
        }

        // An unusable image clears the guard, returns to upload and shows the not-found toast, so
        // the user can pick again.
        if (safeUri == null) {
            Logger2.warn("ImageAIFragment", "startAIGeneration() aborted: safeUri is null")
            isGenerationStarted = false
            switchUiState(ImageAiState.SELECT_IMAGE)
            activity?.let { ToastUtils.showToast(it, getString(R.string.app_image_not_found_please_try_again)) }
            return
        }

        val age = selectedAge
        // Maps the stored constant to prompt wording. For example, GENDER_WOMAN gives "female" and
        // a null gender gives "person".
        val genderStr = when (gender) { GENDER_MAN -> "male"; GENDER_WOMAN -> "female"; else -> "person" }

        val prompt = when (aiMenu) {

            MENU.CARTOONIFY -> """
        Arcane style portrait, Fortiche Production art style. 3D painted look with thick oil brushstrokes, semi-realistic textures...
        Keep the exact eye shape, mouth curvature, and asymmetry of the original face.
        Atmosphere: Bright volumetric lighting, intense studio key light, vibrant energetic colors, high saturation. NO smoothing, NO generic anime face, NO flat colors.
    """.trimIndent()

            // genderStr and age are inserted as text. For example, man and 50 give "of a male" and
            // "look like they are 50 years old".
            MENU.AI_AGE_TRANSFORMATION -> """
        Given the input photo of a $genderStr, generate the exact same image with identical background, lighting, and pose — but transform the person to look like they are $age years old.
        Maintain the person's identity, original ethnicity, and skin undertone. The final image must convey the original emotional expression with the new age morphology layered on top.
        If person is older than $age (De-aging): Ensure smooth, plump skin on face, neck, and hands, eliminating all signs of wrinkles, gray hair, sun damage, or age spots. Modify hair texture to look thicker and more youthful.
        If person is younger than $age (Aging): Add realistic crow's feet, nasolabial folds, and forehead wrinkles characteristic of the $age, ensuring consistency across all exposed skin (face, neck, hands, arms). Modify the hair's color and texture to reflect the target age, introducing realistic levels of graying or thinning as appropriate for the person's identity.
        Do not change clothing, accessories, pose, or background — keep everything else exactly the same, focusing only on age-related physical transformation.
    """.trimIndent()

            MENU.AI_IMAGE_BOOSTER -> """
        Enhance this low-resolution photo into the highest possible clarity. Preserve the subject’s true facial structure and natural proportions. Remove digital noise, compression artifacts, blur, and pixelation. Reconstruct fine details such as realistic skin texture, natural pores, sharp eyes, accurate hair strands, and authentic lighting. Avoid plastic-like smoothing. Maintain true colors, correct white balance, deepen contrast subtly, and preserve the original identity of the person. Generate a hyper-realistic, crisp, high-fidelity image with lifelike depth, accurate shadows, and clean edges. Final output: ultra-sharp, ultra-detailed, photorealistic, high-resolution.
    """.trimIndent()


            else -> ""
        }
        // Only CARTOONIFY sends seed -1 with guidance 7.5. Every other menu sends 0 and 0.0.
        val seed = if (aiMenu == MENU.CARTOONIFY) -1 else 0
        val guidance = if (aiMenu == MENU.CARTOONIFY) 7.5 else 0.0
        Logger2.info("ImageAIFragment", "Calling AIManager.generateImage, seed=$seed guidanceScale=$guidance, provider=bytedance")
        // All menus request QualityLevel.LOW.
        // The answer goes to AiImageResultCallback(4): the image is saved and shown, or the screen
        // goes back to image selection.
        AiGenerateManager.generateImage(Prompt(prompt), safeUri, QualityLevel.LOW, seed, guidance, AiImageResultCallback(this, 4))
    }

    /**
     * Picks the image-source dialog. Each of its dialogs starts the picker from its callback.
     */
    fun showSelectDialog() {
        val act = activity ?: return
        // The booster always uses the plain type-select dialog and skips the memory check.
        if (aiMenu == MENU.AI_IMAGE_BOOSTER) return ImageTypeSelectDialog(act, {}, { imagePicker?.selectImage() })
            .show()
        
        // Check if we have enough memory for image selection
        val memoryUsage = try {
            val runtime = Runtime.getRuntime()
            val usedMemory = runtime.totalMemory() - runtime.freeMemory()
            val maxMemory = runtime.maxMemory()
            // The share of the maximum heap in use. If reading it throws, the result is 0.0, which
            // leads to the tutorial dialog.
            usedMemory.toFloat() / maxMemory.toFloat()
        } catch (e: Exception) {
            0.0f
        }
        
        // For example, 470 MB used of 512 MB gives about 0.918, so cleanup runs; 460 of 512 gives
        // about 0.898, so the tutorial dialog opens.
        if (memoryUsage > 0.9f) {
            // Perform memory cleanup before showing dialog
            context?.let { ctx ->
                try {
                    android.util.Log.w("MemoryUtils", "Performing aggressive memory cleanup")
                    
                    // Clear compressed images
                    val compressedDir = File(ctx.cacheDir, "compressed_images")
                    if (compressedDir.exists()) {
                        // Deletes only the direct children of each folder and ignores failed
                        // deletes. A null listing is skipped.
                        compressedDir.listFiles()?.forEach { it.delete() }
                    }
                    
                    // Clear camera temp
                    val cameraDir = File(ctx.cacheDir, "camera_temp")
                    if (cameraDir.exists()) {
                        cameraDir.listFiles()?.forEach { it.delete() }
                    }
                    
                    // Force garbage collection
                    System.gc()
                    System.runFinalization()
                    System.gc()
                    
                    android.util.Log.d("MemoryUtils", "Aggressive cleanup completed")
                } catch (e: Exception) {
                    android.util.Log.e("MemoryUtils", "Error during aggressive cleanup", e)
                }
            }
            
            // Under memory pressure the plain type-select dialog is shown instead of the tutorial.
            return ImageTypeSelectDialog(act, {}, { imagePicker?.selectImage() })
                .show()
        }
        
        // The normal path opens the face tutorial, titled with the menu's name.
        TutorialImageSelectDialog(act, TutorialType.FACE, aiMenu.getName(act)) { imagePicker?.selectImage() }
            .show()
    }


    /**
     * Central panel switch. The first when shows and loads the native ad only for SELECT_IMAGE and
     * PREVIEW_IMAGE, hiding it otherwise or when no activity is attached. The second when sets the
     * panels, toolbar, bar icons and root background for each state.
     */
    fun switchUiState(state: ImageAiState) {
        when (state) {
            ImageAiState.SELECT_IMAGE, ImageAiState.PREVIEW_IMAGE -> {
                activity?.let {
                    binding.appDetailBase.nativeContainer.show()
                    // Each entry into these two states loads a new ad into a fresh
                    // NativeContainer.
                    NativeAdLoader.load(NativeContainer(it, binding.appDetailBase.nativeContainer))
                } ?: binding.appDetailBase.nativeContainer.hide()
            }

            else -> binding.appDetailBase.nativeContainer.hide()
        }
        when (state) {
            // Only the gender panel is visible. The toolbar stays shown over the plain background
            // color.
            ImageAiState.AGE_SELECTION -> {
                trackScreenSeen("age_selection")

                ToolbarHelper.showToolbar()

                activity?.let { act ->
                    val color = if (R.color.background != 0) ResourcesCompat.getColor(act.resources, R.color.background, act.theme) else null
                    act.findViewById<android.view.View>(R.id.root_layout)
                        .setBackgroundColor(color ?: 0xFFFFFF)
                }

                binding.appDetailLoading.root.hide()
                binding.appCropContainer.hide()
                binding.appDetailBase.root.hide()

                binding.appAgeGenderSelection.root.show()
                binding.appResultView.root.hide()

                isImageUploadShown = false
            }

            // The base panel shows the add-photo tile and the start button labelled "add a photo".
            // The age strip and upload progress are hidden.
            ImageAiState.SELECT_IMAGE -> {
                trackScreenSeen("image_upload")
                ToolbarHelper.showToolbar()

                activity?.let { act ->
                    val color = if (R.color.background != 0) ResourcesCompat.getColor(act.resources, R.color.background, act.theme) else null
                    act.findViewById<android.view.View>(R.id.root_layout)
                        .setBackgroundColor(color ?: 0xFFFFFF)
                }

                binding.appDetailLoading.root.hide()
                binding.appDetailBase.root.show()
                binding.appCropContainer.hide()

                binding.appAgeGenderSelection.root.hide()
                binding.appResultView.root.hide()
                binding.appDetailBase.appAddPhoto.show()
                binding.appDetailBase.appSelectPhoto.hide()
                binding.appDetailBase.appDetailStartButton.show()
                binding.appDetailBase.appDetailRecyclerview.hide()
                binding.appDetailBase.appSelectPhotoProgressbar.hide()
                binding.appDetailBase.appDetailStartButton.setBackgroundResource(R.drawable.cartoonify_select_primary)
                binding.appDetailBase.appDetailStartButton.setText(R.string.add_a_photo)

                isImageUploadShown = true
            }

            // Inside the base panel only the upload progress bar shows. The loading panel and the
            // base panel's own visibility are left as they were.
            ImageAiState.SELECT_UPLOAD -> {
                trackScreenSeen("select_upload")
                ToolbarHelper.showToolbar()

                activity?.let { act ->
                    val color = if (R.color.background != 0) ResourcesCompat.getColor(act.resources, R.color.background, act.theme) else null
                    act.findViewById<android.view.View>(R.id.root_layout)
                        .setBackgroundColor(color ?: 0xFFFFFF)
                }

                binding.appAgeGenderSelection.root.hide()
                binding.appCropContainer.hide()
                binding.appResultView.root.hide()
                binding.appDetailBase.appAddPhoto.hide()
                binding.appDetailBase.appAddPhoto.hide()
                binding.appDetailBase.appSelectPhoto.hide()
                binding.appDetailBase.appDetailStartButton.hide()
                binding.appDetailBase.appSelectPhotoProgressbar.show()
            }

            // Only the crop container is shown. The crop ratio buttons act inside it.
            ImageAiState.CROP_IMAGE -> {
                trackScreenSeen("image_crop")
                ToolbarHelper.showToolbar()

                activity?.let { act ->
                    val color = if (R.color.background != 0) ResourcesCompat.getColor(act.resources, R.color.background, act.theme) else null
                    act.findViewById<android.view.View>(R.id.root_layout)
                        .setBackgroundColor(color ?: 0xFFFFFF)
                }

                binding.appDetailLoading.root.hide()
                binding.appDetailBase.root.hide()
                binding.appCropContainer.show()

                binding.appAgeGenderSelection.root.hide()
                binding.appResultView.root.hide()
            }

            // The base panel shows the chosen photo and a start button. For the age menu, the age
            // strip is shown and rebuilt for the current gender.
            ImageAiState.PREVIEW_IMAGE -> {
                trackScreenSeen("preview_image")
                ToolbarHelper.showToolbar()

                activity?.let { act ->
                    val color = if (R.color.background != 0) ResourcesCompat.getColor(act.resources, R.color.background, act.theme) else null
                    act.findViewById<android.view.View>(R.id.root_layout)
                        .setBackgroundColor(color ?: 0xFFFFFF)
                }

                binding.appDetailLoading.root.hide()
                binding.appDetailBase.root.show()
                binding.appCropContainer.hide()

                binding.appAgeGenderSelection.root.hide()
                binding.appResultView.root.hide()
                binding.appDetailBase.appAddPhoto.hide()
                binding.appDetailBase.appSelectPhoto.show()
                binding.appDetailBase.appDetailStartButton.show()
                binding.appDetailBase.appSelectPhotoProgressbar.hide()
                if (aiMenu == MENU.AI_AGE_TRANSFORMATION) {
                    binding.appDetailBase.appDetailRecyclerview.show()
                    setupAgeList()
                } else {
                    binding.appDetailBase.appDetailRecyclerview.hide()
                }
                binding.appDetailBase.appDetailStartButton.setBackgroundResource(R.drawable.cartoonify_select_primary)
                binding.appDetailBase.appDetailStartButton.setText(com.github.cyvirel.utils.R.string.adh_start)
            }

            // The toolbar is hidden, the bars get light icons and the root gets the primary
            // drawable behind the loading panel.
            ImageAiState.PROCESSING_IMAGE -> {
                trackScreenSeen("processing_image")
                ToolbarHelper.hideToolbar()
                BarsUtils.setStatusBarStyle(
                    this,
                    EdgeToEdgeType(DefaultList.DEFAULT),
                    IconType.LIGHT
                )
                BarsUtils.setNavBarStyle(
                    this,
                    EdgeToEdgeType(DefaultList.DEFAULT),
                    IconType.LIGHT
                )
                activity?.let { act ->
                    val drawable =
                        DrawableUtils.getDrawable(act, R.drawable.app_primary_background)
                    act.findViewById<android.view.View>(R.id.root_layout).background = drawable
                }

                binding.appDetailLoading.root.show()
                binding.appDetailBase.root.hide()
                binding.appCropContainer.hide()

                binding.appAgeGenderSelection.root.hide()
                binding.appResultView.root.hide()
                binding.appDetailBase.appAddPhoto.show()
                binding.appDetailBase.appSelectPhoto.hide()
                binding.appDetailBase.appDetailStartButton.hide()
            }

            // The toolbar stays hidden, the bar icons turn dark and the root goes back to the
            // background color while only the result panel is shown.
            ImageAiState.RESULT_VIEW -> {
                trackScreenSeen("result")
                ToolbarHelper.hideToolbar()
                BarsUtils.setStatusBarStyle(
                    this,
                    EdgeToEdgeType(DefaultList.DEFAULT),
                    IconType.DARK
                )
                BarsUtils.setNavBarStyle(
                    this,
                    EdgeToEdgeType(DefaultList.DEFAULT),
                    IconType.DARK
                )
                activity?.let { act ->
                    val color = if (R.color.background != 0) ResourcesCompat.getColor(act.resources, R.color.background, act.theme) else null
                    act.findViewById<android.view.View>(R.id.root_layout)
                        .setBackgroundColor(color ?: 0xFFFFFF)
                }

                binding.appDetailLoading.root.hide()
                binding.appDetailBase.root.hide()
                binding.appCropContainer.hide()

                binding.appAgeGenderSelection.root.hide()
                binding.appResultView.root.show()
            }
        }

    }

    /**
     * The gender constants are stored in gender and compared in startGeneration. setupAgeList
     * compares against "man" ignoring case.
     */
    companion object {
        const val GENDER_MAN = "man"
        const val GENDER_WOMAN = "woman"

        /**
         * Argument key holding the MENU name that onCreate reads.
         */
        private const val ARG_AI_TYPE = "ai_type"
    }

    /**
     * Kept across setupAgeList calls so a gender change can swap the items of an existing adapter.
     * It stays null until an age list is first built.
     */
    var ageAdapter: AgeOptionAdapter? = null
}
