/*
 * A no-argument function whose result is chosen by the integer id fixed at construction, so
 * callers can hold an instance and build the value only when they invoke it. The values include a
 * Retrofit image API client, singletons and default theme values, reflected SQLite methods,
 * preferences, a rewarded ad setup and a view model factory. Nothing is cached: ids such as 0, 9,
 * 15 and 27 build new objects on every call. Id 0 nests a second instance with id 3, so the auth
 * interceptor can fetch the token manager itself.
 */
package ads.result

import ads.interstitial.IntersLoadConfig
import ads.interstitial.LoadEvents
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteTransactionListener
import android.os.CancellationSignal
import android.support.v4.media.session.b_2
import app.api.ImageApi
import applovinads.RewardedAdManager
import app.ai.auth.AuthHeaderInterceptor
import app.ai.auth.FirebaseTokenManager
import com.facebook.appevents.g_2
import com.github.cyvirel.base.onboarding.CommonOnboardingActivity
import com.google.gson.GsonBuilder
import defaults.DefaultState
import factory.ServiceLocator
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import initializers.ViewModelCreators
import locals.DefaultColorScheme
import locals.DefaultDimensions
import locals.DefaultShapes
import locals.DefaultSpacing
import locals.DefaultTypography
import logging.Logger
import okhttp3.OkHttpClient
import sqlite.SqliteReflection
import state.StateRegistry
import aboutlibraries.model.SafeLinkMovementMethod
import viewmodel.ViewModelFactoryBuilder
import viewmodels.MainViewModel
import java.util.ArrayDeque
import java.util.LinkedHashMap
import java.util.concurrent.TimeUnit

class DependencyFactory(val id: Int) : Function0<Any?> {

    /**
     * Ids 1 and 6 return Unit, ids 14, 16, 17 and 18 return null, id 13 always throws, and any id
     * outside 0 to 28 returns true.
     */
    override fun invoke(): Any? = when (id) {
        0 -> {
            // The package name is read once per build and handed to the auth interceptor.
            val packageName = AiGenerateManager.packageName
            val apiBuilder = Retrofit.Builder()
            // A setting points the client at another server (a local one in runs and tests).
            apiBuilder.baseUrl(System.getProperty("backend.url", "https://api.service.example/"))
            val builder = OkHttpClient.Builder()
            val unit = TimeUnit.SECONDS
            // All three timeouts are 300 seconds (five minutes), far above OkHttp's 10-second
            // defaults.
            builder.connectTimeout(300L, unit)
            builder.readTimeout(300L, unit)
            builder.writeTimeout(300L, unit)
            // The interceptor gets a factory for id 3, which returns FirebaseTokenManager
            // when invoked.
            builder.addInterceptor(AuthHeaderInterceptor(packageName, DependencyFactory(3)))
            // The client and converter must be set before build(); Gson here uses default
            // settings.
            apiBuilder.client(builder.build())
            val gson = GsonBuilder().create()
            apiBuilder.addConverterFactory(GsonConverterFactory.create(gson))
            apiBuilder.build().create(ImageApi::class.java) as ImageApi
        }
        1 -> Unit
        2 -> SafeLinkMovementMethod()
        3 -> FirebaseTokenManager
        4 -> try {
            // Looks up the hidden getThreadSession method by reflection. Any failure, such as the
            // method being absent or access being denied, yields null instead of an exception.
            val method = SQLiteDatabase::class.java.getDeclaredMethod("getThreadSession")
            method.isAccessible = true
            method
        } catch (_: Throwable) {
            null
        }
        5 -> try {
            // Takes the return type of the method held by getThreadSessionMethod and finds
            // beginTransaction(int, listener, int, signal) on it. The result is null when that
            // method is null or the lookup throws.
            SqliteReflection.getThreadSessionMethod.value?.returnType?.getDeclaredMethod(
                "beginTransaction",
                Int::class.javaPrimitiveType,
                SQLiteTransactionListener::class.java,
                Int::class.javaPrimitiveType,
                CancellationSignal::class.java
            )
        } catch (_: Throwable) {
            null
        }
        6 -> Unit
        7 -> {
            // This id only logs and returns Unit.
            Logger.info("ImageAIFragment", "generateByPremiumDialog.onRewardedDismiss() called")
            Unit
        }
        8 -> DefaultState.instance
        9 -> ArrayDeque<Any>()
        // Mode 0 is Context.MODE_PRIVATE.
        10 -> g_2.p().getSharedPreferences("PREFS_NAME_PERMISSION", 0)
        11 -> g_2.p()
        12 -> {
            val activity = b_2.c?.get()
            // The rewarded ad is built only for an activity that exists and is neither finishing
            // nor destroyed. Otherwise nothing is stored and Unit is returned.
            if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                val rewarded = RewardedAdManager(activity)
                // The config must be set before the load event is dispatched, so that the load
                // uses these keys.
                rewarded.config = IntersLoadConfig("app_applovin_rewarded_zone_id", "app_rewarded_enabled")
                rewarded.dispatchEvent(LoadEvents(), rewarded.stateCallback)
                // The manager is stored only after its load has been started.
                b_2.a = rewarded
            }
            Unit
        }
        13 -> throw IllegalStateException("CompositionLocal LocalLifecycleOwner not present")
        14 -> null
        // Each call returns a new registry with an empty map.
        15 -> StateRegistry(LinkedHashMap())
        16 -> null
        17 -> null
        18 -> null
        19 -> DefaultColorScheme.instance
        20 -> DefaultShapes.instance
        21 -> DefaultTypography.instance
        22 -> DefaultSpacing.instance
        23 -> DefaultDimensions.instance
        24 -> androidx.compose.runtime.t_2.d("Unexpected call to default provider")
        25 -> CommonOnboardingActivity.createDefault()
        26 -> androidx.lifecycle.f0_2()
        27 -> {
            val factoryBuilder = ViewModelFactoryBuilder(18)
            val initializer = ViewModelCreators(5)
            // MainViewModel is the only class registered before build().
            factoryBuilder.addInitializer(MainViewModel::class, initializer)
            factoryBuilder.build()
        }
        28 -> ServiceLocator.provide()
        else -> true
    }
}
