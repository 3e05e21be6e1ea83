/*
 * Holds the state for one native type and zone: its loader, the last loaded ad config, and a
 * weakly held container waiting for that ad together with its visibility-check flag.
 */
package app.applovin

import nativead.NativeContainer
import app.nativead.NativeType
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import java.lang.ref.WeakReference

data class AppLovinNativeBundle(
    val nativeZoneId: String?,
    val nativeType: NativeType,
    val nativeLoader: MaxNativeAdLoader,
    var loadedApplovinNativeConfig: LoadedNativeAdConfig? = null,
    var pendingContainer: WeakReference<NativeContainer?>? = null,
    var pendingContainerCheckVisibility: Boolean = false,
)
