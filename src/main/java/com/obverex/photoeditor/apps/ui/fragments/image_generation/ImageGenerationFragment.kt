/*
 * Runs a multi-step photo generation screen: picking a photo, uploading, cropping, previewing, an
 * optional animation-style pick and preview, processing, and the result. setScreenState is the
 * central switch. Each call stops preview videos, resets the view model status to IDLE, hides
 * every panel, shows the one for the step and logs a "screen seen" analytics event. The module
 * name from the arguments picks labels, the analytics menu constant and which processing path
 * runs. View model LiveData observers and listener objects are each given this fragment and an
 * integer code. Background work runs on the fragment's own coroutine scope, which onDestroy
 * cancels.
 */
package com.obverex.photoeditor.apps.ui.fragments.image_generation

import app.actions.ActionDispatcher
import app.actions.PickerRequest
import app.ui.adapter.MultiItemAdapter
import analytics.Analytics
import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Bundle
import android.support.v4.media.session.b_2
import android.view.View
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.viewModels
import image.upload.AnimationStartCoroutine
import callbacks.TutorialContinueAction
import com.obverex.photoeditor.apps.R
import com.obverex.photoeditor.apps.data.model.ImageData
import com.obverex.photoeditor.apps.data.model.MENU
import com.obverex.photoeditor.apps.data.model.Resource
import com.obverex.photoeditor.apps.data.model.ResultData
import com.obverex.photoeditor.apps.data.model.StyleData
import com.obverex.photoeditor.apps.data.model.isVideoResult
import com.obverex.photoeditor.apps.databinding.FragmentImageGenerationBinding
import com.obverex.photoeditor.apps.ui.toolbar.ToolbarHelper
import com.facebook.appevents.g_2
import com.facebook.internal.x_2
import com.github.cyvirel.base.activities.CommonFragment
import core.AnimationStyleSource
import core.applyNavigationBar
import core.applyStatusBar
import core.loadImage
import core.loadImageWithRatio
import app.dialogs.TutorialImageSelectDialog
import app.dialogs.TutorialType
import editor.AspectRatio
import app.functions.StringUtils
import app.functions.SwitchFunction2
import app.editor.AiGenerateManager
import app.hooks.Logger2
import hooks.ResourceHooks
import app.imagegen.detail.BindingInflater
import app.imagegen.detail.DetailViewModel
import app.imagegen.detail.GenerationClickListener
import imagegen.GenerationContinueCallback
import imagegen.GenerationEventCallback
import imagegen.GenerationStartCallback
import app.imagegen.detail.ImageGenerationObserver
import app.imagegen.detail.ImageGenerationStep
import app.imagegen.detail.ImageStatusKind
import app.imagegen.detail.PageChangeDispatcher
import app.imagegen.detail.ResultActionListener
import app.imagegen.detail.StyleListCallback
import app.imagegen.detail.VideoErrorListener
import app.imagegen.detail.VideoPreparedListener
import app.imagegen.detail.runModuleCoroutine
import app.imagegen.detail.validateImageSource
import ads.interstitial.TaskLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import listeners.StyleItemClickListener
import app.util2.AppUtils
import nativead.NativeAdManager
import nativead.NativeContainer
import app.ai.result.ObserverFunctionAdapter
import app.paywall.ClickDispatcher
import app.preference.defaults.AppHolder
import app.preference.defaults.BooleanDefault
import app.preference.defaults.IntDefault
import app.preference.defaults.NullDefault
import app.preference.defaults.PreferenceType
import request.StyleRequest
import app.ui.systembars.DefaultList
import app.ui.systembars.EdgeToEdgeType
import app.ui.systembars.IconType
import app.theme.ThemeAttrs
import toast.ToastUtils
import util.StringFormatter
import app.adapters.VideoStyleAdapter
import app.views.hide
import app.views.show
import java.lang.ref.WeakReference
import java.security.MessageDigest
import java.util.Locale

class ImageGenerationFragment : CommonFragment<FragmentImageGenerationBinding>(BindingInflater) {

    /**
     * Built only on the PREVIEW_IMAGE step for "artMe" when b_2.h(this) is false, so it stays null
     * for every other module.
     */
    var adapter: MultiItemAdapter? = null
    /**
     * Set true on SELECT_IMAGE and false on PREVIEW_IMAGE; the other steps leave it as it was.
     */
    var photoSelectShown = false
    /**
     * Read from the "module_name" argument in onCreate and null when that argument is missing;
     * compared against literal names such as "animationer" and "artMe".
     */
    var moduleName: String? = null
    /**
     * Owned by this fragment from showCropImage until the next showCropImage call or onDestroy,
     * which both recycle it.
     */
    var cropBitmap: Bitmap? = null
    /** Cleared once a crop is confirmed and published as the selected image. */
    var isCropping = false
    /**
     * Recreated each time ANIMATOR_STYLE_SELECT is set up, stopped by stopAllPreviewVideos, and
     * nulled in onDestroy.
     */
    var animatorStyleAdapter: VideoStyleAdapter? = null
    /**
     * Reset to false by stopAllPreviewVideos and on entering ANIMATOR_STYLE_PREVIEW.
     */
    var previewPlaying = false
    /**
     * Flipped only by toggleResultVideo, and it decides whether the next toggle pauses or starts
     * playback.
     */
    var resultVideoPlaying = false

    /**
     * Stays null if onCreate finds no activity, and is released in onDestroy.
     */
    var promptHelper: PickerRequest? = null
    /**
     * Reentry guard for startProcessing; only startGeneration sets it back to false.
     */
    var isGenerating = false
    var lastResult: ResultData? = null
    /**
     * Scoped to this fragment through viewModels(), so the selected module, image and styles
     * survive view recreation.
     */
    val viewModel: DetailViewModel by viewModels()

    /**
     * SupervisorJob keeps one failed child job from cancelling its siblings; cancelling the scope
     * in onDestroy stops the IO jobs that startProcessing launches.
     */
    val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    val pendingItems: ArrayList<Any> = ArrayList<Any>()

    /**
     * One instance, reused as the callback of every artMe style adapter.
     */
    val itemClickListener: StyleItemClickListener = StyleItemClickListener(this, 4)

    /**
     * Held as a single instance so the unregister-then-register in ANIMATOR_STYLE_SELECT never
     * stacks duplicate callbacks on the view pager.
     */
    private val pageChangeCallback = PageChangeDispatcher(this, 0)

    /**
     * Only the ratio button highlight resets to FREE; the crop view keeps whatever aspectRatio
     * setCropRatio last gave it.
     */
    fun showCropImage(bitmap: Bitmap) {
        val previous = cropBitmap
        // The isRecycled check skips a bitmap that is already recycled; if recycle throws, the
        // error is logged and the new bitmap still replaces the old one.
        if (previous != null && !previous.isRecycled) {
            try {
                cropBitmap!!.recycle()
            } catch (e: Exception) {
                Logger2.error("ImageGenerationFragment", "Error recycling previous crop bitmap", e)
            }
        }
        // The caller's bitmap now belongs to the fragment and is recycled later, so the caller
        // must not recycle or reuse it.
        cropBitmap = bitmap
        binding.appCropImageView.setImageBitmap(bitmap)
        updateRatioButtons(AspectRatio.FREE)
        setScreenState(ImageGenerationStep.CROP_IMAGE)
    }

    /** The MENU constant of the home item that opens this module (the names HomeItems.startModule passes). */
    val menuName: String
        get() = when (moduleName) {
            "animationer" -> "ANIMATE_MY_PHOTO"
            "artMe" -> "ART_ME"
            "pelmevan" -> "PET_PELMEVAN"
            "pencildrawer" -> "SKETCHING"
            else -> moduleName ?: "CARTOONIFY"
        }

    /**
     * Returns without logging once the fragment is detached. MENU.valueOf needs an exact,
     * case-sensitive constant name. A null or unknown moduleName falls back to CARTOONIFY, so a
     * null module seen on "select_image" logs "cartoonify_select_image_screen_seen".
     */
    fun logScreenSeen(state: String) {
        // Nothing is logged once the fragment has no context.
        val ctx = context ?: return
        val menu = try {
            // menuName maps four module names to constant names, e.g. "artMe" gives "ART_ME"; any
            // other non-null name is passed through unchanged and is used only if it matches a
            // constant exactly.
            MENU.valueOf(menuName)
        } catch (e: IllegalArgumentException) {
            MENU.CARTOONIFY
        }
        // Locale.ROOT keeps the lowercasing the same on every device locale, e.g. ART_ME with
        // "preview_image" gives "art_me_preview_image_screen_seen".
        val eventName = menu.name.lowercase(Locale.ROOT) + "_" + state + "_screen_seen"
        val bundle = Bundle()
        // The bundle keeps the uppercase constant name, e.g. "ART_ME", while the event name uses
        // the lowercase form.
        val menuForBundle = try {
            MENU.valueOf(menuName)
        } catch (e: IllegalArgumentException) {
            MENU.CARTOONIFY
        }
        bundle.putString("menu", menuForBundle.name)
        bundle.putString("state", state)
        Analytics.logEvent(ctx, eventName, bundle)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onViewCreated, because the module lookup, labels and analytics there all
        // read moduleName.
        moduleName = arguments?.getString("module_name")
        // If the activity is missing, onCreate returns here and promptHelper stays null.
        promptHelper = PickerRequest(
            activity ?: return,
            this,
            imagePickResult = SwitchFunction2(this, 4),
            isLoading = ImageGenerationObserver(this, 3)
        )
    }

    override fun onDestroy() {
        // PROCESSING_IMAGE replaces the background of the activity's root_layout, which outlives
        // this fragment, so the default color is put back here.
        super.onDestroy()
        // Reset root_layout background to default
        activity?.let { current ->
            current.findViewById<View>(R.id.root_layout)?.setBackgroundColor(
                ResourcesCompat.getColor(current.resources, R.color.background, current.theme)
            )
        }
        // Cancels any validateImageSource or runModuleCoroutine job still running on the IO
        // dispatcher.
        scope.cancel()

        // Clean up crop bitmap
        cropBitmap?.let { bitmap ->
            bitmap.recycle()
        }
        cropBitmap = null

        // Stop and clean up animator style adapter
        animatorStyleAdapter?.stopVideo()
        // stopVideo runs before the reference is dropped, so no video keeps playing without an
        // owner.
        animatorStyleAdapter = null

        // Restore the toolbar
        ToolbarHelper.showToolbar()

        // Release the picker helper
        promptHelper = null

        // Clean up result video
        try {
            // Wrapped in try so that a failure here only logs and does not skip the temp-file
            // cleanup below.
            binding.appResultView.resultVideoview.stopPlayback()
        } catch (e: Exception) {
            Logger2.error("ImageGenerationFragment", "Error stopping result video: ${e.message}")
        }

        // Memory cleanup
        try {
            // A missing context skips the cleanup, yet the completion message is still logged.
            context?.let { ctx ->
                AppUtils.cleanupTempFiles(ctx)
            }
            Logger2.info("ImageGenerationFragment", "Memory cleanup completed")
        } catch (e: Exception) {
            Logger2.error("ImageGenerationFragment", "Error during memory cleanup", e)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val adAdapter = b_2.a

        // Check if ads are ready, if not use fallback immediately
        if (adAdapter == null || !adAdapter.isReady()) {
            val onFallback = b_2.b
            onFallback?.invoke()
        }

        // Every view creation starts at the first step and logs "select_image", even when the
        // module lookup below then fails.
        setScreenState(ImageGenerationStep.SELECT_IMAGE)

        // The module is found by matching moduleName against the list from buildModules; with no
        // match the screen backs out and shows a toast, otherwise the module is stored in the view
        // model and its title goes on the toolbar.
        context?.let { ctx ->
            val currentModule = DetailViewModel.buildModules(ctx).find { it.moduleName == moduleName }

            if (currentModule == null) {
                activity?.onBackPressedDispatcher?.onBackPressed()
                ToastUtils.showToast(
                    ctx,
                    getString(R.string.app_module_not_found)
                )
            } else {
                // Store the module in viewModel
                viewModel.selectedModule = currentModule
                ToolbarHelper.setTitle(currentModule.title)
            }
        }

        // Set up click listeners
        x_2.a0(binding.appDetailBase.appAddPhoto, GenerationClickListener(this, 0))
        // Each GenerationClickListener carries its own integer code; this fragment uses 0 to 12
        // once each, so a new button needs a code not yet used.
        x_2.b0(
            binding.appDetailBase.appDetailStartButton,
            GenerationClickListener(this, 1),
            null
        )

        // Set up crop button listeners
        x_2.b0(binding.appCropConfirmButton, GenerationClickListener(this, 2), null)
        // The five ratio buttons use codes 7 to 11, in the same order as the pairs in
        // updateRatioButtons.
        x_2.b0(binding.appCropRatioFree, GenerationClickListener(this, 7), null)
        x_2.b0(binding.appCropRatio11, GenerationClickListener(this, 8), null)
        x_2.b0(binding.appCropRatio21, GenerationClickListener(this, 9), null)
        x_2.b0(binding.appCropRatio43, GenerationClickListener(this, 10), null)
        x_2.b0(binding.appCropRatio45, GenerationClickListener(this, 11), null)

        // Set up observers
        viewModel.error.observe(viewLifecycleOwner, ObserverFunctionAdapter(1, ImageGenerationObserver(this, 0)))
        viewModel.hasSelectionView.observe(viewLifecycleOwner, ObserverFunctionAdapter(1, ImageGenerationObserver(this, 1)))
        viewModel.state.observe(viewLifecycleOwner, ObserverFunctionAdapter(1, ImageGenerationObserver(this, 2)))
    }

    fun setCropRatio(aspectRatio: AspectRatio) {
        // Unlike showCropImage, this changes the crop view's actual ratio as well as the button
        // highlight.
        val cropImageView = binding.appCropImageView
        cropImageView.aspectRatio = aspectRatio
        updateRatioButtons(aspectRatio)
    }

    fun updateRatioButtons(selectedRatio: AspectRatio) {
        // Each button is paired with its ratio; a new ratio button needs a pair here and a
        // listener in onViewCreated.
        val ratioButtons: List<Pair<TextView, AspectRatio>> = g_2.v(
            arrayOf(
                Pair(binding.appCropRatioFree, AspectRatio.FREE),
                Pair(binding.appCropRatio11, AspectRatio.RATIO_1_1),
                Pair(binding.appCropRatio21, AspectRatio.RATIO_2_1),
                Pair(binding.appCropRatio43, AspectRatio.RATIO_4_3),
                Pair(binding.appCropRatio45, AspectRatio.RATIO_4_5)
            )
        )

        for (entry in ratioButtons) {
            val button = entry.first
            val ratio = entry.second

            // Exactly one button is highlighted when selectedRatio is in the list, e.g. RATIO_4_3
            // gives appCropRatio43 the primary background with white text and the other four get
            // black text; a ratio outside the list leaves all five unhighlighted.
            if (ratio == selectedRatio) {
                button.setBackgroundResource(R.drawable.button_primary_background)
                button.setTextColor(resources.getColor(R.color.app_color_white, null))
            } else {
                button.setBackgroundResource(R.drawable.app_back_button_background)
                button.setTextColor(resources.getColor(R.color.app_color_black, null))
            }
        }
    }

    fun showModuleDialog() {
        // Returns without showing anything if the fragment has no activity or context.
        val current = activity ?: return
        val ctx = context ?: return

        // This local name shadows the field, so the lookup has to compare against this.moduleName.
        val moduleName = DetailViewModel.buildModules(ctx).find { it.moduleName == this.moduleName }

        // When no module matches, the title template turns the null into the text "null".
        val dialog = TutorialImageSelectDialog(
            current,
            TutorialType.FACE,
            "${moduleName?.title}",
            callback = TutorialContinueAction(4, current, this)
        )
        dialog.show()
    }

    fun setStartButtonEnabled(enabled: Boolean) {
        binding.appDetailBase.appDetailStartButton.isEnabled = enabled
        // Half alpha is the only visual cue for the disabled state; the artMe preview disables the
        // button.
        binding.appDetailBase.appDetailStartButton.alpha = if (enabled) 1.0f else 0.5f
    }

    @SuppressLint("SetTextI18n")
    fun setScreenState(screen: ImageGenerationStep) {
        // Stopping the videos first means no preview keeps playing behind a panel that is about to
        // be hidden.
        stopAllPreviewVideos()

        // Show native ads only on SelectImage and PreviewImage screens
        if (screen == ImageGenerationStep.SELECT_IMAGE || screen == ImageGenerationStep.PREVIEW_IMAGE) {
            // The ad is shown only while an activity is attached; otherwise its container stays
            // hidden.
            activity?.let { activity ->
                binding.appDetailBase.nativeContainer.show()
                NativeAdManager.show(NativeContainer(activity, binding.appDetailBase.nativeContainer))
            } ?: run {
                binding.appDetailBase.nativeContainer.hide()
            }
        } else {
            binding.appDetailBase.nativeContainer.hide()
        }

        // Show native ad only on ANIMATOR_STYLE_SELECT screen
        if (screen == ImageGenerationStep.ANIMATOR_STYLE_SELECT) {
            // This second ad container belongs to the style-select panel and is handled separately
            // from the one on the base panel.
            activity?.let { activity ->
                binding.appAnimatorStyleSelect.nativeContainer.show()
                NativeAdManager.show(NativeContainer(activity, binding.appAnimatorStyleSelect.nativeContainer))
            } ?: run {
                binding.appAnimatorStyleSelect.nativeContainer.hide()
            }
        } else {
            binding.appAnimatorStyleSelect.nativeContainer.hide()
        }

        // Clear any existing error state when transitioning screens
        viewModel.setState(ImageStatusKind.IDLE, null)

        // Only "animationer" gets the "add a photo" text; every other module, and a null module,
        // gets the cartoon text.
        if (moduleName == "animationer") {
            binding.appDetailBase.addPhotoDesc.setText(getString(R.string.create_please_add_a_photo))
        }else{
            binding.appDetailBase.addPhotoDesc.setText(getString(R.string.upload_your_photo_and_we_ll_turn_it_into_a_cartoon))
        }

        // Hide all views first
        binding.appDetailLoading.root.hide()
        binding.appDetailBase.root.hide()
        binding.appCropContainer.hide()
        binding.appAnimatorStyleSelect.root.hide()
        binding.appAnimatorStylePreview.root.hide()
        binding.appResultView.root.hide()

        when (screen) {
            ImageGenerationStep.SELECT_IMAGE -> {
                logScreenSeen("select_image")
                ToolbarHelper.showToolbar()
                activity?.let { current ->
                    current.findViewById<View>(R.id.root_layout)?.setBackgroundColor(
                        ResourcesCompat.getColor(current.resources, R.color.background, current.theme)
                    )
                }
                // Only the add-photo button and the start button labelled "add a photo" are shown;
                // the style list and progress bar are hidden.
                binding.appDetailBase.root.show()
                binding.appDetailBase.appAddPhoto.show()
                binding.appDetailBase.appSelectPhoto.hide()
                binding.appDetailBase.appDetailStartButton.show()
                binding.appDetailBase.appDetailRecyclerview.hide()
                binding.appDetailBase.appSelectPhotoProgressbar.hide()
                binding.appDetailBase.appDetailStartButton.setBackgroundResource(R.drawable.cartoonify_select_primary)
                binding.appDetailBase.appDetailStartButton.setText(R.string.add_a_photo)
                photoSelectShown = true

            }

            ImageGenerationStep.SELECT_UPLOAD -> {
                logScreenSeen("select_upload")
                ToolbarHelper.showToolbar()
                activity?.let { current ->
                    current.findViewById<View>(R.id.root_layout)?.setBackgroundColor(
                        ResourcesCompat.getColor(current.resources, R.color.background, current.theme)
                    )
                }
                binding.appDetailBase.root.show()
                binding.appDetailBase.appAddPhoto.hide()
                binding.appDetailBase.appSelectPhoto.hide()
                binding.appDetailBase.appDetailStartButton.hide()
                // Only the progress bar is shown here; the style list and the start button text
                // are left as they were.
                binding.appDetailBase.appSelectPhotoProgressbar.show()
            }

            ImageGenerationStep.CROP_IMAGE -> {
                logScreenSeen("image_crop")
                ToolbarHelper.showToolbar()
                activity?.let { current ->
                    current.findViewById<View>(R.id.root_layout)?.setBackgroundColor(
                        ResourcesCompat.getColor(current.resources, R.color.background, current.theme)
                    )
                }
                // Only the crop container is visible, because the base panel stays hidden from the
                // reset above.
                binding.appCropContainer.show()

            }

            ImageGenerationStep.PREVIEW_IMAGE -> {
                logScreenSeen("preview_image")
                ToolbarHelper.showToolbar()
                activity?.let { current ->
                    current.findViewById<View>(R.id.root_layout)?.setBackgroundColor(
                        ResourcesCompat.getColor(current.resources, R.color.background, current.theme)
                    )
                }
                // The selected photo replaces the add-photo button, and the start button is shown
                // again with the primary background.
                binding.appDetailBase.root.show()
                binding.appDetailBase.appAddPhoto.hide()
                binding.appDetailBase.appSelectPhoto.show()
                binding.appDetailBase.appDetailStartButton.show()
                binding.appDetailBase.appSelectPhotoProgressbar.hide()
                binding.appDetailBase.appDetailStartButton.setBackgroundResource(R.drawable.cartoonify_select_primary)
                // A photo is in place: the start button now starts, no longer opens the picker.
                photoSelectShown = false


                // The start button label depends on the module: "animationer" reads continue, and
                // all the others read start.
                when (moduleName) {
                    "artMe" -> {
                        binding.appDetailBase.appDetailStartButton.setText(com.github.cyvirel.utils.R.string.adh_start)
                        // When b_2.h(this) is true, no style adapter, request or observer is set
                        // up, but the start button is still disabled below.
                        if (!b_2.h(this)) {
                            // The adapter starts with an empty list, and the activity is its
                            // dataSource.
                            adapter = activity?.let { ctx ->
                                MultiItemAdapter().apply {
                                    this.dataSource = ctx
                                    callback = itemClickListener
                                    this.holderData = emptyList<StyleData>()
                                }
                            }
                            binding.appDetailBase.appDetailRecyclerview.adapter = adapter
                            context?.let {
                                // The "/artme_style" request reports through the view model's
                                // eventListener, and the styles LiveData observed below gets the
                                // list.
                                StyleRequest(
                                    it,
                                StyleData::class.java,
                                "/artme_style",
                                viewModel.eventListener).run()
                            }

                            viewModel.styles.observe(viewLifecycleOwner, ObserverFunctionAdapter(1, ImageGenerationObserver(this, 6)))
                        }
                        // Runs for artMe in both branches above, so this module always enters the
                        // preview with the start button disabled.
                        setStartButtonEnabled(false)
                    }
                    "animationer" -> {
                        binding.appDetailBase.appDetailStartButton.setText(R.string.app_continue)
                    }
                    else -> {
                        binding.appDetailBase.appDetailStartButton.setText(com.github.cyvirel.utils.R.string.adh_start)
                    }
                }


            }

            ImageGenerationStep.PROCESSING_IMAGE -> {
                logScreenSeen("processing_image")
                // Both the toolbar and the system bar icons change for the full-screen loading
                // view.
                ToolbarHelper.hideToolbar()

                applyStatusBar(this, EdgeToEdgeType(DefaultList.DEFAULT), IconType.LIGHT)
                applyNavigationBar(this, EdgeToEdgeType(DefaultList.DEFAULT), IconType.LIGHT)

                // If the activity is gone, the return inside this expression leaves setScreenState
                // before the loading panel is shown.
                activity?.findViewById<View>(R.id.root_layout)?.background =
                    ResourceHooks.getDrawable(
                        activity ?: return, R.drawable.app_primary_background
                    )
                binding.appDetailLoading.root.show()

            }

            ImageGenerationStep.ANIMATOR_STYLE_SELECT -> {
                logScreenSeen("animator_style_select")
                ToolbarHelper.showToolbar()
                activity?.let { current ->
                    current.findViewById<View>(R.id.root_layout)?.setBackgroundColor(
                        ResourcesCompat.getColor(current.resources, R.color.background, current.theme)
                    )
                }
                // The panel is shown before the b_2.h(this) check below, so it appears even when
                // the setup is skipped.
                binding.appAnimatorStyleSelect.root.show()

                // Stop any existing video in the select screen
                animatorStyleAdapter?.stopVideo()

                // Set up animator style select screen
                if (b_2.h(this)) return
                // A missing context returns here with the panel shown but no adapter set.
                animatorStyleAdapter = VideoStyleAdapter(context ?: return, ImageGenerationObserver(this, 8))
                binding.appAnimatorStyleSelect.appAnimatorStyleViewpager.adapter = animatorStyleAdapter
                // With offscreenPageLimit 1, the pager keeps one page on each side of the current
                // one.
                binding.appAnimatorStyleSelect.appAnimatorStyleViewpager.offscreenPageLimit = 1

                // Page change callback
                binding.appAnimatorStyleSelect.appAnimatorStyleViewpager.unregisterOnPageChangeCallback(pageChangeCallback)
                // The unregister call first removes any earlier registration, so entering this
                // step again leaves one callback.
                binding.appAnimatorStyleSelect.appAnimatorStyleViewpager.registerOnPageChangeCallback(pageChangeCallback)

                // Set up continue button
                x_2.b0(binding.appAnimatorStyleSelect.appAnimatorStyleContinueButton, GenerationClickListener(this, 12), null)
                val styleContext = context ?: return
                val styleViewModel = viewModel
                // Loading is posted before the loader starts, so observers see the loading state
                // before success or failure.
                styleViewModel.animationStylesData.postValue(Resource.Loading())
                // Loads the styles on the IO dispatcher and reports back through the callbacks
                AnimationStartCoroutine(
                    AnimationStyleSource(styleContext, 8),
                    StyleListCallback(styleViewModel, 0),
                    StyleListCallback(styleViewModel, 1)
                ).run()
                // The observer with code 5 receives the style list that the callbacks above
                // deliver.
                viewModel.animationStyles.observe(viewLifecycleOwner, ObserverFunctionAdapter(1, ImageGenerationObserver(this, 5)))
            }

            ImageGenerationStep.ANIMATOR_STYLE_PREVIEW -> {
                logScreenSeen("animator_style_preview")
                ToolbarHelper.showToolbar()
                activity?.let { current ->
                    current.findViewById<View>(R.id.root_layout)?.setBackgroundColor(
                        ResourcesCompat.getColor(current.resources, R.color.background, current.theme)
                    )
                }
                binding.appAnimatorStylePreview.root.show()

                // Stop the style select video
                animatorStyleAdapter?.stopVideo()

                // Set up animator style preview screen
                if (b_2.h(this)) return
                // A missing context returns early, after the panel is already shown.
                val currentContext = context ?: return
                // Reads the style and the image chosen earlier from the view model, so that
                // earlier step must set them first.
                val currentStyle = viewModel.selectedAnimationStyle.value
                // The error LiveData holds the selected image here; its data must be an ImageData
                // or null, and any other type makes the cast throw.
                val currentImg = viewModel.error.value?.data as ImageData?

                // Reset video state
                previewPlaying = false

                // Show thumbnail and image
                currentStyle?.let { style ->
                    currentContext.loadImageWithRatio(binding.appAnimatorStylePreview.appAnimatorPreviewVideoThumbnail, style.thumbnail, 16f, 1024, 1024)
                    // The thumbnail and play icon start out visible; tapping the card goes to a
                    // ClickDispatcher bound to this style.
                    binding.appAnimatorStylePreview.appAnimatorPreviewVideoThumbnail.show()
                    binding.appAnimatorStylePreview.appAnimatorPreviewPlayIcon.show()
                    binding.appAnimatorStylePreview.appAnimatorPreviewVideoCard.setOnClickListener(ClickDispatcher(2, this, style))
                }

                // No photo is loaded when the view model holds no image.
                currentImg?.let { img ->
                    currentContext.loadImage(binding.appAnimatorStylePreview.appAnimatorPreviewImage, img.image)
                }

                // Set up start creating button
                x_2.b0(binding.appAnimatorStylePreview.appAnimatorPreviewStartButton, GenerationClickListener(this, 3), null)

            }

            ImageGenerationStep.RESULT_VIEW -> {
                logScreenSeen("result")
                // Hide toolbar for result view
                ToolbarHelper.hideToolbar()
                // Dark icons are used here, unlike the light ones on the processing screen.
                applyStatusBar(this, EdgeToEdgeType(DefaultList.DEFAULT), IconType.DARK)
                applyNavigationBar(this, EdgeToEdgeType(DefaultList.DEFAULT), IconType.DARK)
                activity?.let { current ->
                    current.findViewById<View>(R.id.root_layout)?.setBackgroundColor(
                        ResourcesCompat.getColor(current.resources, R.color.background, current.theme)
                    )
                }
                binding.appResultView.root.show()
            }
        }
    }

    @SuppressLint("SetTextI18n")
    fun showResult(result: ResultData) {
        // setScreenState stops the videos again, so this call repeats that work.
        stopAllPreviewVideos()
        setScreenState(ImageGenerationStep.RESULT_VIEW)

        // Get screen title from ViewModel based on current module
        val ctx = context
        // The title comes from the module list when a module matches; a missing context or no
        // match falls back to the result's own module title.
        val title = if (ctx != null) {
            val currentModule =
                DetailViewModel.buildModules(ctx).find { it.moduleName == this.moduleName }
            currentModule?.title ?: result.module.title
        } else result.module.title

        binding.appResultView.resultTitle.text = title

        // Set up result view buttons
        x_2.b0(binding.appResultView.appResultBackButton, GenerationClickListener(this, 6), null)
        // The share and save listeners are bound to this result, and each showResult call binds
        // them again to the latest one.
        x_2.b0(binding.appResultView.appShareContainer, ResultActionListener(0, this, result), null)
        x_2.b0(
            binding.appResultView.appSaveButton,
            ResultActionListener(
                1,
                this,
                result
            ),
            null
        )

        // Check if this is a video result
        if (result.isVideoResult()) {
            // A null file still shows the video view, overlay, share and save buttons, but nothing
            // loads and only an error is logged.
            val videoPath = result.file
            Logger2.info("ImageGenerationFragment", "initVideoResult called with file: ${videoPath?.absolutePath}")

            // Show video view, hide image view
            binding.appResultView.resultImageview.hide()
            binding.appResultView.resultVideoview.show()
            binding.appResultView.resultVideoClickOverlay.show()
            binding.appResultView.appShareContainer.show()
            binding.appResultView.appSaveButton.show()

            // Set video path and start loading
            videoPath?.let { file ->
                Logger2.info("ImageGenerationFragment", "Loading video from file: ${file.absolutePath}")
                // The loading indicator is shown and the play icon hidden before the path is set.
                binding.appResultView.resultVideoLoading.show()
                binding.appResultView.resultVideoPlayIcon.hide()
                binding.appResultView.resultVideoview.setVideoPath(file.absolutePath)

                // Set up video listeners
                binding.appResultView.resultVideoview.setOnPreparedListener(VideoPreparedListener(this, 1))
                // The listeners are set before start() so that prepare and error events reach this
                // fragment.
                binding.appResultView.resultVideoview.setOnErrorListener(VideoErrorListener(this, 1))

                // Set up click listeners
                binding.appResultView.resultVideoClickOverlay.setOnClickListener(GenerationClickListener(this, 4))
                binding.appResultView.resultVideoPlayIcon.setOnClickListener(GenerationClickListener(this, 5))

                // Start video playback
                binding.appResultView.resultVideoview.start()
            } ?: run {
                Logger2.error("ImageGenerationFragment", "Video file is null!")
            }

        } else {
            // Both the width and the height passed to the loader are 1024.
            val IMAGE_16_9_WIDTH = 1024
            val IMAGE_16_9_HEIGHT = 1024
            // Show image view, hide video view
            binding.appResultView.resultImageview.show()
            binding.appResultView.resultVideoview.hide()
            binding.appResultView.resultVideoClickOverlay.hide()
            binding.appResultView.resultVideoLoading.hide()
            binding.appResultView.resultVideoPlayIcon.hide()

            // Load image directly from file
            if (isAdded && isVisible && activity != null) {
                // The image loads only while the fragment is added, visible and attached;
                // otherwise the result panel is shown empty and the share and save buttons keep
                // their earlier visibility.
                AppUtils.logMemoryUsage("ImageGenerationFragment")

                context?.let { ctx ->
                    ctx.loadImageWithRatio(
                        binding.appResultView.resultImageview,
                        result.file,
                        16f,
                        IMAGE_16_9_WIDTH,
                        IMAGE_16_9_HEIGHT
                    )
                }

                binding.appResultView.appShareContainer.show()
                binding.appResultView.appSaveButton.show()
            }
         }
    }

    fun startGeneration(isHeader: Boolean) {
        // Does nothing once the fragment is detached.
        if (!isAdded) return

        // Reset generation state
        isGenerating = false
        // Setting isGenerating to false here reopens the guard in startProcessing for the next
        // run.
        lastResult = null
        val menu = try {
            MENU.valueOf(menuName)
        } catch (e: IllegalArgumentException) {
            MENU.CARTOONIFY
        }
        // The module key is the lowercase constant name, e.g. ART_ME becomes "art_me", and
        // CARTOONIFY becomes "cartoonify" for unknown modules.
        AiGenerateManager.generateByPremiumDialog(
            menu.name.lowercase(Locale.ROOT),
            GenerationStartCallback(this, isHeader),
            TaskLambda(6),
            GenerationContinueCallback(this, isHeader),
            GenerationEventCallback(this, 2)
        )
    }

    fun toggleResultVideo() {
        // Uses resultVideoPlaying rather than the view's state, and the play icon is visible only
        // while paused.
        if (resultVideoPlaying) {
            binding.appResultView.resultVideoview.pause()
            binding.appResultView.resultVideoPlayIcon.show()
            resultVideoPlaying = false
        } else {
            binding.appResultView.resultVideoview.start()
            binding.appResultView.resultVideoPlayIcon.hide()
            resultVideoPlaying = true
        }
    }

    fun stopAllPreviewVideos() {
        Logger2.info("ImageGenerationFragment", "stopAllPreviewVideos called")

        // Stop style select video
        try {
            // Each block has its own try, so a failure in the first still lets the preview video
            // below be reset.
            animatorStyleAdapter?.stopVideo()
            animatorStyleAdapter?.stopVideo()
            Logger2.info("ImageGenerationFragment", "Style select video adapter stopped")
        } catch (e: Exception) {
            Logger2.error("ImageGenerationFragment", "Error stopping style select video: ${e.message}")
        }

        // Stop style preview video
        try {
            binding.appAnimatorStylePreview.appAnimatorPreviewVideo.stopPlayback()
            // Listeners are cleared after stopPlayback, so no prepare, error or completion
            // callback from the old video reaches this fragment.
            binding.appAnimatorStylePreview.appAnimatorPreviewVideo.setOnPreparedListener(null)
            binding.appAnimatorStylePreview.appAnimatorPreviewVideo.setOnErrorListener(null)
            binding.appAnimatorStylePreview.appAnimatorPreviewVideo.setOnCompletionListener(null)
            binding.appAnimatorStylePreview.appAnimatorPreviewVideo.seekTo(0)
            // suspend releases the VideoView's playback resources after it has been rewound to 0.
            binding.appAnimatorStylePreview.appAnimatorPreviewVideo.suspend()
            // The preview returns to its idle state: thumbnail and play icon visible, loading
            // hidden.
            previewPlaying = false
            binding.appAnimatorStylePreview.appAnimatorPreviewPlayIcon.show()
            binding.appAnimatorStylePreview.appAnimatorPreviewVideoThumbnail.show()
            binding.appAnimatorStylePreview.appAnimatorPreviewVideoLoading.hide()
            Logger2.info("ImageGenerationFragment", "Style preview video stopped and reset")
        } catch (e: Exception) {
            Logger2.error("ImageGenerationFragment", "Error stopping preview video: ${e.message}")
        }
    }

    fun startProcessing(isHeader: Boolean) {
        // A second call returns here until startGeneration clears the flag; the flag is never
        // cleared in this method, even when nothing is launched.
        if (isGenerating) return
        isGenerating = true

        // isHeader picks the path: true runs the device check and counter, then
        // validateImageSource; false runs runModuleCoroutine.
        if (isHeader) {
            stopAllPreviewVideos()

            // Device check based on a salted app signature
            val appName = ThemeAttrs.appSignature()
            val appSignature = StringFormatter.format(appName, "YOUR_SECRET_SALT")

            // Hex-encode the SHA-256 digest
            val signatureBytes = MessageDigest.getInstance("SHA-256").digest(appSignature.toByteArray())
            // Each digest byte is turned into text through ActionDispatcher(16) and all are joined
            // with no separator.
            val deviceSignature = signatureBytes.joinToString("") { ActionDispatcher(16)(it) as CharSequence }

            // When the stored device_hash and the is_initialized flag match the hash computed
            // here, the saved counter is read and the value is discarded.
            val savedDeviceSignature = AppHolder.get("device_hash" , NullDefault.INSTANCE, PreferenceType.DEFAULT) as String?
            val isInitialized = AppHolder.get("is_initialized" , BooleanDefault(false), PreferenceType.DEFAULT) as Boolean

            // Compare hash with saved signature
            if (isInitialized && savedDeviceSignature == deviceSignature) {
                // Same device, read the saved count
                (AppHolder.get("counter_value" , IntDefault(5), PreferenceType.DEFAULT) as Number).toInt()

            } else {
                // New device or first time
                val hashString = StringUtils.truncate(4, deviceSignature)
                // Walks the prefix without using it
                for (ch in hashString) {
                }

                // The first run or a changed hash stores the new hash, the flag and the current
                // time; counter_value itself is not reset here.
                AppHolder.put(deviceSignature,"device_hash")
                AppHolder.put(true,"is_initialized")
                AppHolder.put(System.currentTimeMillis(),"last_reset_date")
            }

            // Decrement counter by 1
            val currentValue = (AppHolder.get("counter_value" , IntDefault(5), PreferenceType.DEFAULT) as Number).toInt()
            // The counter defaults to 5 when unset and goes down by one per call, never below
            // zero, e.g. 5 becomes 4 and 0 stays 0.
            if (currentValue > 0) {

                AppHolder.put(currentValue - 1,"counter_value")

            }

            activity?.let { activity ->
                val reference = WeakReference(activity)
                // The activity is passed both directly and as a WeakReference into the IO job,
                // which is cancelled with the scope in onDestroy.
                scope.launch(Dispatchers.IO) {
                    validateImageSource(this@ImageGenerationFragment, activity, reference)
                }
                // Returns after launching; with no activity, nothing is launched and isGenerating
                // stays true.
                return
            }
        } else {

            // A null moduleName or a missing activity launches nothing, and isGenerating stays
            // true until startGeneration runs.
            if (moduleName != null) {
                activity?.let { it ->
                    val reference = WeakReference(it)
                    scope.launch(Dispatchers.IO) {
                        runModuleCoroutine(this@ImageGenerationFragment, it, reference)
                    }
                }
            }
        }
    }
}
