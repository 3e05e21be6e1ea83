/*
 * UBuffer is one class that serves many unrelated factory and callback interfaces, and the int
 * passed to its constructor decides only what k() returns. Its instance methods create and start a
 * MediaCodec behind a synchronous adapter, pick typefaces, turn window insets into relative
 * padding, build URL stream loaders and record strings for replacement. The companion object
 * registers a web-message listener on a WebView and handles the "attest" messages it receives. It
 * also builds a ViewModelProvider from a mask and an owner, parses a profile from JSON, and holds
 * the shared kind-17 instance.
 */
package app.drawable

import android.graphics.Typeface
import android.media.MediaCodec
import android.media.MediaCrypto
import android.media.MediaFormat
import android.net.Uri
import android.os.Trace
import android.util.Log
import android.view.Surface
import android.view.View
import android.webkit.WebView
import androidx.compose.foundation.lazy.layout.H_2
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import attestation.AttestationArgs
import bridge.AttestationListener
import broadcast.LocalBroadcaster
import codecs.CodecAdapter
import codecs.CodecAdapterFactory
import codecs.CodecInfo
import com.facebook.Profile
import com.facebook.v_2
import com.facebook.w_2
import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar
import components.ComponentLookup
import coroutines.ScopeToken
import extras.EmptyExtras
import extras.ViewModelExtras
import factories.InstanceFactory
import fonts.TypefaceFactory
import fonts.Weight
import hooks.HookTarget
import insets.InsetsSnapshot
import insets.ViewSupport
import java.io.IOException
import java.io.InputStream
import java.util.Arrays
import java.util.WeakHashMap
import jsonutil.JsonMaps
import listeners.ValueListener
import loaders.DelegatingLoader
import loaders.LoaderRegistry
import loaders.ModelLoader
import app.data.repository.ModelLoaderFactory
import loaders.UrlModel
import omid.OmidContext
import org.json.JSONObject
import padding.PaddingState
import platform.DeviceInfo
import providers.KeyedProvider
import registry.Entry
import registry.EntryDefaults
import registry.EntryTable
import setup.CodecSetup
import support.ListenerBinding
import support.SyncCodecAdapter
import text.TrackedText
import tracking.LifecycleListener
import tracking.LifecycleSource
import viewmodel.DefaultFactory
import webmessaging.WebMessaging

/**
 * kind is fixed at construction and read only by k(): 24 gives an empty ArrayList, and every other
 * value gives a new LinkedTreeMap, so SHARED (17) and the kind-20 instance in
 * addAttestationListener get maps.
 */
open class UBuffer(@JvmField val kind: Int) : ModelLoaderFactory, TypefaceFactory, LifecycleSource, HookTarget,
    InstanceFactory, ValueListener, com.google.gson.internal.n_2,
    com.google.android.material.internal.o_2, CodecAdapterFactory {

    /**
     * The token is not used; this always produces kind 14.
     */
    constructor(token: ScopeToken) : this(14)

    /**
     * Always kind 15.
     */
    constructor() : this(15) {
        val defaultEntry: Entry = EntryTable.DEFAULT_ENTRY
        val sharedDefaults: EntryDefaults = EntryDefaults.SHARED_DEFAULTS
    }

    /**
     * The listener gets onStart right away, on the caller's thread, as it is added. removeListener
     * keeps no record, so nothing is stored or removed.
     */
    override fun addListener(listener: LifecycleListener) {
        listener.onStart()
    }

    @Throws(IOException::class)
    override fun createAdapter(setup: CodecSetup): CodecAdapter {
        // codec is declared outside the try so both catch blocks can release a codec that was
        // created but then failed in configure or start. If createCodec itself throws, codec stays
        // null and nothing is released.
        var codec: MediaCodec? = null
        try {
            codec = createCodec(setup)
            Trace.beginSection("configureCodec")
            val surface = setup.surface as Surface?
            var flags = 0
            // Flags stay 0 unless all three hold: no output surface, codec info reporting
            // detached-surface support, and SDK 35 or higher. With a surface present, flags is
            // always 0.
            if (surface == null && (setup.codecInfo as CodecInfo).detachedSurfaceSupported && DeviceInfo.SDK_INT >= 35) {
                flags = 8
            }
            codec.configure(setup.format as MediaFormat?, surface, setup.crypto as MediaCrypto?, flags)
            Trace.endSection()
            Trace.beginSection("startCodec")
            codec.start()
            Trace.endSection()
            // The started codec goes to SyncCodecAdapter, so from here on the adapter holds it and
            // this method no longer releases it.
            return SyncCodecAdapter(codec, setup.controller as H_2?)
        } catch (e: IOException) {
            codec?.release()
            throw e
        } catch (e: RuntimeException) {
            codec?.release()
            throw e
        }
    }

    /**
     * Only style 0 with Weight.NORMAL returns the shared Typeface.DEFAULT. Every other case builds
     * a new typeface from weight.value, italic only when style == 1. For example, style 2 at
     * normal weight gives a new, non-italic typeface.
     */
    override fun createDefault(weight: Weight, style: Int): Typeface {
        return if (style == 0 && weight == Weight.NORMAL) Typeface.DEFAULT else Typeface.create(Typeface.DEFAULT, weight.value, style == 1)
    }

    /**
     * Each call adds to whatever paddingBuilder already holds, so passing the same state twice
     * stacks the insets. The bottom inset goes to bottom, top is left as is, and left/right map to
     * start/end by layout direction. With left 10, right 20 and RTL (layoutDirection 1), start
     * grows by 20 and end by 10. The insets are returned unchanged, not consumed.
     */
    override fun d(v: View, inset: InsetsSnapshot, paddingBuilder: PaddingState): InsetsSnapshot {
        paddingBuilder.bottom += inset.bottomInset()
        val viewMap: WeakHashMap<*, *> = ViewSupport.viewMap
        val isRtl = v.layoutDirection == 1
        val systemWindowInsetLeft = inset.leftInset()
        val systemWindowInsetRight = inset.rightInset()
        paddingBuilder.start += if (isRtl) systemWindowInsetRight else systemWindowInsetLeft
        paddingBuilder.end += if (isRtl) systemWindowInsetLeft else systemWindowInsetRight
        v.setPaddingRelative(paddingBuilder.start, paddingBuilder.top, paddingBuilder.end, paddingBuilder.bottom)
        return inset
    }

    override fun removeListener(listener: LifecycleListener) {
    }

    /**
     * Asks the registry for the UrlModel-to-InputStream loader and wraps it in a DelegatingLoader
     * built with the value 1.
     */
    override fun buildLoader(registry: LoaderRegistry): ModelLoader {
        return DelegatingLoader(registry.build(UrlModel::class.java, InputStream::class.java), 1)
    }

    override fun accept(value: Any?) {
    }

    override fun k(): Any {
        return when (kind) {
            24 -> ArrayList<Any?>()
            else -> com.google.gson.internal.LinkedTreeMap<Any, Any?>(true)
        }
    }

    /**
     * Double-checked lazy creation. The unsynchronized read returns an existing instance quickly.
     * The second read inside the lock makes sure that threads racing through the first check
     * create it only once, and the winner stores it in e_2.g. The lock is this object's monitor.
     */
    fun getManagerInstance(): com.facebook.e_2 {
        val instance = com.facebook.e_2.g
        if (instance == null) {
            synchronized(this) {
                var created = com.facebook.e_2.g
                if (created == null) {
                    val broadcaster = LocalBroadcaster.getInstance(com.facebook.k_2.a())
                    val provider = KeyedProvider(27)
                    created = com.facebook.e_2(broadcaster, provider)
                    com.facebook.e_2.g = created
                }
                return created
            }
        }
        return instance
    }

    fun isTrackedText(charSequence: CharSequence?): Boolean {
        return charSequence is TrackedText
    }

    /**
     * Delegates to AnalyticsConnectorRegistrar.zza with the lookup it receives.
     */
    override fun create(container: ComponentLookup): Any {
        return AnalyticsConnectorRegistrar.zza(container)
    }

    @Synchronized
    fun registerAccessToken(accessToken: String) {
        com.facebook.k_2.g(v_2.INCLUDE_ACCESS_TOKENS)
        registerReplacement(accessToken)
    }

    @Synchronized
    fun registerReplacement(original: String) {
        // Maps the given string to "ACCESS_TOKEN_REMOVED" in the shared map r_2.d. Registering the
        // same string again just writes the same value.
        com.facebook.internal.r_2.d.put(original, "ACCESS_TOKEN_REMOVED")
    }

    companion object {
        @JvmField
        val SHARED = UBuffer(17)

        @JvmStatic
        fun addAttestationListener(view: WebView) {
            val binding = ListenerBinding(view, UBuffer(20))
            val webView = binding.view as WebView
            try {
                if (!com.facebook.appevents.m_2.n("WEB_MESSAGE_LISTENER")) {
                    return
                }
            } catch (e: NoClassDefFoundError) {
                return
            }
            try {
                WebMessaging.removeMessageListener(webView, "omidJsAttestationListener")
                val listener = AttestationListener(binding, 1)
                WebMessaging.addMessageListener(webView, "omidJsAttestationListener", HashSet(Arrays.asList("*")), listener)
            } catch (e: Exception) {
                Log.e("OMIDLIB", "Error adding WebView listener", e)
            }
        }

        @JvmStatic
        fun createViewModelProvider(owner: ViewModelStoreOwner, factory: ViewModelProvider.Factory?, mask: Int): ViewModelProvider {
            var providerFactory = factory
            // bit 2 of the mask asks for the owner's default factory
            if ((mask and 2) != 0) {
                providerFactory = if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelProviderFactory else DefaultFactory.FACTORY
            }
            // The creation extras come from the owner whenever it supplies defaults, whatever the
            // mask, and otherwise are EmptyExtras.EMPTY.
            val defaultViewModelCreationExtras: ViewModelExtras =
                if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else EmptyExtras.EMPTY
            // Without bit 2 the caller's factory must be non-null, or the !! throws; with bit 2
            // and an owner that isn't HasDefaultViewModelProviderFactory, DefaultFactory.FACTORY is used.
            return ViewModelProvider(owner.viewModelStore, providerFactory!!, defaultViewModelCreationExtras)
        }

        @JvmStatic
        @Throws(IOException::class)
        fun createCodec(setup: CodecSetup): MediaCodec {
            // The codec is created by the exact name in the codec info. An IOException from
            // createByCodecName reaches the caller, and createAdapter then has no codec to
            // release.
            val name = (setup.codecInfo as CodecInfo).name
            Trace.beginSection("createCodec:$name")
            val codec = MediaCodec.createByCodecName(name)
            Trace.endSection()
            return codec
        }

        @JvmStatic
        fun log(behavior: v_2, tag: String, string: String) {
            logMessage(behavior, tag, string)
        }

        @JvmStatic
        fun logFormatted(behavior: v_2, tag: String, format: String?, vararg args: Any?) {
            synchronized(com.facebook.k_2.b) {
            }
        }

        @JvmStatic
        fun logMessage(behavior: v_2, tag: String, string: String) {
            synchronized(com.facebook.k_2.b) {
            }
        }

        @JvmStatic
        fun handleAttestationMessage(type: String?, message: JSONObject?) {
            if ("attest" == type) {
                try {
                    val mechanism = message!!.getString("mechanism")
                    val version = message.getString("version")
                    val args = JsonMaps.toMap(message.getJSONObject("attestationArgs"))
                    args.put("version", version)
                    com.bumptech.glide.e_2.a(OmidContext.instance.context.applicationContext, mechanism, AttestationArgs(args))
                } catch (e: Exception) {
                    Log.e("OMIDLIB", "Error processing attestation request", e)
                }
            }
        }

        @JvmStatic
        fun updateProfile(jSONObject: JSONObject?) {
            val strOptString: String? = jSONObject?.optString("id")
            if (strOptString == null) {
                Log.w("Profile", "No user ID returned on Me request")
                return
            }
            val strOptString2: String? = jSONObject!!.optString("link")
            val strOptString3: String? = jSONObject.optString("profile_picture", null)
            val profile = Profile(
                strOptString,
                jSONObject.optString("first_name"),
                jSONObject.optString("middle_name"),
                jSONObject.optString("last_name"),
                jSONObject.optString("name"),
                if (strOptString2 != null) Uri.parse(strOptString2) else null,
                if (strOptString3 != null) Uri.parse(strOptString3) else null
            )
            // The new profile is passed to w_2.d.q().a together with true.
            w_2.d.q().a(profile, true)
        }
    }
}
