package android.support.v4.media.session

/** The app's shared ad holders (b_2) under the name the rewarded dialog reads. */
typealias AppLovinHolder = b_2
