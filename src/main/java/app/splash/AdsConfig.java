/*
 * Holds fixed splash ad settings in which every field has a constant value. Because of this, any
 * two instances compare equal and have the same hash code. The hash and the string form also
 * include a disableAdsForThisSession value that is fixed at false.
 */
package app.splash;

public final class AdsConfig extends ConfigBase {

    public final ConsentType consentType = ConsentType.SPLASH;
    public final boolean showS1 = true;
    public final PaywallLoadType paywallLoadType = PaywallLoadType.ONBOARDING;
    /** Onboarding keeps its click overlay hidden until the interstitial load ended. */
    public final boolean isButtonWaitingEnabled = true;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof AdsConfig)) return false;
        AdsConfig other = (AdsConfig) obj;
        // isButtonWaitingEnabled takes no part in equality, hashing or the string form.
        return consentType == other.consentType
                && showS1 == other.showS1
                && paywallLoadType == other.paywallLoadType;
    }

    @Override
    public final int hashCode() {
        int result = consentType.hashCode();
        // 1231 and 1237 are the values Boolean.hashCode uses for true and false, combined here
        // with the usual multiplier of 31.
        result = 31 * result + (showS1 ? 1231 : 1237);
        // disableAdsForThisSession is always false
        result = 31 * result + 1237;
        result = 31 * result + paywallLoadType.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "Ads(consentType=" + consentType + ", showS1=" + showS1 + ", disableAdsForThisSession=false, paywallLoadType=" + paywallLoadType + ")";
    }
}
