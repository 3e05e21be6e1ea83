/*
 * Turns one class into many small adapters. Each constructor sets an integer kind and stores or
 * builds a single untyped delegate, such as a byte buffer, a work-token map, a view model, a
 * parser holder, a cache or a provider graph. Every interface method then casts that delegate to
 * the one type it needs. So a method works only on an instance whose constructor stored that type,
 * and any other delegate fails the cast with an exception. The kind value is read only by
 * buildJsonInfo; the other methods depend on the delegate's runtime type alone.
 */
package app.delegate

import adcache.AdRegistry
import adunits.AdUnit
import ads.AdLoadListener
import ads.AdRequest
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Region
import android.util.Log
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.n0_2
import androidx.appcompat.widget.r_2
import androidx.collection.MutableLongList
import assembly.AssemblyProvider
import binding.ContextProvider
import inject.Checks
import codec.Options
import codec.ResourceTranscoder
import com.airbnb.lottie.A_2
import com.airbnb.lottie.l_2
import com.obverex.photoeditor.apps.data.model.ResultData
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.a
import com.google.android.material.navigation.e
import com.google.firebase.messaging.q_2
import components.ComponentFactory
import datastore.CorruptionException
import datastore.CorruptionHandler
import app.imagegen.detail.DetailViewModel
import app.imagegen.detail.ImageStatusKind as ProcessingState
import omid.OmidJson
import omid.OutputSwitchMap
import output.OutputDeviceState
import device.DeviceInfo
import drawable.DrawableResource
import encoders.JsonEncoderConfig
import encoders.JsonValueWriter
import enums.EnumOrdinals
import errors.ErrorCodes
import app.editor.NotificationHelper
import app.ai.callback.Callback as ProcessingListener
import graphics.ColorProducer
import graphics.ColorValue
import handlers.AdLoadTask
import handlers.SplitInstallXmlParser
import handlers.XmlElementHandler
import app.compose.MessageFormatter
import factory.InstanceFactory as Provider
import inject.Providers
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.io.StringWriter
import java.lang.reflect.Field
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.util.LinkedHashMap
import java.util.zip.GZIPInputStream
import java.util.zip.ZipInputStream
import appcontext.AppContextHolder
import loaders.LoaderDelegate
import loader.LoaderFactory
import loader.LoaderRegistry
import loaders.ModelCache
import loader.Loader as ModelLoader
import loaders.ModelStore
import logging.DebugLogger
import menu.MenuCallback
import menu.ActionMenu as MenuModel
import messaging.MessagingDependency
import modules.ModuleProvider
import nodes.NodeLocals
import keys.KeyDigestUpdater as CacheKeyUpdater
import org.json.JSONException
import org.json.JSONObject
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import permission.PermissionListener
import app.ai.response.ProcessingResponse
import app.ai.response.ResponseBase as ProcessingResult
import resource.Resource
import app.ai.result.ResultResponse as GenerationResult
import com.airbnb.lottie.network.FileExtension
import com.airbnb.lottie.network.LottieNetworkFetcher as NetworkClient
import app.delegate.NetworkCache as CacheDelegate
import ripple.ContentColors
import ripple.RippleConfiguration
import ripple.RippleDefaults
import ripple.RippleNode
import splitinstall.ContextModule
import testing.LocalTestingDirProvider
import work.ComponentBinder
import work.ComponentProvider
import work.WorkId
import workrun.StartStopToken

/**
 * Implements many unrelated callbacks over one delegate field; the unchecked casts are the reason
 * for the suppression, and every cast relies on the caller having used the matching constructor.
 */
@Suppress("UNCHECKED_CAST")
class TaggedDelegate : LoaderFactory,
    CorruptionHandler,
    ResourceTranscoder,
    PermissionListener,
    ProcessingListener,
    CacheKeyUpdater,
    Provider,
    ColorProducer,
    XmlElementHandler,
    AdLoadListener,
    LocalTestingDirProvider,
    n0_2,
    r_2,
    MenuCallback {

    /**
     * Set once by each constructor; only buildJsonInfo reads it, where 13 selects the
     * view-geometry branch and any other value selects the output-device branch.
     */
    @JvmField
    val kind: Int

    /**
     * Public and mutable through JvmField; a method whose cast target differs from what is stored
     * here throws, and a null delegate also fails the non-null casts.
     */
    @JvmField
    var delegate: Any? = null

    /**
     * Leaves delegate null; the Boolean only gives this constructor a signature distinct from the
     * Int-only one below.
     */
    constructor(kind: Int, unused: Boolean) {
        this.kind = kind
    }

    /**
     * Stores both values as given, for example a ContextModule with kind 10 when the provider
     * graph below is built.
     */
    constructor(delegate: Any?, kind: Int) {
        this.kind = kind
        this.delegate = delegate
    }

    /**
     * Builds a chain of memoized providers rooted at the holder and keeps the final one as the
     * delegate, with kind 11.
     */
    constructor(
        javaScriptInterface: AppContextHolder,
    ) {
        kind = 11
        delegate = run {
            // Wraps the holder once, and this single module object feeds every provider in the
            // chain that takes a module.
            val linkedList = ContextModule(javaScriptInterface)
            val httpUriRequestFactory0 = Providers.memoize(ModuleProvider(linkedList, 0))
            val httpProcessor0 = Providers.memoize(ContextProvider(javaScriptInterface, 6))
            val redirectStrategy0 = Providers.memoize(ModuleProvider(linkedList, 1))

            val conn = Providers.memoize(CacheDelegate(linkedList, 11))
            val nc = Providers.memoize(
                ComponentProvider(
                    httpUriRequestFactory0,
                    httpProcessor0,
                    redirectStrategy0,
                    conn
                )
            )

            // The same routePlanner and redirectStrategy0 objects are passed to more than one
            // consumer, so those consumers share them rather than each getting its own.
            val routePlanner = Providers.memoize(TaggedDelegate(linkedList, 10))
            val cookieStore = CacheDelegate(routePlanner, 10)
            val MAHandler = Providers.memoize(ComponentBinder(linkedList, routePlanner, redirectStrategy0, cookieStore))
            val PathInstance = Providers.memoize(
                AssemblyProvider(
                    nc,
                    MAHandler, 8, routePlanner
                )
            )
            // As the last expression of run, this memoized factory is what the delegate becomes.
            Providers.memoize(
                ComponentFactory(
                    PathInstance, 8
                )
            )
        }
    }

    constructor(
        hardwareAccelerationDelegate: CacheDelegate,
        client: NetworkClient,
    ) {
        // Kind 0 holds the cache that loadLottieComposition casts the delegate to.
        kind = 0
        delegate = hardwareAccelerationDelegate
    }

    constructor(
        produceNewData: (CorruptionException) -> Any?,
    ) {
        // Kind 5 holds the function that produce invokes on corruption.
        kind = 5
        delegate = produceNewData
    }

    constructor(
        processFailedCallback: Int,
    ) {
        // The kind chooses the delegate, for example 6 gives a 4-byte buffer for updateDigest, 13
        // a 2-int array for buildJsonInfo, and 19 a map for the work-token methods. Any unlisted
        // kind, such as 0, gets a ModelStore of size 7, which build expects.
        kind = processFailedCallback
        delegate = when (processFailedCallback) {
            2 -> ModelCache(SPLASH_TIME_OUT)
            3 -> Region()
            6 -> ByteBuffer.allocate(Int.SIZE_BYTES)
            13 -> IntArray(INITIAL_CAPACITY)
            19 -> LinkedHashMap<Any, Any>()
            else -> ModelStore(DEFAULT_POOL_SIZE)
        }
    }

    constructor(
        interval: LongArray?,
    ) {
        kind = 23
        // A non-null array is copied and appended to a list sized to its length, so [5, 9] gives a
        // two-element list; null gives an empty list with room for 16.
        delegate = if (interval != null) {
            val array = interval.copyOf()
            MutableLongList(array.size).apply {
                plusAssign(array)
            }
        } else {
            MutableLongList(16)
        }
    }

    constructor(
        patrolInstrumentationName: Field,
    ) {
        // Kind 18 keeps the reflected field, and setting it accessible here lets later reads or
        // writes skip Java's access checks.
        kind = 18
        this.delegate = patrolInstrumentationName
        patrolInstrumentationName.isAccessible = true
    }

    companion object {
        private const val INITIAL_CAPACITY = 2
        private const val DEFAULT_POOL_SIZE = 7
        /**
         * Passed to ModelCache by the kind-2 constructor.
         */
        private const val SPLASH_TIME_OUT: Long = 500

        /** Throws for the first element of [list], if it has one. */
        @JvmStatic
        fun requireEmpty(list: List<*>) {
            val iterator = list.iterator()
            // An empty list returns normally, and a non-empty one throws whatever MessageFormatter
            // builds from the iterator, still positioned before the first element.
            if (iterator.hasNext()) {
                throw MessageFormatter.unexpectedElement(iterator)
            }
        }
    }

    /**
     * Needs the kind-6 buffer. A null extraData returns before anything is hashed, not even data.
     * Otherwise the digest takes data followed by the value's 4 big-endian bytes, so 1 adds 00 00
     * 00 01.
     */
    override fun updateDigest(data: ByteArray, extraData: Any?, messageDigest: MessageDigest) {
        val value = extraData as Int? ?: return
        messageDigest.update(data)
        // The one buffer is shared by every call on this instance, so the lock stops two threads
        // from interleaving the position reset and putInt.
        synchronized(this@TaggedDelegate.delegate as ByteBuffer) {
            (this@TaggedDelegate.delegate as ByteBuffer).position(0)
            // Without the reset to 0, a second putInt on the 4-byte buffer would overflow, because
            // the first call leaves the position at 4.
            messageDigest.update(
                (this@TaggedDelegate.delegate as ByteBuffer).putInt(value)
                    .array()
            )
        }
    }

    /**
     * Wraps the ModelStore from the fallback branch of the Int constructor, so the delegate must
     * have been built that way.
     */
    override fun build(b_: LoaderRegistry): ModelLoader =
        LoaderDelegate((this@TaggedDelegate.delegate as ModelStore), 1)

    override fun decorate(data: Resource<*>?, requestSpec: Options): Resource<*>? {
        // A null resource passes through as null; otherwise it is wrapped together with the stored
        // Resources.
        return if (data == null) null
        else DrawableResource((this@TaggedDelegate.delegate as Resources), data)
    }

    /**
     * Resolves in three steps: the node's own producer, then the color of the local ripple
     * configuration, and last the local content color. For example, if the producer gives 16L and
     * no configuration is present, the content color is returned.
     */
    override fun resolveColor(): Long {
        val c0 = this@TaggedDelegate.delegate as RippleNode
        val c = c0.colorProducer.resolveColor()
        // 16L is the value that makes the lookup fall through to the next source
        if (c != 16L) {
            return c
        }
        val intColor =
            NodeLocals.currentValueOf(
                c0,
                RippleDefaults.localConfiguration
            ) as RippleConfiguration?
        if (intColor != null) {
            val intColor2 = intColor.color
            if (intColor2 != 16L) {
                return intColor2
            }
        }
        return (NodeLocals.currentValueOf(
            c0,
            ContentColors.local
        ) as ColorValue).value
    }

    /**
     * Moves the view model to IMAGE_PROCESSING with no message; the response is only logged.
     */
    override fun onProcessing(responseBackend: ProcessingResponse) {
        Log.d(
            "DetailViewModel",
            "onProcessing: $responseBackend"
        )
        (this@TaggedDelegate.delegate as DetailViewModel).setState(
            ProcessingState.IMAGE_PROCESSING,
            null
        )
    }

    /**
     * Reads one split-install-error element and records its error code under its module name in
     * the builder's map.
     */
    @Throws(IOException::class, XmlPullParserException::class)
    override fun parseSplitInstallError() {
        val delegate = this@TaggedDelegate.delegate as SplitInstallXmlParser
        var moduleName: String? = null
        var errorCodeString: String? = null
        val parser = delegate.parser
        // If an attribute name repeats, the later value wins, because every match overwrites the
        // one before.
        for (i in 0 until parser.attributeCount) {
            if ("module" == parser.getAttributeName(i)) {
                moduleName = parser.getAttributeValue(i)
            }
            if ("errorCode" == parser.getAttributeName(i)) {
                errorCodeString = parser.getAttributeValue(i)
            }
        }
        if (moduleName == null || errorCodeString == null) {
            throw XmlPullParserException(
                "'split-install-error' element does not contain 'module'/'errorCode' attributes.",
                parser,
                null
            )
        }
        val builder = delegate.builder
        // An error code name missing from ErrorCodes.byName throws rather than being stored.
        val errorCode = ErrorCodes.byName[errorCodeString] as Int?
            ?: throw IllegalArgumentException(errorCodeString.plus(" is unknown error."))
        val errorCodesByModuleName =
            builder.errorCodesByModule as MutableMap<String, Int>? ?: throw IllegalStateException(
                "Property \"splitInstallErrorCodeByModule\" has not been set"
            )
        // A module that appears twice keeps the code of the last element parsed.
        errorCodesByModuleName[moduleName] = errorCode
        // Advances at least once and stops on the first END_TAG event.
        do {
            parser.next()
        } while (parser.eventType != XmlPullParser.END_TAG)
    }

    /**
     * Unlike onProcessing and onSuccess, this passes the message on to setState along with FAILED.
     */
    override fun onFailure(errorMessage: String) {
        Log.d("DetailViewModel", "onFailure: $errorMessage")
        (this@TaggedDelegate.delegate as DetailViewModel).setState(
            ProcessingState.FAILED,
            errorMessage
        )
    }

    /**
     * Needs the kind-19 map; returns null when no token is stored for the id.
     */
    fun removeWork(id: WorkId): StartStopToken? {
        return (this@TaggedDelegate.delegate as LinkedHashMap<WorkId, StartStopToken>)
            .remove(id)
    }

    /**
     * A repeated call with an equal id returns the same token object, and only the first call
     * creates and stores one.
     */
    fun getOrCreateWork(id: WorkId): StartStopToken {
        val refInfo = this@TaggedDelegate.delegate as LinkedHashMap<WorkId, StartStopToken>
        var workSpecId = refInfo[id]
        if (workSpecId == null) {
            workSpecId = StartStopToken(id)
            refInfo[id] = workSpecId
        }
        return workSpecId
    }

    /**
     * The response must be a GenerationResult, or the cast throws before anything is logged.
     */
    override fun onSuccess(responseBackend: ProcessingResult) {
        val resultData = responseBackend as GenerationResult
        val complexViewModel = this@TaggedDelegate.delegate as DetailViewModel
        Log.d(
            "DetailViewModel",
            "onSuccess: $resultData"
        )
        // The state moves to COMPLETED and a result is posted only when both file and module are
        // present; otherwise it moves to FAILED.
        if (resultData.resultFile != null && complexViewModel.selectedModule != null) {
            complexViewModel.setState(ProcessingState.COMPLETED, null)
            // The posted result uses the file and module checked just above, and the notification
            // is sent only after the state and the result are set.
            complexViewModel.resultData.setValue(
                ResultData(resultData.resultFile!!, complexViewModel.selectedModule!!)
            )
            NotificationHelper.getInstance().onResultCompleted()
        } else {
            complexViewModel.setState(ProcessingState.FAILED, null)
        }
    }

    /**
     * Returns true only when the view's e is non-null and e.a(item) returns false; when e is null,
     * it returns false.
     */
    override fun onMenuItemSelected(
        menu: MenuModel,
        item: MenuItem
    ): Boolean {
        val l = (this@TaggedDelegate.delegate as BottomNavigationView).e
        return l != null && !l.a(item)
    }

    override fun onMenuModeChange(menu: MenuModel) {

    }


    /**
     * Matches are gathered into a separate map first and removed afterwards. Removing them inside
     * the entries loop would throw ConcurrentModificationException. The result keeps insertion
     * order and is empty when nothing matches.
     */
    fun removeByWorkSpecId(workSpecId: String): List<StartStopToken> {
        val workSpecs = (this@TaggedDelegate.delegate as LinkedHashMap<WorkId, StartStopToken>)
        val ids = LinkedHashMap<WorkId, StartStopToken>()
        for (entry in workSpecs.entries) {
            if (entry.key.workSpecId == workSpecId) {
                ids[entry.key] = entry.value
            }
        }
        for (id in ids.keys) {
            workSpecs.remove(id)
        }
        return ids.values.toList()
    }

    /**
     * Reads b from the q_2 delegate as a MessagingDependency and hands it to
     * Checks.requireProvided before returning it.
     */
    override fun get(): Any? {
        val loaderAPI = this@TaggedDelegate.delegate as q_2
        val task = loaderAPI.b as MessagingDependency
        Checks.requireProvided(task)
        return task
    }

    /**
     * Calls the kind-5 function with the exception and returns its replacement value unchanged.
     */
    override fun produce(collector: CorruptionException): Any? {
        return (this@TaggedDelegate.delegate as (CorruptionException) -> Any?).invoke(collector)
    }


    /**
     * Stores the ad under its request's slot id, and a second load for the same slot replaces the
     * first.
     */
    override fun onAdLoaded() {
        val lbActivity = this@TaggedDelegate.delegate as AdLoadTask
        val bidToken = (lbActivity.registry as AdRegistry).loadedAds

        val postfixAdSlot =
            bidToken as MutableMap<String, AdUnit>
        val tbTargetingOptions = lbActivity.request as AdRequest
        val tbWebView = lbActivity.ad as AdUnit
        postfixAdSlot[tbTargetingOptions.slotId] = tbWebView
    }

    /**
     * Returns null if the package is not found, it has no meta-data, or the local_testing_dir
     * entry is missing. Otherwise the path is resolved under the app's external files directory,
     * so an entry of splits gives that directory's splits child.
     */
    override fun getLocalTestingDir(): Any? {
        val context =
            ((this@TaggedDelegate.delegate as ContextModule).contextHolder as AppContextHolder).context
        val ai: ApplicationInfo
        try {
            ai = context.packageManager.getApplicationInfo(
                context.packageName,
                PackageManager.GET_META_DATA
            )
        } catch (e: PackageManager.NameNotFoundException) {
            return null
        }
        val metaData = ai.metaData ?: return null
        val path = metaData.getString("local_testing_dir") ?: return null
        return File(context.getExternalFilesDir(null), path)
    }

    /**
     * Parses a Lottie download, caching it first when a cacheKey is given. Only whether cacheKey
     * is null matters here, because the url itself is what gets passed to the parsers as the key.
     */
    @Throws(IOException::class)
    fun loadLottieComposition(
        context: Context,
        url: String,
        inputStream: InputStream,
        contentType: String?,
        cacheKey: String?
    ): A_2 {
        val networkFetcher = this@TaggedDelegate.delegate as CacheDelegate
        // Only the part before the first '?' is checked, so a url ending in anim.lottie?v=2 still
        // counts as .lottie.
        val fileExtension = url.split("\\?".toRegex()).toTypedArray()[0]
        // A missing content type is treated as JSON, so only the url extension can then choose ZIP
        // or GZIP.
        val type: String = contentType ?: "application/json"
        val zipFormatType: FileExtension
        val result: A_2
        // ZIP is tested first and GZIP second, and anything else falls through to plain JSON.
        if (type.contains("application/zip") ||
            type.contains(("application/x-zip")) ||
            type.contains("application/x-zip-compressed") ||
            fileExtension.endsWith(".lottie")
        ) {
            DebugLogger.trace()
            zipFormatType = FileExtension.ZIP
            result = if (cacheKey != null) {
                // With caching, the stream is written to a cache file and parsed back from that
                // file, not read directly.
                val file = networkFetcher.writeToCache(url, inputStream, zipFormatType)
                val zipInputStream = ZipInputStream(FileInputStream(file))
                l_2.g(context, zipInputStream, url)
            } else {
                l_2.g(context, ZipInputStream(inputStream), null)
            }
        } else if (
            type.contains("application/gzip") ||
            type.contains("application/x-gzip") ||
            fileExtension.endsWith(".tgs")
        ) {
            DebugLogger.trace()
            zipFormatType = FileExtension.GZIP
            result = if (cacheKey != null) {
                val file = networkFetcher.writeToCache(url, inputStream, zipFormatType)
                l_2.d(GZIPInputStream(FileInputStream(file)), url)
            } else {
                l_2.d(GZIPInputStream(inputStream), null)
            }
        } else {
            DebugLogger.trace()
            zipFormatType = FileExtension.JSON
            result = if (cacheKey != null) {
                val file = networkFetcher.writeToCache(url, inputStream, zipFormatType)
                l_2.d(FileInputStream(file.absolutePath), url)
            } else {
                l_2.d(inputStream, null)
            }
        }

        // Rename the temp file to the permanent file so it can be
        // used as a cache.
        if (cacheKey != null && result.a != null) {
            // The rename runs only when cacheKey is set and result.a is non-null.
            val cacheFile =
                CacheDelegate.cacheFileName(
                    url,
                    zipFormatType,
                    true
                )
            val file = File(networkFetcher.getNetworkCacheDir(), cacheFile)
            // String.replace removes every .temp in the absolute path, and the result is the
            // permanent name.
            val renamedFile = File(file.absolutePath.replace(".temp", ""))
            val renamed = file.renameTo(renamedFile)
            DebugLogger.trace()
            // A failed rename is only logged, and the parsed result is still returned.
            if (!renamed) {
                DebugLogger.warn("Unable to rename cache file " + file.absolutePath + " to " + renamedFile.absolutePath + ".")
            }
        }
        return result
    }

    /**
     * Kind 13 reports a view's screen position and size, and any other kind reports zeros plus an
     * output-device flag.
     */
    fun buildJsonInfo(view: View?): JSONObject {
        val result: JSONObject
        when (this@TaggedDelegate.kind) {
            13 -> {
                val b_ = this@TaggedDelegate.delegate as IntArray
                // A null view yields zeros. Otherwise getLocationOnScreen fills the shared 2-int
                // array with x at index 0 and y at index 1.
                result = if (view == null) {
                    OmidJson.create(0, 0, 0, 0)
                } else {
                    val width = view.width
                    val height = view.height
                    view.getLocationOnScreen(b_)
                    OmidJson.create(b_[0], b_[1], width, height)
                }
            }

            else -> {
                result = OmidJson.create(0, 0, 0, 0)
                val uiMode0 = DeviceInfo.uiModeManager
                // Only in television UI mode is the current output state read; every other mode,
                // including a null manager, uses 2.
                val screenType =
                    if (uiMode0 != null && uiMode0.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION) {
                        OutputDeviceState.current
                    } else {
                        2
                    }
                // The screen type is mapped through its enum ordinal, and only a mapped value of 1
                // sets the flag to true.
                val isNoOutputDevice = when (OutputSwitchMap.values[EnumOrdinals.ordinal(screenType)]) {
                    1 -> true
                    else -> false
                }
                try {
                    result.put("noOutputDevice", isNoOutputDevice)
                } catch (e: JSONException) {
                    Log.e("OMIDLIB", "Error with setting output device status", e)
                }
            }
        }
        return result
    }

    /**
     * Passes true to the delegate's g.
     */
    override fun onPermissionGranted() {
        (this@TaggedDelegate.delegate as com.google.gson.internal.e_2).g(true)
    }

    /**
     * Passes false to the delegate's g, and the list of denied permissions is not read.
     */
    override fun onPermissionDenied(deniedPermissions: List<String>) {
        (this@TaggedDelegate.delegate as com.google.gson.internal.e_2).g(false)
    }

    /**
     * Builds a writer from the stored encoder maps, fallback encoder and null-handling flag, then
     * encodes, finishes and flushes into a StringWriter.
     */
    fun serialize(`object`: Any?): String {
        val writer = StringWriter()
        try {
            val memberState = this@TaggedDelegate.delegate as JsonEncoderConfig
            val cameraFragment =
                JsonValueWriter(
                    writer,
                    memberState.objectEncoders,
                    memberState.valueEncoders,
                    memberState.fallbackEncoder,
                    memberState.ignoreNullValues
                )
            cameraFragment.encode(`object`)
            cameraFragment.finish()
            // Flushing last means everything written by encode and finish reaches the StringWriter
            // before it is read.
            cameraFragment.jsonWriter.flush()
        } catch (_: IOException) {
            // Suppress
        }
        // If an IOException was thrown, whatever was written before it is returned as the result.
        return writer.toString()
    }
}
