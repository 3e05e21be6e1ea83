package app.core

import androidx.appcompat.view.ActionMode as SupportActionMode
import androidx.appcompat.view.ActionMode.Callback as SupportActionModeCallback
import app.actions.ActionDispatcher as ClickAction
import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.text.TextUtils
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.E_2
import androidx.appcompat.app.AppCompatCallback
import androidx.appcompat.app.t_2
import androidx.collection.s_2
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.work.impl.WorkDatabase_Impl
import appstate.AppHandle
import auth.AuthException
import auth.RecaptchaFactory
import app.premium.PremiumState
import bits.ParsableBits
import app.functions.SwitchFunction2
import collect.ImmutableItemList
import collect.ItemCollection
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.obverex.photoeditor.apps.R
import com.obverex.photoeditor.apps.ui.activities.MainActivity
import com.obverex.photoeditor.apps.ui.toolbar.ToolbarDefaultData
import com.obverex.photoeditor.apps.ui.toolbar.ToolbarHelper
import com.obverex.photoeditor.apps.ui.toolbar.ToolbarView
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.internal.firebase_auth_api.zzae
import com.google.android.gms.internal.firebase_auth_api.zzahk
import com.google.android.gms.internal.firebase_auth_api.zzv
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.recaptcha.Recaptcha
import com.google.android.recaptcha.RecaptchaTasksClient
import com.google.gson.Strictness
import com.google.gson.TypeAdapter
import com.google.gson.j_2
import com.google.gson.JsonIOException
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import common.CreationException
import common.MarkableInputStream
import common.ObjectCreator
import datasource.ContextDataSource
import datasource.DataSource
import datasource.DataSourceFactory
import datasource.HttpDataSourceFactory
import decode.DecodeCallbacks
import extractor.ExtractorOutput
import com.bumptech.glide.manager.RequestManagerRetriever.RequestManagerFactory
import holders.PoolHolder
import install.SplitInstallErrors
import `j$`.util.DesugarCollections
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.ObjectInputStream
import java.io.Reader
import java.lang.ref.SoftReference
import java.lang.reflect.AccessibleObject
import java.lang.reflect.Method
import java.lang.reflect.Type
import java.util.concurrent.Executor
import kotlin.jvm.functions.Function2
import kotlin.reflect.KClass
import kotlin.reflect.KType
import manager.LifecycleAdapter
import manager.LifecycleRemovalListener
import config.RemoteConfig as RemoteFlags
import media.ParsableBytes
import media.TimestampAdjuster
import androidx.navigation.NavController as NavigationController
import nodes.TreeNode
import okhttp3.ResponseBody
import androidx.core.util.Pair as ValuePair
import pmt.PmtReader
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import pooling.ObjectPool
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Converter
import rest.ExecutorCallbackCall
import serialcache.CacheEntry
import serialcache.ClassCache
import serialcache.SerializerCache
import serialcache.SoftSlot
import serialcache.TypeKey
import serialization.ValueSerializer
import sitekeys.RecaptchaState
import solver.PriorityGoalRow
import solver.SolverVariable
import taskexec.DefaultTaskExecutor
import taskexec.TaskExecutor
import app.toolbar.ToolbarClickListener as HomeToolbarAction
import ts.SectionPayloadReader
import ts.SectionReader
import ts.TrackIdGenerator
import ts.TsExtractor
import com.bumptech.glide.util.ExceptionPassthroughInputStream as ExceptionPassthroughStream
import com.bumptech.glide.util.Util as ThreadChecks
import androidx.core.view.ViewCompat as ViewAnimations
import androidx.core.view.ViewCompat as ViewInsets
import androidx.work.impl.Processor
import workimpl.WorkToken
import workutils.StopWorkRunnable

class TaggedHolder(
    @JvmField val kind: Int,
    @JvmField var valueA: Any?,
    @JvmField var valueB: Any?
) : ObjectCreator<Any?>, SerializerCache<Any?>, SupportActionModeCallback, DataSourceFactory, SectionPayloadReader,
    Continuation<Any?, Any?>, DecodeCallbacks, CallAdapter<Any?, Any?>, Converter<Any?, Any?> {

    constructor(
        packageManager: Int,
        ioExecutor: Boolean
    ) : this(packageManager, null, null)

    constructor(
        item: Any?,
        isFirst: Boolean,
        title: Any?,
        kind: Int
    ) : this(kind, title, item)


    // ──────────────────────────────────────────────────────────────────────────
    // case 6
    // ──────────────────────────────────────────────────────────────────────────
    constructor(context: RequestManagerFactory) : this(6, HashMap<Any, Any>(), context)

    override fun init(timestampAdjuster: TimestampAdjuster, output: ExtractorOutput, idGenerator: TrackIdGenerator) {
        // no-op (interface requirement)
    }

    // ──────────────────────────────────────────────────────────────────────────
    // case 0
    // ──────────────────────────────────────────────────────────────────────────
    constructor(workDao: WorkDatabase_Impl)
            : this(0, workDao, InsertionAdapter(workDao, 3))

    // ──────────────────────────────────────────────────────────────────────────
    // case 18
    // ──────────────────────────────────────────────────────────────────────────
    override fun consume(data: ParsableBytes) {
        val extractor = valueB as TsExtractor

        val sparseArray = extractor.payloadReaders
        val bits = valueA as ParsableBits
        val tableId = data.readUnsignedByte()
        if (tableId != 0) {
            return
        }
        val flags = data.readUnsignedByte()
        if ((flags and 128) == 0) {
            return
        }
        data.skipBytes(6)
        val programCount = data.bytesLeft() / 4
        for (index in 0 until programCount) {
            data.readBytes(bits.data, 0, 4)
            bits.setPosition(0)
            val programNumber = bits.readBits(16)
            bits.skipBits(3)
            if (programNumber == 0) {
                bits.skipBits(13)
            } else {
                val pid = bits.readBits(13)
                if (sparseArray.get(pid) == null) {
                    sparseArray.put(
                        pid,
                        SectionReader(PmtReader(extractor, pid))
                    )
                    extractor.remainingPmts += 1
                }
            }
        }
        if (extractor.mode != 2) {
            sparseArray.remove(0)
        }
    }

    override fun onDestroyActionMode(mode: SupportActionMode) {
        (valueA as SupportActionModeCallback).onDestroyActionMode(mode)
        val delegate = valueB as E_2
        if (delegate.w != null) {
            delegate.l.decorView.removeCallbacks(delegate.x)
        }
        if (delegate.v != null) {
            val runningAnimator = delegate.y
            runningAnimator?.cancel()
            val fadeOut = ViewAnimations.animate(delegate.v)
            fadeOut.alpha(0.0f)
            delegate.y = fadeOut
            fadeOut.setListener(t_2(this, 2))
        }
        (delegate.n as AppCompatCallback).onSupportActionModeFinished(delegate.u)
        delegate.u = null
        val group: ViewGroup = delegate.A
        ViewInsets.requestApplyInsets(group)
        delegate.K()
    }


    override fun convert(value: Any?): Any? {
        val body = value as ResponseBody

        val gson = valueA as j_2
        val stringReader: Reader = body.charStream()
        val jsonReader = JsonReader(stringReader)
        val strictness = gson.j
        jsonReader.setStrictness(strictness ?: Strictness.LEGACY_STRICT)

        try {
            val result = (valueB as TypeAdapter<*>).read(jsonReader)

            if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                throw JsonIOException("JSON document was not fully consumed.")
            }

            return result
        } finally {
            body.close()
        }
    }

    override fun createDataSource(): DataSource {
        return ContextDataSource(valueA as Context, (valueB as HttpDataSourceFactory).createDataSource())
    }

    override fun responseType(): Type {
        return valueA as Type
    }

    override fun onPrepareActionMode(mode: SupportActionMode, menu: Menu): Boolean {
        val group: ViewGroup = (valueB as E_2).A
        ViewInsets.requestApplyInsets(group)
        return (valueA as SupportActionModeCallback).onPrepareActionMode(mode, menu)
    }

    override fun equals(other: Any?): Boolean =
        when (kind) {
            22 -> {
                if (other !is ValuePair<*, *>) false
                else {
                    val p = other
                    val first = valueA as String?
                    val second = valueB as String?
                    ((p.first == first ||
                            (p.first != null && p.first == first))
                            &&
                            (p.second == second ||
                                    (p.second != null && p.second == second)))
                }
            }
            else -> super.equals(other)
        }

    override fun adapt(call: Call<Any?>): Any? {
        val executor = valueB as Executor? ?: return call
        return ExecutorCallbackCall(executor, call)
    }

    override fun onCreateActionMode(mode: SupportActionMode, menu: Menu): Boolean =
        (valueA as SupportActionModeCallback).onCreateActionMode(mode, menu)

    override fun get(key: KClass<Any>, types: ArrayList<*>): Result<Any?> {
        val holder = (valueB as ClassCache).get(key.java) as SoftSlot
        var entry = holder.reference.get()
        if (entry == null) {
            synchronized(holder) {
                entry = holder.reference.get()
                if (entry == null) {
                    entry = CacheEntry()
                    holder.reference = SoftReference(entry)
                }
            }
        }
        val cacheEntry = entry as CacheEntry
        val wrappedTypes = types.map { TypeKey(it as KType) }
        val serializers = cacheEntry.serializers
        var cached = serializers[wrappedTypes]
        if (cached == null) {
            val created = runCatching {
                (valueA as Function2<KClass<Any>, ArrayList<*>, Any?>).invoke(key, types) as ValueSerializer?
            }
            cached = serializers.putIfAbsent(wrappedTypes, created) ?: created
        }
        return cached as Result<Any?>
    }

    override fun hashCode(): Int =
        when (kind) {
            22 -> {
                val hash1 = (valueA as String?)?.hashCode() ?: 0
                val hash2 = (valueB as String?)?.hashCode() ?: 0
                hash1 xor hash2
            }
            else -> super.hashCode()
        }

    override fun onDecodeComplete(resource: Bitmap?, pool: BitmapPool) {
        val exception = (valueB as ExceptionPassthroughStream).exception
        if (exception != null) {
            resource?.let { pool.put(it) }
            throw exception
        }
    }

    override fun onActionItemClicked(mode: SupportActionMode, item: MenuItem): Boolean =
        (valueA as SupportActionModeCallback).onActionItemClicked(mode, item)

    fun getRequestManager(
        context: Context,
        glide: Glide,
        lifecycle: Lifecycle,
        fragmentManager: FragmentManager,
        isParentVisible: Boolean
    ): RequestManager {
        ThreadChecks.assertMainThread()
        ThreadChecks.assertMainThread()
        val managers = valueA as HashMap<Any, RequestManager>
        val existing = managers[lifecycle]

        if (existing == null) {
            val lifecycleAdapter = LifecycleAdapter(lifecycle)
            val factory = valueB as RequestManagerFactory
            val treeNode = TreeNode(this, fragmentManager)
            val created = factory.build(glide, lifecycleAdapter, treeNode, context)
            managers[lifecycle] = created
            lifecycleAdapter.addListener(LifecycleRemovalListener(this, lifecycle))

            if (isParentVisible) {
                created.onStart()
            }
            return created
        } else {
            return existing
        }
    }

    override fun onObtainBounds() {
        val stream = valueA as MarkableInputStream
        synchronized(stream) {
            stream.markLimit = stream.buffer.size
        }
    }

    fun stopWork(workSpecId: WorkToken, reason: Int) {
        val executor = valueB as TaskExecutor
        val runnable = StopWorkRunnable(valueA as Processor, workSpecId, false, reason)
        (executor as DefaultTaskExecutor).execute(runnable)
    }

    fun build(): SplitInstallErrors {
        val errorCodes = valueB as Map<*, *>?
            ?: throw IllegalStateException("Property \"splitInstallErrorCodeByModule\" has not been set")
        val map = DesugarCollections.unmodifiableMap(errorCodes)
            ?: throw NullPointerException("Null splitInstallErrorCodeByModule")
        valueB = map
        return SplitInstallErrors(valueA as Int?, valueB as Map<*, *>)
    }

    override fun newInstance(): Any? =
        when (kind) {
            24 -> try {
                val clazz = valueA as Class<*>
                val method = valueB as Method
                clazz.cast(method.invoke(null, clazz, Any::class.java))
            } catch (e: Exception) {
                throw CreationException(e)
            }
            else -> try {
                val objects = valueB as Array<*>
                (valueA as Method).invoke(null, *objects)
            } catch (e: Exception) {
                throw CreationException(e)
            }
        }

    override fun then(task: Task<Any?>): Any? {
        return if (task.isSuccessful) {
            val response = task.result as zzahk
            val recaptchaKey = response.zza()

            if (zzae.zzc(recaptchaKey)) {
                Tasks.forException<Any>(
                    AuthException("No Recaptcha Enterprise siteKey configured for tenant/project ${valueA as String}")
                )
            } else {
                val arrayList: List<String?> = zzv.zza('/').zza(recaptchaKey)
                val reCaptchaSiteKey = if (arrayList.size == 4) arrayList[3] else null

                if (TextUtils.isEmpty(reCaptchaSiteKey)) {
                    Tasks.forException<Any>(Exception("Invalid siteKey format $recaptchaKey"))
                } else {
                    if (Log.isLoggable("RecaptchaHandler", Log.INFO)) {
                        Log.i("RecaptchaHandler",
                            "Successfully obtained site key for tenant ${valueA as String}"
                        )
                    }

                    val state = valueB as RecaptchaState
                    checkNotNull(state.factory as RecaptchaFactory?)
                    val app = state.app as AppHandle
                    app.checkNotDeleted()
                    val application = app.applicationContext as Application
                    val clientTask: Task<RecaptchaTasksClient> =
                        Recaptcha.fetchTaskClient(application, reCaptchaSiteKey!!)
                    val currentState = valueB as RecaptchaState
                    val tenant = valueA as String

                    synchronized(currentState.lock) {
                        currentState.config = response
                        (currentState.clients as HashMap<String, Any?>)[tenant] = clientTask
                        return clientTask
                    }
                }
            }
        } else {
            Tasks.forException<Any>(
                AuthException(Preconditions.checkNotNull(Preconditions.checkNotNull(task.exception).message))
            )
        }
    }

    override fun toString(): String =
        when (kind) {
            12 -> {
                var s = "[ "
                if (valueA != null) {
                    for (i in 0..8) {
                        s += (valueA as SolverVariable).goalStrengthVector[i].toString() + " "
                    }
                }
                s + "] " + (valueA as SolverVariable?)
            }

            22 -> "Pair{${valueA as String?} ${valueB as String?}}"

            else -> super.toString()
        }

    constructor(activity: MainActivity, view: ToolbarView, navigation: NavigationController) : this(7, activity, navigation) {
        val data = ToolbarDefaultData(android.R.color.transparent, R.color.app_color_black, 20.0f, 0, false)
        val onToolbarChanged = SwitchFunction2(this, 5)
        val helper = ToolbarHelper
        helper.setupToolbar(activity, navigation, view, data, onToolbarChanged)
        val iconSize = 45
        val logoSize = 50
        val logoPair = Pair(logoSize, logoSize)
        val backAction = HomeToolbarAction(this, 0)
        helper.addLeftIconButton(
            tag = "app_icon", destinationIds = intArrayOf(R.id.homeFragment),
            iconRes = R.drawable.home_app_icon, size = logoPair, onClick = HomeToolbarAction(this, 1)
        )
        val zero = 0
        if (!PremiumState.isPremium()) {
            if (RemoteFlags.instance == null) {
                RemoteFlags.instance = RemoteFlags(6)
            }
            val flags = RemoteFlags.instance
            if (flags!!.getBoolean("paywall_enable", false)) {
                helper.addRightIconButton(
                    tag = "home_pro", destinationIds = intArrayOf(R.id.homeFragment),
                    iconRes = R.drawable.toolbar_pro, size = Pair(90, 40),
                    paddingHorizontal = zero, paddingVertical = zero,
                    scaleType = ImageView.ScaleType.FIT_CENTER, onClick = { ClickAction(13).invoke(it) }
                )
            }
        }
        val scaleType = ImageView.ScaleType.CENTER_CROP
        helper.addRightIconButton(
            tag = "home_security_tip", destinationIds = intArrayOf(R.id.homeFragment),
            iconRes = R.drawable.security_tips, size = Pair(iconSize, iconSize),
            scaleType = scaleType, onClick = HomeToolbarAction(this, 2)
        )
        helper.addRightIconButton(
            tag = "home_settings", destinationIds = intArrayOf(R.id.homeFragment),
            iconRes = R.drawable.toolbar_setting, size = Pair(iconSize, iconSize),
            scaleType = scaleType, onClick = HomeToolbarAction(this, 3)
        )
        helper.addLeftIconButton(
            tag = "fragment_settings_back", destinationIds = intArrayOf(R.id.settingsFragment),
            iconRes = R.drawable.toolbar_back, size = logoPair, onClick = backAction
        )
        helper.addLeftIconButton(
            tag = "fragment_image_generation_back", destinationIds = intArrayOf(R.id.imageGenerationFragment),
            iconRes = R.drawable.toolbar_back, size = logoPair, onClick = backAction
        )
        helper.addLeftIconButton(
            tag = "fragment_photography_guide_home_back", destinationIds = intArrayOf(R.id.photographyGuideFragment),
            iconRes = R.drawable.toolbar_back, size = logoPair, onClick = backAction
        )
        helper.addLeftIconButton(
            tag = "fragment_expansion_panel_guide_back", destinationIds = intArrayOf(R.id.expansionPanelGuideFragment),
            iconRes = R.drawable.toolbar_back, size = logoPair, onClick = backAction
        )
        helper.addLeftIconButton(
            tag = "fragment_social_media_guide_back", destinationIds = intArrayOf(R.id.socialMediaGuideFragment),
            iconRes = R.drawable.toolbar_back, size = logoPair, onClick = backAction
        )
        helper.addLeftIconButton(
            tag = "fragment_iconic_photo_back", destinationIds = intArrayOf(R.id.iconicPhotoFragment),
            iconRes = R.drawable.toolbar_back, size = logoPair, onClick = backAction
        )
        helper.addLeftIconButton(
            tag = "fragment_iconic_detail_photo_back", destinationIds = intArrayOf(R.id.iconicPhotoDetailFragment),
            iconRes = R.drawable.toolbar_back, size = logoPair, onClick = backAction
        )
        helper.addLeftIconButton(
            tag = "fragment_pager_guide_back", destinationIds = intArrayOf(R.id.pagerGuideFragment),
            iconRes = R.drawable.toolbar_back, size = logoPair, onClick = backAction
        )
        helper.addLeftIconButton(
            tag = "fragment_ai_powered_back", destinationIds = intArrayOf(R.id.aiPoweredFragment),
            iconRes = R.drawable.toolbar_back, size = logoPair, onClick = backAction
        )
        helper.addLeftIconButton(
            tag = "fragment_ai_home_back", destinationIds = intArrayOf(R.id.homeAIFragment),
            iconRes = R.drawable.toolbar_back, size = logoPair, onClick = backAction
        )
        helper.addLeftIconButton(
            tag = "fragment_image_ai_back", destinationIds = intArrayOf(R.id.imageAIFragment),
            iconRes = R.drawable.toolbar_back, size = logoPair, onClick = backAction
        )
    }

    // Resolves ObjectInputStream's hidden newInstance so instances can be created without a constructor.
    constructor(type: Class<*>, kind: Int) : this(kind, null, null) {
        when (kind) {
            25 -> {
                val args = arrayOf<Any?>(null, false)
                valueB = args
                args[0] = type
                try {
                    val declaredMethod: AccessibleObject = ObjectInputStream::class.java
                        .getDeclaredMethod("newInstance", Class::class.java, java.lang.Boolean.TYPE)
                    valueA = declaredMethod
                    declaredMethod.isAccessible = true
                } catch (e: RuntimeException) {
                    throw CreationException(e)
                } catch (e: NoSuchMethodException) {
                    throw CreationException(e)
                }
            }
            else -> {
                valueA = type
                val declaredMethod: AccessibleObject = try {
                    val method = ObjectInputStream::class.java
                        .getDeclaredMethod("newInstance", Class::class.java, Class::class.java)
                    method.isAccessible = true
                    method
                } catch (e: RuntimeException) {
                    throw CreationException(e)
                } catch (e: NoSuchMethodException) {
                    throw CreationException(e)
                }
                valueB = declaredMethod
            }
        }
    }

    constructor(row: PriorityGoalRow) : this(12, null, row)

    constructor(processor: Processor, workTaskExecutor: TaskExecutor) : this(10, processor, workTaskExecutor)

    constructor(context: Context, kind: Int) : this(kind, null, null) {
        when (kind) {
            21 -> valueA = context
            else -> {
                val baseFactory = HttpDataSourceFactory()
                valueA = context.applicationContext
                valueB = baseFactory
            }
        }
    }

    constructor(factory: Function2<*, *, *>) : this(14, factory, ClassCache())

    constructor(kind: Int) : this(kind, null, null) {
        when (kind) {
            5 -> {
                val stream = ByteArrayOutputStream(512)
                valueA = stream
                valueB = DataOutputStream(stream)
            }
            11 -> {
                val pool = ObjectPool(16)
                valueA = pool
                valueB = PoolHolder(pool, 22)
            }
            else -> {
                valueA = TreeNode(10)
                valueB = s_2(16)
            }
        }
    }

    constructor(colors: ArrayList<*>, positions: ArrayList<*>) : this(20, null, null) {
        val size = colors.size
        valueA = IntArray(size)
        valueB = FloatArray(size)
        for (i in 0 until size) {
            (valueA as IntArray)[i] = colors[i] as Int
            (valueB as FloatArray)[i] = positions[i] as Float
        }
    }

    constructor(startColor: Int, endColor: Int) : this(20, intArrayOf(startColor, endColor), floatArrayOf(0.0f, 1.0f))

    constructor(startColor: Int, centerColor: Int, endColor: Int) :
            this(20, intArrayOf(startColor, centerColor, endColor), floatArrayOf(0.0f, 0.5f, 1.0f))

    constructor(items: ItemCollection, order: IntArray) : this(13, ImmutableItemList.copyOf(items), order)

    constructor(extractor: TsExtractor) : this(18, ParsableBits(ByteArray(4), 4), extractor)

    companion object {
        @JvmField
        var instance: TaggedHolder? = null
    }

    val defaults: Any? get() = valueB
}
