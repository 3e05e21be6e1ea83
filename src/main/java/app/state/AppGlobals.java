/*
 * Static, app-wide holders: two mutable slots that stay null until assigned, and a Handler drawn
 * from a lazy value built by an ItemFactory with 5.
 */
package app.state;

import app.ads.InterstitialShowAction;

import android.os.Handler;

import com.github.cyvirel.core.interstitial.CommonBaseInters;

import common.LazyFactory;

import consent.ItemFactory;

import kotlin.Lazy;

public abstract class AppGlobals {
    public static InterstitialShowAction appConfig;
    public static CommonBaseInters appState;
    public static final Lazy lazyValue = LazyFactory.create(new ItemFactory(5));
    /**
     * Calling getValue here runs the factory while the class initializes, so the Handler is
     * created eagerly.
     */
    public static final Handler handler = (Handler) lazyValue.getValue();
}
