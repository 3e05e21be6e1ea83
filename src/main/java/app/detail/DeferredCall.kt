/*
 * Wraps one deferred unit of work as a Runnable: the constructors store an owner, three untyped
 * arguments and a case number, and run() casts those values back to the types that case expects
 * before acting on them. Some cases do their work inline: loading two detail images with Glide,
 * rescheduling WorkManager work, delivering a downloaded response, scheduling an event upload,
 * calling a method through a dynamic proxy, classifying text, releasing an AudioTrack and writing
 * user metadata. The remaining cases only forward the four values to a static method in a fixed
 * order. Because the values are stored as Any?, the caller must pass runtime types that match the
 * chosen case, or run() throws ClassCastException.
 */
package app.detail

import android.app.Activity
import android.content.Context
import android.media.AudioTrack
import android.net.Uri
import android.os.Handler
import android.util.Log
import android.view.ViewGroup
import android.widget.ImageView
import androidx.work.impl.WorkDatabase
import audio.AudioPool
import audio.StreamHolder
import backends.EncodingBackend
import classifiers.Classifier
import com.applovin.adview.AppLovinAdView
import com.applovin.adview.AppLovinAdViewDisplayErrorCode
import com.applovin.adview.AppLovinAdViewEventListener
import com.applovin.adview.AppLovinFullscreenAdViewObserver
import com.applovin.impl.f2_2
import com.applovin.impl.g1_2
import com.applovin.impl.g2_2
import com.applovin.impl.j_2
import com.applovin.impl.m0_2
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl
import com.applovin.impl.p2_2
import com.applovin.impl.s1_2
import com.applovin.impl.sdk.EventServiceImpl
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl
import com.applovin.impl.sdk.utils.ImageViewUtils
import com.applovin.impl.v2_2
import com.applovin.sdk.AppLovinAd
import com.bumptech.glide.Glide
import com.obverex.photoeditor.apps.databinding.FragmentPlaceDetailBinding
import com.facebook.internal.x_2
import com.github.cyvirel.image.core.firebase.ImageFirebaseMessagingService
import com.google.android.ump.FormError
import com.vungle.ads.internal.VungleInitializer
import com.vungle.ads.internal.downloader.AssetDownloadListener
import com.vungle.ads.internal.downloader.DownloadRequest
import com.vungle.ads.internal.load.BaseAdLoader
import com.vungle.ads.internal.load.`BaseAdLoader$assetDownloadListener$1`
import events.EventEncoding
import events.EventPayload
import guards.Guard
import app.util.SdkHelper
import imaging.GlideOptions
import io.IoUtils
import lazyvalues.LazyValue
import app.hooks.Logger2
import metadata.UserMetadataJson
import metadata.UserMetadataStore
import org.json.JSONObject
import proxies.HookArgs
import proxies.ProxyHandler
import proxies.ProxyHost
import proxies.ProxyHostCompletion
import proxies.ReflectUtils
import com.github.cyvirel.image.core.listener.ImageBackendListener as BackendRegistry
import androidx.work.impl.model.WorkSpec as WorkSpecInfo
import release.ReleaseCallback
import app.ai.response.ResponseBase
import response.ResponseData
import runners.ScheduledRunner
import androidx.work.Configuration as ProcessorHolder
import runtime.ScheduleRunnable
import androidx.work.impl.Scheduler
import androidx.work.impl.Schedulers as SchedulerUtil
import tasks.TaskListener
import textmatching.TextCache
import textmatching.TextMatcher
import textmatching.TextUtils
import uploading.EventUploader
import usermeta.UserMetaContext
import java.io.BufferedWriter
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStreamWriter
import java.lang.reflect.Proxy
import java.util.LinkedHashMap
import java.util.Locale
import java.util.concurrent.atomic.AtomicMarkableReference

/**
 * Runnable whose work is selected by [caseIndex]; the four arguments are interpreted per case.
 */
class DeferredCall(
    val owner: Any?,
    val firstArg: Any?,
    val secondArg: Any?,
    val thirdArg: Any?,
    val caseIndex: Int,
) : Runnable {

    /**
     * Fixes the case at 9. The parameter order (owner, thirdArg, firstArg, secondArg) differs from
     * the primary constructor, and case 9 passes the values to j_2.a in this same order.
     */
    constructor(owner: j_2?, thirdArg: j_2.b_2?, firstArg: String?, secondArg: String?) :
        this(owner, firstArg, secondArg, thirdArg, 9)

    /**
     * Reorders a call that gives the Context before the String, storing the String as firstArg and
     * the Context as secondArg; case 19 reads them back in that layout.
     */
    constructor(owner: Any?, secondArg: Context?, firstArg: String?, thirdArg: Any?, caseIndex: Int) :
        this(owner, firstArg, secondArg, thirdArg, caseIndex)

    /**
     * Maps (String, Any, String) onto firstArg, thirdArg and secondArg, so the second String lands
     * in secondArg, where cases such as 11, 14 and 22 read it.
     */
    constructor(owner: Any?, firstArg: String?, thirdArg: Any?, secondArg: String?, caseIndex: Int) :
        this(owner, firstArg, secondArg, thirdArg, caseIndex)

    /**
     * Fixes the case at 17, where the String is passed ahead of the owner; the Uri may be null
     * because case 17 casts it to Uri?.
     */
    constructor(firstArg: String?, owner: com.applovin.impl.sdk.l_2?, secondArg: ImageView?, thirdArg: Uri?) :
        this(owner, firstArg, secondArg, thirdArg, 17)

    /**
     * Any caseIndex outside 0 to 23, negative values included, falls to the final branch, which
     * treats the four values as a user-metadata write.
     */
    override fun run() {
        when (caseIndex) {
            // Case 0: loads two image URLs into the detail layout with the same Glide options,
            // then wires each zoom button to show its URL in the large view.
            0 -> {
                val binding = owner as FragmentPlaceDetailBinding
                val image1UrlResolved = firstArg as String
                val options = thirdArg as GlideOptions
                val image2UrlResolved = secondArg as String

                // Glide is bound to the binding's root view, so each request is scoped to whatever
                // hosts that view.
                Glide.with(binding.root)
                    .load(image1UrlResolved)
                    .apply(options)
                    .into(binding.image1)

                Glide.with(binding.root)
                    .load(image2UrlResolved)
                    .apply(options)
                    .into(binding.image2)

                // The last listener argument only picks a branch in ZoomClickListener; both
                // branches load the given URL into imageBig, so 0 and 1 behave the same.
                binding.image1Zoom.setOnClickListener(ZoomClickListener(binding, image1UrlResolved, options, 0))
                binding.image2Zoom.setOnClickListener(ZoomClickListener(binding, image2UrlResolved, options, 1))
            }

            // Case 1: cancels this work spec's id on every scheduler in the list, then passes the
            // same list to the scheduling helper.
            1 -> {
                val schedulers = owner as List<Scheduler>
                val workSpecInfo = firstArg as WorkSpecInfo
                val processor = secondArg as ProcessorHolder
                val workDatabase = thirdArg as WorkDatabase

                for (scheduler in schedulers) {
                    scheduler.cancel(workSpecInfo.id)
                }
                // This runs after the cancel loop, so no scheduler is asked to schedule while
                // still holding the old id. With an empty list, nothing is cancelled and the
                // helper receives the empty list.
                SchedulerUtil.schedule(processor, workDatabase, schedulers)
            }

            // Case 2: handles a finished download by creating the response class registered under
            // the data's key and reporting it through the registry callback.
            2 -> {
                val data = owner as ResponseData
                val download = secondArg as ImageFirebaseMessagingService
                val path = firstArg as String
                val helper = thirdArg as SdkHelper

                // Creates the shared registry on first use with an empty LinkedHashMap, so the
                // lookup below finds nothing until classes have been registered.
                if (BackendRegistry.instance == null) {
                    val created = BackendRegistry(12, false)
                    created.classes = LinkedHashMap()
                    BackendRegistry.instance = created
                }
                val registry = BackendRegistry.instance as BackendRegistry
                try {
                    Logger2.debug("ADH_DownloadManager", "onDownloadCompleted")
                    val classMap = registry.classes as LinkedHashMap<*, *>
                    val className = data.key()
                    // A key with no registered class gives null, and the case then does nothing
                    // more: no callback fires and no upload runs.
                    val cls = classMap[className] as Class<*>?
                    if (cls != null) {
                        // newInstance needs an accessible no-argument constructor. If it fails, or
                        // if the result is not a ResponseBase, the exception goes to the catch
                        // below and triggers onFailure.
                        val response = cls.newInstance() as ResponseBase

                        response.setPayload(data.payload())
                        response.setKey(data.key())
                        response.attach(download, path)
                        // callback is nullable, so with no listener the response is built but not
                        // delivered, and the upload below still runs.
                        registry.callback?.onSuccess(response)

                        // Runs only after onSuccess. If this call throws, the catch still calls
                        // onFailure, after onSuccess has already fired.
                        SdkHelper.uploadDirectory(helper, path, download, data)
                    }
                } catch (e: Exception) {
                    Log.e("ADH_DownloadManager", "onDownloadCompleted: ", e)
                    // A null message becomes the text "null" through toString.
                    val message = e.message.toString()
                    registry.callback?.onFailure(message)
                }
            }

            // Case 3: looks up the transport backend named in the payload and schedules the upload
            // on the uploader's runner. taskListener.onScheduled receives null on success or the
            // error otherwise.
            3 -> {
                val uploader = owner as EventUploader
                val eventPayload = firstArg as EventPayload
                val backendName = eventPayload.backendName
                val taskListener = secondArg as TaskListener
                val encoding = thirdArg as EventEncoding
                val logger = EventUploader.logger

                try {
                    val providerHolder = uploader.transportBackends
                    val lookup = backendName

                    val existingBackend = providerHolder.get(lookup)
                    // An unregistered backend name does not throw; it is reported to the listener
                    // as an IllegalArgumentException.
                    if (existingBackend != null) {
                        val backend = existingBackend as EncodingBackend
                        val transportContext = backend.decorate(encoding)

                        val schedulerRunner = uploader.scheduler as ScheduledRunner
                        // ScheduleRunnable receives the context the backend decorated, not the raw
                        // encoding.
                        val runnable = ScheduleRunnable(uploader, eventPayload, 2, transportContext)
                        schedulerRunner.runGuarded(runnable)
                        // Called once runGuarded returns; null here means the event was scheduled,
                        // not that it was uploaded.
                        taskListener.onScheduled(null)
                    } else {
                        val message = "Transport backend '$backendName' is not registered"
                        logger.warning(message)
                        taskListener.onScheduled(IllegalArgumentException(message))
                    }
                } catch (e: Exception) {
                    // Any exception, including a ClassCastException from the backend cast, is
                    // logged and passed to the listener instead of escaping run().
                    logger.warning("Error scheduling event ${e.message}")
                    taskListener.onScheduled(e)
                }
            }

            // Case 4: builds a dynamic proxy for the host's listener interface and calls the
            // target method reflectively, passing the proxy. The whole case is skipped while Guard
            // flags ProxyHost as crashing.
            4 -> {
                val region = owner as ProxyHost
                val afterHook = firstArg as Runnable
                val callArgs = secondArg as HookArgs
                val proxyArgs = thirdArg as ArrayList<*>

                if (!Guard.isCrashing(ProxyHost::class.java)) {
                    try {
                        val handler0 = region.listenerInterface
                        val proxyHandler0 = ProxyHandler(region, afterHook, 0)
                        // The proxy is created with the interface's own class loader, so the
                        // generated class can see that interface.
                        val proxy0 = Proxy.newProxyInstance(handler0.classLoader, arrayOf(handler0), proxyHandler0)

                        val args = region.argumentFactory.create(callArgs, proxyArgs)
                        val hook0 = region.targetClass
                        val hookIndex = region.targetMethod
                        // If the host instance itself is flagged, the method is called with a null
                        // receiver.
                        val javaCaller0 = if (Guard.isCrashing(region)) null else region.target
                        ReflectUtils.invokeMethod(hook0, javaCaller0, hookIndex, args, proxy0)
                    } catch (t: Throwable) {
                        // Throwable is caught, not only Exception, so every failure is handed to
                        // Guard instead of propagating out of the runnable.
                        Guard.handleThrowable(ProxyHost::class.java, t)
                    }
                }
            }

            // Case 5: follows the pattern of case 4, with three differences. The handler receives
            // the callback wrapped in an array and 1 as its last argument, arguments come from
            // buildArguments, and a null result skips the call.
            5 -> {
                val handle = owner as ProxyHostCompletion
                val unhookCallback = firstArg as Runnable
                val callArgs = secondArg as HookArgs
                val handlerArgs = thirdArg as ArrayList<*>

                if (!Guard.isCrashing(ProxyHostCompletion::class.java)) {
                    try {
                        val handler1 = handle.listenerInterface
                        val proxyHandler = ProxyHandler(handle, arrayOf<Any>(unhookCallback), 1)
                        val proxy0 = Proxy.newProxyInstance(handler1.classLoader, arrayOf(handler1), proxyHandler)

                        val args = handle.buildArguments(callArgs, handlerArgs)
                        if (args != null) {
                            val hook1 = handle.targetClass
                            val hookIndex = handle.targetMethod
                            val javaCaller1 = if (Guard.isCrashing(handle)) null else handle.target
                            ReflectUtils.invokeMethod(hook1, javaCaller1, hookIndex, args, proxy0)
                        }
                    } catch (t: Throwable) {
                        Guard.handleThrowable(ProxyHostCompletion::class.java, t)
                    }
                }
            }

            // Cases 6 to 21 only cast the four stored values and forward them to a static method;
            // the casts decide which constructor layout each case needs.
            6 -> {
                g1_2.c(
                    owner as g1_2,
                    firstArg as AppLovinNativeAdImpl,
                    secondArg as Activity,
                    thirdArg as Uri,
                )
            }

            7 -> {
                g1_2.d(
                    owner as g1_2,
                    firstArg as com.applovin.impl.adview.a_2,
                    secondArg as Activity,
                    thirdArg as Uri,
                )
            }

            8 -> {
                g2_2.a(
                    owner as g2_2,
                    firstArg as String,
                    secondArg as f2_2,
                    thirdArg as JSONObject,
                )
            }

            9 -> {
                // Case 9 reads the values in the same order as the j_2 constructor that sets this
                // case.
                j_2.a(
                    owner as j_2,
                    thirdArg as j_2.b_2,
                    firstArg as String,
                    secondArg as String,
                )
            }

            10 -> {
                MaxFullscreenAdImpl.r(
                    owner as MaxFullscreenAdImpl,
                    firstArg as Activity,
                    secondArg as Context,
                    thirdArg as com.applovin.impl.i,
                )
            }

            11 -> {
                MaxFullscreenAdImpl.m(
                    owner as MaxFullscreenAdImpl,
                    firstArg as String,
                    secondArg as String,
                    thirdArg as Activity,
                )
            }

            12 -> {
                val manager = owner as p2_2
                val container = firstArg as ViewGroup
                // The container is read from firstArg but passed last.
                p2_2.d(
                    manager,
                    secondArg as Activity,
                    thirdArg as AppLovinFullscreenAdViewObserver,
                    container,
                )
            }

            13 -> {
                // Case 13 passes secondArg first and the owner third; the m0_2 and FormError
                // values may be null.
                com.applovin.impl.privacy.cmp.a_2.f(
                    secondArg as m0_2?,
                    thirdArg as com.applovin.impl.privacy.cmp.a_2.a_3,
                    owner as com.applovin.impl.privacy.cmp.a_2,
                    firstArg as FormError?,
                )
            }

            14 -> {
                s1_2.e(
                    owner as s1_2,
                    firstArg as String,
                    secondArg as String,
                    thirdArg as Throwable,
                )
            }

            15 -> {
                EventServiceImpl.b(
                    owner as EventServiceImpl,
                    firstArg as String,
                    secondArg as Map<*, *>,
                    thirdArg as Map<*, *>,
                )
            }

            16 -> {
                com.applovin.impl.sdk.d_2.b(
                    owner as com.applovin.impl.sdk.d_2,
                    firstArg as File,
                    secondArg as com.applovin.impl.sdk.d_2.c_2,
                    thirdArg as com.applovin.impl.sdk.d_2.a_2,
                )
            }

            17 -> {
                ImageViewUtils.b(
                    firstArg as String,
                    owner as com.applovin.impl.sdk.l_2,
                    secondArg as ImageView,
                    thirdArg as Uri?,
                )
            }

            18 -> {
                v2_2.y(
                    owner as AppLovinAdViewEventListener,
                    firstArg as AppLovinAd,
                    secondArg as AppLovinAdView,
                    thirdArg as AppLovinAdViewDisplayErrorCode,
                )
            }

            19 -> {
                // secondArg (the Context) is passed before firstArg.
                VungleInitializer.a(
                    owner as VungleInitializer,
                    secondArg as Context,
                    firstArg as String,
                    thirdArg as LazyValue,
                )
            }

            20 -> {
                // In case 20 the owner holds the File, while case 21 uses the DownloadRequest as
                // owner.
                `BaseAdLoader$assetDownloadListener$1`.a(
                    owner as File,
                    firstArg as `BaseAdLoader$assetDownloadListener$1`,
                    secondArg as DownloadRequest,
                    thirdArg as BaseAdLoader,
                )
            }

            21 -> {
                `BaseAdLoader$assetDownloadListener$1`.c(
                    owner as DownloadRequest,
                    firstArg as BaseAdLoader,
                    secondArg as `BaseAdLoader$assetDownloadListener$1`,
                    thirdArg as AssetDownloadListener.DownloadError,
                )
            }

            // Case 22: classifies a piece of on-screen text and caches the predicted label under
            // screenName. The case is skipped while TextMatcher is flagged as crashing.
            22 -> {
                val json = owner as JSONObject
                val text = firstArg as String
                val matcher = thirdArg as TextMatcher
                val screenName = secondArg as String
                if (!Guard.isCrashing(TextMatcher::class.java)) {
                    try {
                        // Exceptions are discarded here; only Throwables that are not Exceptions,
                        // such as Errors, reach Guard through the outer catch.
                        try {
                            // Lowercasing uses the device's default locale, so the resulting name
                            // depends on that locale.
                            val name = x_2.y(com.facebook.k_2.a()).lowercase(Locale.getDefault())
                            val viewHierarchy = TextUtils.denseFeatures(name, json)
                            val normalized = TextUtils.textFeature(text, matcher.activityName, name)
                            // Without dense features, no prediction is made and nothing is cached.
                            if (viewHierarchy != null) {
                                // Only the first entry of the prediction result is used.
                                val label = Classifier.predict(2, arrayOf(viewHierarchy), arrayOf(normalized))
                                if (label != null) {
                                    val first = label[0]
                                    TextCache.record(screenName, first)
                                    // The label is cached even when it is "other", but only other
                                    // labels are passed to processResult.
                                    if (first != "other") {
                                        TextUtils.processResult(first, text, viewHierarchy)
                                    }
                                }
                            }
                        } catch (e: Exception) {
                        }
                    } catch (t: Throwable) {
                        Guard.handleThrowable(TextMatcher::class.java, t)
                    }
                }
            }

            // Case 23: releases an AudioTrack, posts the finish callback to the handler's thread,
            // and counts down the pool's pending releases.
            23 -> {
                val audioTrack = owner as AudioTrack
                val onTrackFinished = firstArg as ReleaseCallback?
                val trackCompleteDispatcher = secondArg as Handler
                val audioTrackHolder = thirdArg as StreamHolder

                try {
                    // flush runs before release. The finally block runs even if either call
                    // throws, so the counter below is still decremented.
                    audioTrack.flush()
                    audioTrack.release()
                } finally {
                    // The callback is skipped when it is null or when the handler's looper thread
                    // is no longer alive, because a dead looper would never run the posted task.
                    if (onTrackFinished != null &&
                        trackCompleteDispatcher.looper.thread.isAlive
                    ) {
                        trackCompleteDispatcher.post(
                            com.vungle.ads.internal.util.d_2(8, onTrackFinished, audioTrackHolder),
                        )
                    }

                    // The decrement and the zero check share releaseLock, so only the release that
                    // brings the count to 0 shuts down and clears the executor. For example, with
                    // 2 pending, the first release leaves 1 and the second reaches 0 and shuts it
                    // down.
                    synchronized(AudioPool.releaseLock) {
                        AudioPool.pendingReleases -= 1
                        if (AudioPool.pendingReleases == 0) {
                            AudioPool.releaseExecutor!!.shutdown()
                            AudioPool.releaseExecutor = null
                        }
                    }
                }
            }

            else -> {
                // Default case: stores a session's user id, custom keys and rollout assignments
                // through the metadata store.
                val context = owner as UserMetaContext
                val sessionId = firstArg as String
                val attributes = secondArg as Map<*, *>
                val rolloutAssignments = thirdArg as List<*>

                val userMetadataStore = context.metadataStore as UserMetadataStore
                // The user id is the reference part of an AtomicMarkableReference; the mark is
                // ignored.
                val userId =
                    ((context.userId as AtomicMarkableReference<*>).reference as String?)

                // With no user id, no user-data file is written, but the attributes and rollouts
                // below are still handled.
                if (userId != null) {
                    val userDataFile = userMetadataStore.fileStore.sessionFile(sessionId, "user-data")
                    var writer: BufferedWriter? = null

                    try {
                        val metadata = UserMetadataJson()
                        metadata.put("userId", userId)
                        // The JSON holds only the userId entry.
                        val json = metadata.toString()

                        // The writer uses the store's charset, and FileOutputStream overwrites any
                        // existing file.
                        writer = BufferedWriter(
                            OutputStreamWriter(
                                FileOutputStream(userDataFile),
                                UserMetadataStore.charset,
                            ),
                        )
                        writer.write(json)
                        writer.flush()
                    } catch (e: Exception) {
                        // Serialization and write failures are logged, not rethrown, so the key
                        // and rollout writes below still run.
                        Log.w(
                            "FirebaseCrashlytics",
                            "Error serializing user metadata.",
                            e,
                        )
                    } finally {
                        // Runs even if the writer was never created, in which case closeOrLog
                        // receives null.
                        IoUtils.closeOrLog(writer, "Failed to close user metadata file.")
                    }
                }

                // An empty map or list is skipped, so nothing is written for it.
                if (attributes.isNotEmpty()) {
                    userMetadataStore.writeKeyData(sessionId, attributes, false)
                }

                if (rolloutAssignments.isNotEmpty()) {
                    userMetadataStore.writeRolloutState(sessionId, rolloutAssignments)
                }
            }
        }
    }
}
