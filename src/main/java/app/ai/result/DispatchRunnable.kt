/*
 * Bundles many unrelated deferred jobs into one Runnable. The constructor fixes an integer action
 * code and two untyped arguments, and run() casts those arguments to whatever the chosen case
 * expects. Code 0 wires up and shows the AI result screen. The other codes notify listeners, stop
 * or cancel work, hash JSON before scheduling indexing, enqueue runnables, or hand the pair to
 * library helpers. Any code without its own case, including negatives, lands in the final ad-view
 * case. A code paired with the wrong argument types fails at a cast when run() executes, not when
 * the object is built.
 */
package app.ai.result

import android.app.job.JobParameters
import android.app.job.JobService
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.util.LongSparseArray
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.work.impl.WorkDatabase
import com.selnodex.ui.SelnodexUI
import com.selnodex.ui.internal.cache.CacheCleanupService
import com.selnodex.ui.internal.utils.UtilsKt
import com.selnodex.utils.SelnodexLogLevel
import com.adjust.sdk.ActivityHandler
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.AdjustThirdPartySharing
import com.applovin.adview.AppLovinFullscreenActivity
import com.applovin.impl.p2_2
import com.obverex.photoeditor.apps.data.model.ResultData
import com.obverex.photoeditor.apps.ui.fragments.ai.ImageAIFragment
import com.facebook.AccessToken
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.firebase.perf.metrics.AppStartTrace
import com.google.protobuf.GeneratedMessageLite
import com.unity3d.services.store.core.api.Store
import com.vungle.ads.internal.persistence.FilePreferences
import app.util2.AppUtils
import app.views.show
import app.models.ImageLoader
import app.models.TrackedEntry
import app.core.TaggedHolder
import app.work.ActivityTrackerHolder
import app.work.OnActivityChanged
import app.work.WorkRequest
import app.work.WorkController
import app.workers.WorkerHolder
import app.binders.ViewBinding
import app.guard.CrashGuard
import app.tags.ImageTags
import app.prefs.PrefsHolder
import app.indexing.EventLogger
import app.indexing.Indexer
import app.indexing.IndexingTask
import app.metrics.MetricBuilder
import app.metrics.MetricMessage
import app.metrics.ForegroundBackground
import app.trackers.StateTracker
import app.listeners.StateListener
import app.providers.ValueProvider
import app.consumers.ValueConsumer
import app.cancellation.WorkCanceller
import androidx.room.RoomSQLiteQuery
import app.sparse.SparseArrayOwner
import app.pairs.PairHandler
import app.pairs.ValuePair
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Date
import java.util.Timer
import java.util.UUID
import kotlin.text.Charsets

// Runs one of several deferred actions; taskType selects the action, first and second are its arguments.
class DispatchRunnable(val taskType: Int, val first: Any?, val second: Any?) : Runnable {

    /**
     * Needed for the casts to generic types in cases 1, 6, 12, 15 and 24, which cannot be checked
     * at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (taskType) {
            0 -> {
                val imageAIFragment = first as ImageAIFragment
                val resultData = second as ResultData
                
                // Back uses AiImageClickListener mode 4; share and save use ResultClickListener
                // modes 0 and 1 with the same resultData.
                com.facebook.internal.x_2.b0(imageAIFragment.binding.appResultView.appResultBackButton, AiImageClickListener(imageAIFragment, 4), null)
                com.facebook.internal.x_2.b0(imageAIFragment.binding.appResultView.appShareContainer, ResultClickListener(imageAIFragment, resultData, 0), null)
                com.facebook.internal.x_2.b0(imageAIFragment.binding.appResultView.appSaveButton, ResultClickListener(imageAIFragment, resultData, 1), null)
                
                // The same value is passed as both of the last two arguments of the load call
                // below.
                val height: Int = 1024
                
                // The image view is shown before the attach check; the image itself loads only
                // while the fragment is attached.
                imageAIFragment.binding.appResultView.resultImageview.show()
                
                // If any of these checks fails, the image view stays shown but no image is loaded.
                // Share, save and the image click listener are then left as they were.
                if (imageAIFragment.isAdded && imageAIFragment.isVisible && imageAIFragment.activity != null) {
                    AppUtils.logMemoryUsage("ImageAIFragment")
                    imageAIFragment.context?.let {
                        ImageLoader.load(
                            it,
                            imageAIFragment.binding.appResultView.resultImageview,
                            resultData.file,
                            16.0f,
                            height,
                            height
                        )
                    }
                    // Share and save are shown only inside the attached branch; the image click
                    // listener is cleared there too.
                    imageAIFragment.binding.appResultView.appShareContainer.show()
                    imageAIFragment.binding.appResultView.appSaveButton.show()
                    imageAIFragment.binding.appResultView.resultImageview.setOnClickListener(null)
                }
            }
            1 -> {
                // The callback gets the second argument as its nullable Context, so a null context
                // is passed through rather than skipped.
                val function = first as Function1<Context?, Unit>
                function.invoke(second as Context?)
            }
            2 -> {
                (first as Kc.n_2).C(second as Lc.d_2)
            }
            3 -> {
                val activityTrackerHolder = first as ActivityTrackerHolder
                val entry = second as TrackedEntry
                // Listeners are called while the holder's lock is held, so their code runs inside
                // the lock. Each one gets the entry and false.
                synchronized(activityTrackerHolder.lock) {
                    for (listener in activityTrackerHolder.listeners) {
                        (listener as OnActivityChanged).onChanged(entry, false)
                    }
                }
            }
            4 -> {
                val workerHolder = first as WorkerHolder
                val workRequest = second as WorkRequest
                (workerHolder.container as TaggedHolder).stopWork(workRequest, 3)
            }
            5 -> {
                val view = first as View
                val viewBinding = second as ViewBinding
                // When CrashGuard has disabled this class, the whole action is skipped. Otherwise
                // any Throwable is reported instead of propagating. Views that are not EditText
                // are ignored.
                if (!CrashGuard.isDisabled(ViewBinding::class.java)) {
                    try {
                        if (view is EditText) {
                            viewBinding.bind(view)
                        }
                    } catch (e: Throwable) {
                        CrashGuard.report(ViewBinding::class.java, e)
                    }
                }
            }
            6 -> {
                val i = first as Int?
                val list = second as List<String>
                // The tag list changes only for a code that is tracked and not skipped. Starting
                // from count 0, calls one to five each prepend their list, leaving count at 5. The
                // sixth call clears the list, resets count to 0 and does not add its own list.
                if (i !in ImageTags.skippedCodes && i in ImageTags.trackedCodes) {
                    if (ImageTags.count >= 5) {
                        ImageTags.list().clear()
                        ImageTags.count = 0
                    } else {
                        // Inserting at index 0 puts the newest tags ahead of older ones.
                        ImageTags.list().addAll(0, list)
                        ImageTags.count++
                    }
                }
            }
            7 -> {
                val prefsHolder = first as PrefsHolder
                val context = second as Context?
                if (prefsHolder.prefs == null && context != null) {
                    // Prefs are opened once and only when a context is given. Mode 0 is
                    // Context.MODE_PRIVATE.
                    prefsHolder.prefs = context.getSharedPreferences("FirebasePerfSharedPrefs", 0)
                }
            }
            8 -> {
                val str = first as String
                val bundle = second as Bundle
                if (!CrashGuard.isDisabled(EventLogger::class.java)) {
                    try {
                        // Uses the same CrashGuard pattern as case 5: the bundle and name go to
                        // the library call, and any failure is reported, not thrown.
                        val context = com.facebook.k_2.a()
                        com.facebook.appevents.j_2(context, null).d(bundle, str)
                    } catch (e: Throwable) {
                        CrashGuard.report(EventLogger::class.java, e)
                    }
                }
            }
            9 -> {
                val indexer: Indexer = first as Indexer
                val timerTask: IndexingTask = second as IndexingTask
                
                if (!CrashGuard.isDisabled(Indexer::class.java)) {
                    try {
                        try {
                            // The old timer is cancelled first so only one indexing task repeats.
                            // Clearing the hash makes the next case 10 comparison differ, which
                            // forces a schedule.
                            val old = indexer.timer
                            old?.cancel()
                            indexer.hash = null
                            val newTimer = Timer()
                            // Runs immediately and then every 1000 ms. Scheduling a task that was
                            // already scheduled throws IllegalStateException, which the inner
                            // catch logs instead of passing to CrashGuard.
                            newTimer.scheduleAtFixedRate(timerTask, 0L, 1000L)
                            indexer.timer = newTimer
                        } catch (e: Exception) {
                            Log.e(Indexer.TAG, "Error scheduling indexing job", e)
                        }
                    } catch (e: Throwable) {
                        CrashGuard.report(Indexer::class.java, e)
                    }
                }
            }
            10 -> {
                val jsonString: String = first as String
                val indexer = second as Indexer
                if (!CrashGuard.isDisabled(Indexer::class.java)) {
                    try {
                            val jsonByteArray = jsonString.toByteArray(Charsets.UTF_8)
                            var newHash: String? = null
                            var md5: MessageDigest? = null
                            try {
                                // If MD5 is unavailable, md5 stays null, newHash stays null, and
                                // the check below always schedules.
                                md5 = MessageDigest.getInstance("MD5")
                            } catch (e: NoSuchAlgorithmException) {
                                // Ignore
                            }
                            if (md5 != null) {
                                md5.update(jsonByteArray)
                                val digest = md5.digest()
                                val sb = StringBuilder()
                                for (b in digest) {
                                    val i = b.toInt()
                                    // Each byte becomes two hex digits, high nibble then low, and
                                    // masking with 15 stops sign extension. Byte -1 gives "f" and
                                    // "f", so "ff". Byte 10 gives "0a". A 16-byte digest therefore
                                    // yields 32 lowercase hex characters.
                                    sb.append(Integer.toHexString((i shr 4) and 15))
                                    sb.append(Integer.toHexString(i and 15))
                                }
                                newHash = sb.toString()
                            }
                            val date: Date? = AccessToken.l
                            val currentToken = com.facebook.appevents.i.j()
                            // Scheduling is skipped only when a hash was computed and it equals
                            // the stored one, so unchanged JSON is not resent.
                            if (newHash == null || newHash != indexer.hash) {
                                val indexingUrl = com.facebook.appevents.m_2.g(jsonString, currentToken, com.facebook.k_2.b())
                                indexer.schedule(indexingUrl, newHash)
                            }
                        } catch (e: Throwable) {
                            CrashGuard.report(Indexer::class.java, e)
                        }
                }
            }
            11 -> {
                val appStartTrace = first as AppStartTrace
                val builder: GeneratedMessageLite.Builder<*, *> = second as MetricBuilder
                // The builder's output must be a MetricMessage, or the cast fails.
                appStartTrace.b.c(builder.build() as MetricMessage, ForegroundBackground.FOREGROUND_BACKGROUND)
            }
            12 -> {
                val listeners = first as List<StateListener>
                val stateTracker = second as StateTracker
                for (listener in listeners) {
                    // currentState is read again for each listener rather than once before the
                    // loop.
                    listener.onStateChanged(stateTracker.currentState)
                }
            }
            13 -> {
                Store.a(first as Int?, second as String?)
            }
            14 -> {
                val jobInfoSchedulerService: JobService = first as JobInfoSchedulerService
                val jobParameters = second as JobParameters
                val schedulerFlag = JobInfoSchedulerService.a
                // Passing false for wantsReschedule tells JobScheduler the job is complete and
                // should not be retried.
                jobInfoSchedulerService.jobFinished(jobParameters, false)
            }
            15 -> {
                FilePreferences.a(first as FilePreferences, second as HashMap<String, Any>)
            }
            16 -> {
                val provider = first as ValueProvider
                (second as ValueConsumer).accept(provider.provide())
            }
            17 -> {
                val uuid = (second as UUID).toString()
                WorkCanceller.cancel(first as WorkController, uuid)
            }
            18 -> {
                val workDatabase = first as WorkDatabase
                val workController = second as WorkController
                // Selects ids of work tagged with the bound tag whose state is not one of the
                // listed codes. The argument 1 is the parameter count, matching the single
                // placeholder.
                val statement = RoomSQLiteQuery.acquire(
                    "SELECT id FROM workspec WHERE state NOT IN (2, 3, 5) AND id IN (SELECT work_spec_id FROM worktag WHERE tag=?)",
                    1
                )
                statement.bindString(1, "offline_ping_sender_work")
                val queryDatabase = workDatabase
                queryDatabase.assertNotSuspendingTransaction()
                val cursor = queryDatabase.query(statement)
                // All ids are copied out first, and the finally block closes the cursor and
                // releases the statement back to Room before any cancellation runs, even when
                // reading throws.
                val ids = try {
                    val list = ArrayList<String>(cursor.count)
                    while (cursor.moveToNext()) {
                        list.add(cursor.getString(0))
                    }
                    list
                } finally {
                    cursor.close()
                    statement.release()
                }
                // An empty result cancels nothing.
                for (id in ids) {
                    WorkCanceller.cancel(workController, id)
                }
            }
            19 -> {
                android.support.v4.media.session.b_2.d(first as SparseArrayOwner, second as LongSparseArray<*>)
            }
            20 -> {
                val pairHandler = first as PairHandler
                val valuePair = second as ValuePair
                pairHandler.handle(valuePair.first, valuePair.second)
            }
            21 -> {
                val obj2 = first as androidx.appcompat.app.p_2
                val runnable = second as Runnable
                // The finally block makes the call on obj2 run even when the runnable throws. The
                // exception still propagates afterward.
                try {
                    runnable.run()
                } finally {
                    obj2.a()
                }
            }
            22 -> {
                val queueOwner = first as androidx.lifecycle.h_2
                val runnable = second as Runnable
                // Queue.offer returns false when the queue refuses the element, which happens here
                // when it is full. That case throws instead of dropping the runnable, and only an
                // accepted runnable is followed by the owner's call.
                if (!queueOwner.d.offer(runnable)) {
                    throw IllegalStateException("cannot enqueue any more runnables")
                }
                queueOwner.a()
            }
            23 -> {
                CacheCleanupService.b(first as CacheCleanupService, second as SelnodexUI.MediaCacheConfiguration)
            }
            24 -> {
                // The message is passed as a lambda, so it is built only if the helper evaluates
                // it.
                UtilsKt.a(first as SelnodexLogLevel, second as () -> String)
            }
            25 -> {
                val activityHandler = first as ActivityHandler
                activityHandler.trackThirdPartySharing(second as AdjustThirdPartySharing?)
            }
            26 -> {
                (first as ActivityHandler).init(second as AdjustConfig)
            }
            27 -> {
                AppLovinFullscreenActivity.e(first as AppLovinFullscreenActivity, second as Long?)
            }
            28 -> {
                AppLovinFullscreenActivity.f(first as AppLovinFullscreenActivity, second as p2_2)
            }
            else -> {
                // Every code without an earlier case arrives here, so the arguments must be the ad
                // view and a MotionEvent.
                val adView = first as com.applovin.impl.adview.a_2
                val motionEvent = second as MotionEvent
                com.applovin.impl.adview.a_2.a(adView, motionEvent)
            }
        }
    }
}
