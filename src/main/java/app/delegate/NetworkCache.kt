/*
 * Bundles several unrelated roles in one class: a file cache for network downloads keyed by URL,
 * Base64 image streaming for an AI client, status updates for a view model, window-insets layout,
 * a bridge from a Task to a continuation, config and dependency providers, and small registries.
 * Each constructor fixes kind and target. Methods with several roles branch on kind, and most
 * methods cast target to the one type they need, so an instance only works with the methods that
 * match the object it was built with. The cache path runs cacheFileName to name a file and
 * getNetworkCacheDir to make sure the folder exists. It then uses writeToCache to store a stream
 * under a temporary name, or getCachedFile to find a finished one. Registry instances built with
 * kind 18 take addInitializer calls first and buildFactory afterwards.
 */
package app.delegate

import aiclient.AiError
import aiclient.AiFailure
import aiclient.AiImage
import aiclient.AiSuccess
import android.content.Context
import android.content.res.AssetManager
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.os.Build
import android.os.Looper
import android.util.Base64
import android.util.Log
import android.util.SparseArray
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.R
import androidx.appcompat.app.E_2 as AppCompatDelegateImpl
import androidx.appcompat.widget.H1_2
import appcompatinternal.ViewUtils
import androidx.appcompat.widget.d0_2
import androidx.compose.runtime.X0_2
import androidx.compose.runtime.e0_2
import androidx.compose.runtime.z_2
import coordinator.CoordinatorLayout
import androidx.work.impl.WorkDatabase
import appcontext.AppContextHolder
import app.ai.response.ProcessingResponse as BackendResponse
import app.ai.response.ResponseBase as BackendResult
import builders.MapBuilder
import collect.BuilderMap
import collect.EmptyKeyedLists
import collect.EntrySetView
import collect.FrozenKeyedLists
import collect.KeyedLists
import collect.ListBuilder
import com.airbnb.lottie.network.FileExtension as CacheType
import com.bumptech.glide.load.data.DataFetcher
import com.obverex.photoeditor.apps.data.model.ResultData
import com.google.android.gms.internal.mlkit_vision_segmentation_bundled.zzny
import com.google.android.gms.internal.mlkit_vision_segmentation_bundled.zzob
import com.google.android.gms.internal.mlkit_vision_segmentation_bundled.zzqo
import com.google.android.gms.internal.mlkit_vision_segmentation_bundled.zzsv
import com.google.android.gms.internal.mlkit_vision_segmentation_bundled.zztf
import com.google.android.gms.internal.mlkit_vision_segmentation_bundled.zztj
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.q_2
import component.ContextComponent
import coordinator.ChildLayoutParams
import coroutine.ResumableContinuation
import app.imagegen.detail.DetailViewModel
import app.imagegen.detail.ImageStatusKind as ProcessStatus
import device.DeviceInfo
import emoji.EmojiLoader
import enums.EnumOrdinals
import factory.InstanceFactory
import fontstate.FixedState
import fontstate.LoadCallback
import handlers.TagHandler
import holder.InstanceHolder
import http.HttpCall
import http.HttpResponse
import http.ResponseCallback
import app.ai.result.ResultResponse as ProcessedImage
import inject.Checks
import insets.InsetsListener
import insets.RootInsets
import insets.WindowInsetsWrapper as SystemInsets
import insets.ViewInsets
import install.Handlers
import install.ModuleList
import keys.KeyDigestUpdater
import lambda.UnaryFunction
import loader.AssetFetcherSource
import loader.ContextProvider
import loader.EmptyLoader
import loader.LoaderFactory
import loader.LoaderRegistry
import loader.LocalLoader
import loader.Loader
import localtesting.ConfigParser
import localtesting.LocalTestingConfig
import localtesting.SessionStateUpdater
import logging.AiLog
import menu.ActionMenu
import menu.MenuCallback
import messaging.MessagingDependency
import module.ContextModule
import okhttp3.ResponseBody
import omid.OmidJson
import omid.OutputSwitchMap
import org.json.JSONException
import org.json.JSONObject
import org.xmlpull.v1.XmlPullParserException
import org.xmlpull.v1.XmlPullParserFactory
import output.OutputDeviceState
import permission.PermissionListener
import progress.ProgressListener
import provision.ValueFactory
import segmentation.SegmentationSettings
import settings.IntOption
import splitinstall.InstallException
import splitinstall.LocalInstallManager
import splitinstall.SessionState
import tasks.TunnelException
import tasks.ValueSource
import time.TimeSource
import app.editor.NotificationHelper
import app.ai.callback.Callback as UploadListener
import viewmodel.InitializerEntry
import viewmodel.InitializerFactory
import java.io.BufferedReader
import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.FileReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStream
import java.nio.Buffer
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Objects

/**
 * Shared callback and helper object; [kind] selects which role an instance plays
 * and [target] holds the object that role works on.
 */
class NetworkCache : LoaderFactory, AssetFetcherSource, ResponseCallback, zztf, KeyDigestUpdater,
    UploadListener, ProgressListener, ValueSource, SessionStateUpdater, ValueFactory, PermissionListener,
    InstanceFactory, OnCompleteListener<Any?>, InsetsListener, MenuCallback, d0_2 {

    /**
     * Fixed at construction. build, get, onApplyInsets and provide choose their branch from it,
     * and the kind-only constructor also reads it to choose a target.
     */
    @JvmField
    val kind: Int

    /**
     * The object each role works on. It is null after the (kind, flag) constructor, so such an
     * instance must have it assigned before any method that casts it is called; buildMultimap is
     * the exception, because it treats null as empty.
     */
    @JvmField
    var target: Any? = null

    /**
     * Stores only the kind. The flag is never read, and target stays null.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    /**
     * General form: the caller supplies both the object for the role and the kind that selects
     * branches.
     */
    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * Fixes kind 22 with the database as target. No method here branches on 22, so multi-role
     * methods take their fallback branch.
     */
    constructor(workDatabase: WorkDatabase) {
        kind = 22
        target = workDatabase
    }

    /**
     * Creates its own target by kind. Kind 9 gets a SparseArray, 17 an async handler on the main
     * looper, 18 the insertion-ordered map used by addInitializer and buildFactory, and 28 a
     * HashSet. Every other value gets the 8-byte buffer that updateDigest writes a long into.
     */
    constructor(kind: Int) {
        this.kind = kind
        target = when (kind) {
            9 -> SparseArray<Any>()
            17 -> Handlers.createAsync(Looper.getMainLooper())
            18 -> LinkedHashMap<Any, Any>()
            28 -> HashSet<Any>()
            else -> ByteBuffer.allocate(8)
        }
    }

    companion object {
        /**
         * Get the hashed JSON file name (cache key).
         */
        @JvmStatic
        fun cacheFileName(url: String, extension: CacheType, temp: Boolean): String {
            // A temp name puts ".temp" before the real extension, so with ".json" a temp file ends
            // in ".temp.json" and cannot share a name with the finished file.
            var extension = extension.extension
            if (temp) {
                extension = ".temp$extension"
            }
            var filename = url.replace("\\W+".toRegex(), "")
            val maxFileName: Int = 255
            // Keeps the whole name within 255 characters. 13 is the length of the "lottie_cache_"
            // prefix, so with ".json" the stripped URL may have up to 237 characters, or 232 with
            // ".temp.json".
            val maxSaveLength = maxFileName - 13 - extension.length
            if (filename.length > maxSaveLength) {
                // A longer name is replaced by the MD5 of the stripped URL, written as 32
                // lowercase hex characters (two per digest byte). The name is then fixed in length
                // and still the same for the same URL.
                try {
                    val digest: MessageDigest = MessageDigest.getInstance("MD5")
                    val hash = digest.digest(filename.toByteArray())
                    val hexString = StringBuilder()
                    for (i in hash.indices) {
                        hexString.append(java.lang.String.format("%02x", hash[i]))
                    }
                    return "lottie_cache_" + hexString.toString() + extension
                } catch (e: NoSuchAlgorithmException) {
                    // Do not hash if it fails.
                    filename = filename.substring(0, maxSaveLength)
                }
            }
            // Short names are used as they are, so two URLs that differ only in punctuation map to
            // the same cache file.
            return "lottie_cache_$filename$extension"
        }
    }

    /**
     * Feeds the key bytes and then the long's 8 big-endian bytes into the digest. For value 1 that
     * is seven zero bytes followed by 0x01.
     */
    override fun updateDigest(keyBytes: ByteArray, value: Any?, digest: MessageDigest) {
        val number = value as Long
        digest.update(keyBytes)
        val buffer = target as ByteBuffer
        // The one buffer is shared by every caller of this instance, so the position reset and the
        // write must happen under one lock. Without the reset, a second putLong would run past the
        // 8-byte buffer and throw.
        synchronized(buffer) {
            (buffer as Buffer).position(0)
            digest.update(buffer.putLong(number).array())
        }
    }

    /**
     * Ignored. This listener moves the view model only in onProcessing, onSuccess and the message
     * form of onFailure.
     */
    override fun onStateChanged(state: Int) {}

    /**
     * Sets the view model to FAILED and passes the backend's message on as the state detail.
     */
    override fun onFailure(message: String) {
        Log.d("DetailViewModel", "onFailure: $message")
        (target as DetailViewModel).setState(ProcessStatus.FAILED, message)
    }

    /**
     * The result must be a ProcessedImage; any other BackendResult type makes this cast throw.
     */
    override fun onSuccess(result: BackendResult) {
        val image = result as ProcessedImage
        val viewModel = target as DetailViewModel
        Log.d("DetailViewModel", "onSuccess: $image")
        // The result is published and the tracker notified only when both the file and the module
        // are present. Otherwise the run has failed.
        if (image.resultFile != null && viewModel.selectedModule != null) {
            // COMPLETED is set before resultData changes, so observers of the status can see
            // completion before the file is published.
            viewModel.setState(ProcessStatus.COMPLETED, null)
            val resultData = viewModel.resultData
            val file = image.resultFile
            val module = viewModel.selectedModule
            // The check above covers both non-null assertions.
            resultData.value = ResultData(file!!, module!!)
            NotificationHelper.getInstance().onResultCompleted()
        } else {
            viewModel.setState(ProcessStatus.FAILED, null)
        }
    }

    /**
     * Reports through one callback per outcome. A non-2xx response gives a single failure carrying
     * the HTTP reason phrase. Otherwise each body line is parsed and gives either a success
     * holding the decoded bitmap or a failure.
     */
    override fun onResponse(call: HttpCall, response: HttpResponse) {
        val callback = target as UnaryFunction
        val raw = response.raw
        if (!raw.isSuccessful) {
            // Only the status code is logged, while the failure sent to the callback carries the
            // message.
            AiLog.debug("ADH_AIClient", raw.code.toString())
            callback.invoke(AiFailure(AiError("Error code: " + raw.message)))
            return
        }
        // A null body leads to no callback at all.
        val body = response.body as ResponseBody?
        if (body != null) {
            val reader = BufferedReader(InputStreamReader(body.byteStream()))
            try {
                // Each line of the body is a JSON object carrying one Base64 image.
                while (true) {
                    // The end of the stream ends the method, and the finally block still closes
                    // the reader and the body.
                    val line = reader.readLine() ?: return
                    // A line that is not JSON, or has no "images" string, throws JSONException out
                    // of the method after the finally block closes the streams. Lines after it are
                    // not read.
                    val images = JSONObject(line).getString("images")
                    AiLog.debug("ADH_AIClient", images)
                    val bitmap: Bitmap? = try {
                        // Bad Base64 throws and is turned into null here, and bytes that form no
                        // image make decodeStream return null. Both cases reach the failure below,
                        // and the loop goes on with the next line.
                        val bytes = Base64.decode(images, 0)
                        BitmapFactory.decodeStream(ByteArrayInputStream(bytes))
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                    if (bitmap != null) {
                        callback.invoke(AiSuccess(AiImage(bitmap)))
                        continue
                    }
                    callback.invoke(AiFailure(AiError("Error decoding image")))
                }
            } finally {
                reader.close()
                body.close()
            }
        }
    }

    /**
     * Returns false for every item, so no selection is consumed here.
     */
    override fun onMenuItemSelected(menu: ActionMenu, item: MenuItem): Boolean {
        return false
    }

    /**
     * Kind 1 wraps the AssetManager target in a local loader and passes this instance, which
     * implements AssetFetcherSource through buildFetcher. Every other kind expects a Resources
     * target and pairs it with the empty loader.
     */
    override fun build(registry: LoaderRegistry): Loader {
        return when (kind) {
            1 -> LocalLoader(0, target as AssetManager, this)
            else -> LocalLoader(target as Resources, EmptyLoader.instance)
        }
    }

    /**
     * Kind 19 builds a new ContextComponent on each call from the module's context, IntOption(18)
     * and a fresh TimeSource. Any other kind returns the dependency held in the q_2 target's a
     * field once Checks.requireProvided has accepted it.
     */
    override fun get(): Any? {
        when (kind) {
            19 -> {
                val context = (target as ContextModule).context as Context
                val option = IntOption(18)
                val timeSource = TimeSource()
                return ContextComponent(context, option, timeSource)
            }
            else -> {
                val dependency = (target as q_2).a as MessagingDependency
                Checks.requireProvided(dependency)
                return dependency
            }
        }
    }

    override fun onProgress(position: Int, offset: Float) {}

    /**
     * Sets the view model to IMAGE_PROCESSING with no message; the response itself is only logged.
     */
    override fun onProcessing(responseBackend: BackendResponse) {
        Log.d("DetailViewModel", "onProcessing: $responseBackend")
        (target as DetailViewModel).setState(ProcessStatus.IMAGE_PROCESSING, null)
    }

    /**
     * Accepts a null state, or a state whose status is 0, 5, 6 or 7. It returns a new session
     * whose id is one above the old one, listing the target's modules. For example, sessionId 4
     * gives 5, and a null state gives 1.
     */
    override fun updateState(state: SessionState?): SessionState {
        val moduleList = target as ModuleList
        try {
            if (state != null) {
                val status = state.status
                if (status != 0 && status != 5 && status != 6 && status != 7) {
                    throw InstallException(-1)
                }
            }
            // The other arguments are fixed, so only the id depends on the old state, and the
            // second list always starts empty.
            return SessionState.create(
                if (state != null) 1 + state.sessionId else 1, 1, 0, 0L, 0L,
                moduleList.modules as ArrayList<*>, ArrayList<Any>()
            )
        } catch (e: RuntimeException) {
            // Runtime exceptions pass through unchanged. Only checked exceptions are wrapped, so
            // callers can unwrap the cause.
            throw e
        } catch (e: Exception) {
            throw TunnelException(
                "TunnelExceptions should always be unwrapped to deal with the checked exception underneath, this message should never be seen if TunnelException is used properly.",
                e
            )
        }
    }

    override fun onPositionChanged(position: Int) {}

    /**
     * A network failure reaches the same callback as an HTTP error, as a single failure carrying
     * the exception's localized message.
     */
    override fun onFailure(call: HttpCall, e: Throwable) {
        (target as UnaryFunction).invoke(AiFailure(AiError("Error: " + e.localizedMessage)))
    }

    /**
     * Forwards a grant by calling g(true) on the target; a denial, below, is ignored.
     */
    override fun onPermissionGranted() {
        (target as com.google.gson.internal.bind.i).g(true)
    }

    override fun onPermissionDenied(deniedPermissions: List<String>) {}

    /**
     * Kind 23 adjusts the delegate's v margins and its guard view from the insets, and may set the
     * top inset to zero before applying them. Every other kind stores the insets on a
     * CoordinatorLayout target and requests layout when they change.
     */
    override fun onApplyInsets(view: View, insets: SystemInsets): SystemInsets {
        // Reused for several meanings. In kind 23 it first means that the guard exists and then
        // that the margins changed. In the other branch it is the willNotDraw value when there is
        // neither a top inset nor a background.
        var flag = true
        when (kind) {
            23 -> {
                // Lays out the status bar guard below an action mode bar.
                val systemTop = insets.top()
                val delegate = target as AppCompatDelegateImpl
                val context = delegate.k
                // Starts as the system top inset and becomes 0 only when the guard is shown and
                // the delegate's H is false. The returned insets differ from the input only in
                // that case.
                var newTop = insets.top()
                val actionModeView = delegate.v
                val showStatusGuard: Boolean
                val guardVisibility: Int
                // Without a v view that has margin params, nothing is laid out and the guard is
                // hidden.
                if (actionModeView != null && actionModeView.layoutParams is ViewGroup.MarginLayoutParams) {
                    val layoutParams = delegate.v.layoutParams as ViewGroup.MarginLayoutParams
                    if (delegate.v.isShown) {
                        // The two rects are created once on the delegate and reused on every later
                        // pass.
                        if (delegate.c0 == null) {
                            delegate.c0 = Rect()
                            delegate.d0 = Rect()
                        }
                        val insetsRect = delegate.c0
                        val localRect = delegate.d0
                        // insetsRect starts as the raw insets and is passed, with localRect, to
                        // the fit call below. The top, left and right used as margins are read
                        // from insetsRect after that call.
                        insetsRect.set(insets.left(), insets.top(), insets.right(), insets.bottom())
                        val subDecor = delegate.A
                        // API 29 and later go through H1_2.a. Older versions call
                        // View.computeFitSystemWindows by reflection.
                        if (Build.VERSION.SDK_INT >= 29) {
                            H1_2.a(subDecor, insetsRect, localRect)
                        } else {
                            // ViewUtils.a records that the lookup was tried, so the reflective
                            // search runs at most once per process, even when the method is
                            // missing.
                            if (!ViewUtils.a) {
                                ViewUtils.a = true
                                try {
                                    ViewUtils.b = View::class.java.getDeclaredMethod(
                                        "computeFitSystemWindows", Rect::class.java, Rect::class.java
                                    )
                                    if (!ViewUtils.b.isAccessible) {
                                        ViewUtils.b.isAccessible = true
                                    }
                                } catch (e: NoSuchMethodException) {
                                    Log.d("ViewUtils", "Could not find method computeFitSystemWindows. Oh well.")
                                }
                            }
                            val fitMethod = ViewUtils.b
                            // A failed invoke is only logged, and the margins are then taken from
                            // insetsRect as it stands.
                            if (fitMethod != null) {
                                try {
                                    fitMethod.invoke(subDecor, insetsRect, localRect)
                                } catch (e: Exception) {
                                    Log.d("ViewUtils", "Could not invoke computeFitSystemWindows", e)
                                }
                            }
                        }
                        val top = insetsRect.top
                        val left = insetsRect.left
                        val right = insetsRect.right
                        val rootInsets = RootInsets.of(delegate.A)
                        // Missing root insets count as 0 for the guard's side margins.
                        val rootLeft = if (rootInsets == null) 0 else rootInsets.left()
                        val rootRight = if (rootInsets == null) 0 else rootInsets.right()
                        val marginsChanged: Boolean
                        // marginsChanged records whether any of the three margins differed. Only
                        // then are the params reassigned at the end, since setting layout params
                        // triggers a new layout.
                        if (layoutParams.topMargin == top && layoutParams.leftMargin == left
                            && layoutParams.rightMargin == right
                        ) {
                            marginsChanged = false
                        } else {
                            layoutParams.topMargin = top
                            layoutParams.leftMargin = left
                            layoutParams.rightMargin = right
                            marginsChanged = true
                        }
                        // A guard is created only once the top margin is positive. It starts GONE,
                        // its height is the top margin and its side margins are the root insets,
                        // so a top of 63 gives a guard 63 pixels high.
                        if (top > 0 && delegate.C == null) {
                            val newGuard = View(context)
                            delegate.C = newGuard
                            newGuard.visibility = View.GONE
                            val params = FrameLayout.LayoutParams(-1, layoutParams.topMargin, 51)
                            params.leftMargin = rootLeft
                            params.rightMargin = rootRight
                            delegate.A.addView(delegate.C, -1, params)
                        } else {
                            // An existing guard is resized only when its height or side margins
                            // differ from the current values.
                            val existingGuard = delegate.C
                            if (existingGuard != null) {
                                val guardParams = existingGuard.layoutParams as ViewGroup.MarginLayoutParams
                                val height = guardParams.height
                                val topMargin = layoutParams.topMargin
                                if (height != topMargin || guardParams.leftMargin != rootLeft
                                    || guardParams.rightMargin != rootRight
                                ) {
                                    guardParams.height = topMargin
                                    guardParams.leftMargin = rootLeft
                                    guardParams.rightMargin = rootRight
                                    delegate.C.layoutParams = guardParams
                                }
                            }
                        }
                        val statusGuard = delegate.C
                        if (statusGuard == null) {
                            flag = false
                        }
                        // The color is chosen only while the guard is not yet visible: bit 0x2000
                        // of the window's system UI visibility selects the light color.
                        if (flag && statusGuard.visibility != View.VISIBLE) {
                            val guardView = delegate.C
                            guardView.setBackgroundColor(
                                if ((guardView.windowSystemUiVisibility and 0x2000) != 0)
                                    context.getColor(R.color.abc_decor_view_status_guard_light)
                                else context.getColor(R.color.abc_decor_view_status_guard)
                            )
                        }
                        // With the guard shown and H false, the top is cleared, so a system top of
                        // 63 becomes 0 in the returned insets.
                        if (!delegate.H && flag) {
                            newTop = 0
                        }
                        // From here flag holds marginsChanged, which decides whether the params
                        // are reassigned below.
                        showStatusGuard = flag
                        flag = marginsChanged
                        guardVisibility = 0
                    } else {
                        // While v is hidden, a leftover top margin is cleared and the params are
                        // reassigned. A margin that is already 0 causes no reassignment.
                        val topMargin = layoutParams.topMargin
                        guardVisibility = 0
                        if (topMargin != 0) {
                            layoutParams.topMargin = 0
                            showStatusGuard = false
                        } else {
                            showStatusGuard = false
                            flag = false
                        }
                    }
                    if (flag) {
                        delegate.v.layoutParams = layoutParams
                    }
                } else {
                    guardVisibility = 0
                    showStatusGuard = false
                }
                val guard = delegate.C
                if (guard != null) {
                    // guardVisibility is 0 on every path, so the guard becomes VISIBLE when shown
                    // and GONE otherwise.
                    guard.visibility = if (!showStatusGuard) View.GONE else guardVisibility
                }
                // New insets are built only when the top changed; otherwise the received object is
                // passed on.
                return ViewInsets.applyInsets(
                    view,
                    if (systemTop != newTop) insets.replace(insets.left(), newTop, insets.right(), insets.bottom())
                    else insets
                )
            }
            else -> {
                val impl = insets.impl
                val layout = target as CoordinatorLayout
                // Equal insets are ignored, so repeated dispatches of the same values cause no new
                // layout.
                if (!Objects.equals(layout.n, insets)) {
                    layout.n = insets
                    val hasTopInset: Boolean = insets.top() > 0
                    // o is set to whether there is a top inset. Drawing is enabled when there is
                    // one or when the layout has a background.
                    layout.o = hasTopInset
                    layout.setWillNotDraw(if (hasTopInset || layout.background != null) false else flag)
                    if (!impl.isConsumed()) {
                        val childCount = layout.childCount
                        for (index in 0 until childCount) {
                            val child = layout.getChildAt(index)
                            if (child.fitsSystemWindows
                                && (child.layoutParams as ChildLayoutParams).behavior != null
                                && impl.isConsumed()
                            ) {
                                break
                            }
                        }
                    }
                    // Layout is requested only for changed insets, and the insets are returned as
                    // received.
                    layout.requestLayout()
                }
                return insets
            }
        }
    }

    /**
     * Bridges a finished Task to the continuation. No exception and no cancellation resumes with
     * the result, a cancellation cancels with a null cause, and an exception resumes with what
     * c_2.l builds from it. The exception is checked first, so a failed task never reaches the
     * cancel branch.
     */
    override fun onComplete(task: Task<Any?>) {
        val continuation = target as ResumableContinuation
        val exception = task.exception
        if (exception == null) {
            if (task.isCanceled) {
                continuation.cancel(null)
                return
            }
            continuation.resumeWith(task.result)
            return
        }
        continuation.resumeWith(com.bumptech.glide.c_2.l(exception))
    }

    /**
     * Returns a new data fetcher for the asset path on each call.
     */
    override fun buildFetcher(manager: AssetManager, path: String): DataFetcher<*> {
        return com.bumptech.glide.load.data.i(manager, path, 1)
    }

    /**
     * When a.a.p() on the target returns true, the panel is reported closed. Otherwise the menu is
     * reported opened only if onPreparePanel accepts it.
     */
    override fun onMenuModeChange(menu: ActionMenu) {
        val actionBar = target as androidx.appcompat.app.M_2
        val callback = actionBar.b
        if (actionBar.a.a.p()) {
            callback.onPanelClosed(108, menu)
            return
        }
        if (callback.onPreparePanel(0, null, menu)) {
            callback.onMenuOpened(108, menu)
        }
    }

    /**
     * Sets noOutputDevice to true only when OutputSwitchMap maps the state's ordinal to 1. The
     * state stays 2 unless the UI mode type is 4, in which case OutputDeviceState.current is used.
     * The view argument is not read.
     */
    fun outputDeviceJson(view: View?): JSONObject {
        var noOutputDevice = false
        val json = OmidJson.create(0, 0, 0, 0)
        val uiModeManager = DeviceInfo.uiModeManager
        var outputState = 2
        if (uiModeManager != null) {
            val currentModeType = uiModeManager.currentModeType
            if (currentModeType != 1 && currentModeType == 4) {
                outputState = OutputDeviceState.current
            }
        }
        when (OutputSwitchMap.values[EnumOrdinals.ordinal(outputState)]) {
            1 -> noOutputDevice = true
            else -> {}
        }
        // A failure to set the key is logged, and the object is still returned without it.
        try {
            json.put("noOutputDevice", noOutputDevice)
            return json
        } catch (e: JSONException) {
            Log.e("OMIDLIB", "Error with setting output device status", e)
            return json
        }
    }

    /**
     * Throws IllegalArgumentException for a second initializer of the same class; otherwise stores
     * an entry keyed by that class. It needs the LinkedHashMap target from kind 18, whose
     * insertion order becomes the order buildFactory passes on.
     */
    fun addInitializer(clazz: kotlin.jvm.internal.e_2, initializer: UnaryFunction) {
        @Suppress("UNCHECKED_CAST")
        val initializers = target as LinkedHashMap<Any, Any>
        if (initializers.containsKey(clazz)) {
            val message = "A `initializer` with the same `clazz` has already been added: " + clazz.b() + "."
            throw IllegalArgumentException(message)
        }
        initializers[clazz] = InitializerEntry(clazz, initializer)
    }

    /**
     * Turns the builder map into a frozen keyed-lists value, with a null target or no entries
     * giving the shared empty instance. totalSize counts all values, so keys holding 2 and 3
     * values give 5.
     */
    fun buildMultimap(): KeyedLists {
        val builderMap = target as BuilderMap? ?: return EmptyKeyedLists.instance
        val entries = builderMap.entries
        if (entries.isEmpty()) {
            return EmptyKeyedLists.instance
        }
        val entryView = entries as EntrySetView
        // Sized to the number of keys.
        val mapBuilder = MapBuilder(entryView.map.size)
        var totalSize = 0
        @Suppress("UNCHECKED_CAST")
        for (entry in entryView as Iterable<Map.Entry<Any?, Any?>>) {
            val key = entry.key
            val values = (entry.value as ListBuilder).build()
            mapBuilder.put(key, values)
            totalSize += values.size
        }
        return FrozenKeyedLists(mapBuilder.build(true), totalSize)
    }

    /**
     * Copies the stored entries into an array in insertion order. The map is read on each call, so
     * a later call also includes initializers added since.
     */
    fun buildFactory(): InitializerFactory {
        @Suppress("UNCHECKED_CAST")
        val initializers = (target as LinkedHashMap<Any, InitializerEntry>).values
        return InitializerFactory(*initializers.toTypedArray())
    }

    /**
     * Finds finished downloads only, trying the JSON, then ZIP, then GZIP names. The first that
     * exists wins, so a URL cached as both JSON and ZIP resolves to JSON. Temp names from
     * writeToCache are never matched, and null means no file exists.
     */
    fun getCachedFile(url: String): File? {
        val jsonFile = File(getNetworkCacheDir(), cacheFileName(url, CacheType.JSON, false))
        if (jsonFile.exists()) {
            return jsonFile
        }
        val zipFile = File(getNetworkCacheDir(), cacheFileName(url, CacheType.ZIP, false))
        if (zipFile.exists()) {
            return zipFile
        }
        val gzipFile = File(getNetworkCacheDir(), cacheFileName(url, CacheType.GZIP, false))
        if (gzipFile.exists()) {
            return gzipFile
        }
        return null
    }

    /**
     * A loader whose state is 1 gives a fixed true state. Otherwise it returns a mutable state
     * starting at false and registers a callback that holds it and this instance. Each such call
     * registers a new callback.
     */
    fun emojiLoadState(): X0_2 {
        val loader = EmojiLoader.getInstance()
        if (loader.loadState() == 1) {
            return FixedState(true)
        }
        val state: e0_2 = z_2.v(java.lang.Boolean.FALSE)
        loader.registerCallback(LoadCallback(state, this))
        return state
    }

    /**
     * A plain file with the cache folder's name is deleted first, and the directory is then
     * created if missing. This runs on every name lookup and write.
     */
    fun getNetworkCacheDir(): File {
        val context = (target as AppContextHolder).context
        val file = File(context.cacheDir, "lottie_network_cache")
        if (file.isFile) {
            file.delete()
        }
        if (!file.exists()) {
            file.mkdirs()
        }
        return file
    }

    @Throws(IOException::class)
    fun writeToCache(url: String, input: InputStream, extension: CacheType): File {
        val fileName = cacheFileName(url, extension, true)
        val file = File(getNetworkCacheDir(), fileName)
        try {
            val output: OutputStream = FileOutputStream(file)
            try {
                val buffer = ByteArray(1024)
                var read: Int
                while ((input.read(buffer)).also { read = it } != -1) {
                    output.write(buffer, 0, read)
                }
                output.flush()
            } finally {
                output.close()
            }
        } finally {
            input.close()
        }
        return file
    }

    /**
     * Builds an event marked TYPE_THICK, adds details made from the SegmentationSettings target,
     * and wraps it with zztj.zzg.
     */
    override fun zza(): zzsv {
        val event = zzob()
        event.zze(zzny.TYPE_THICK)
        val details = zzqo()
        details.zzc(android.support.v4.media.session.b_2.k(target as SegmentationSettings))
        event.zzg(details.zzf())
        return zztj.zzg(event, 1)
    }

    /**
     * Kind 10 returns the local testing config, the default, or null. Any other kind builds a new
     * LocalInstallManager on each call, from the context behind the holder target.
     */
    override fun provide(): Any? {
        when (kind) {
            10 -> {
                // Reads the local testing config, falling back to the default when it cannot be parsed.
                val directory = (target as ValueSource).provide() as File?
                val config: LocalTestingConfig?
                if (directory == null) {
                    // No directory means no config, so callers get null rather than the default.
                    config = null
                } else {
                    val configFile = File(directory, "local_testing_config.xml")
                    if (!configFile.exists()) {
                        // A missing file is not an error and gives the default.
                        config = LocalTestingConfig.DEFAULT
                    } else {
                        try {
                            FileReader(configFile).use { reader ->
                                val parser = XmlPullParserFactory.newInstance().newPullParser()
                                parser.setInput(reader)
                                val configParser = ConfigParser(parser)
                                configParser.readElement("local-testing-config", TagHandler(configParser, 12))
                                // A successful parse returns from inside use, which still closes
                                // the reader.
                                return configParser.builder.build()
                            }
                        } catch (e: Exception) {
                            // I/O, XML and runtime errors are logged and lead to the default; any
                            // other exception is rethrown.
                            if (e !is IOException && e !is XmlPullParserException && e !is RuntimeException) {
                                throw e
                            }
                            ConfigParser.logger.error(
                                "%s can not be parsed, using default. Error: %s", "local_testing_config.xml",
                                e.message
                            )
                        }
                        config = LocalTestingConfig.DEFAULT
                    }
                }
                return config
            }
            else -> {
                val context = ((target as InstanceHolder).instance as ContextProvider).context
                return LocalInstallManager(context)
            }
        }
    }
}
