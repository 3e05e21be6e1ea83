/*
 * Lists the three ad formats; TaskLambda maps them to load steps 1, 2 and 3.
 */
package ads.interstitial

enum class AdType { APP_OPEN, INTERS, REWARDED }
