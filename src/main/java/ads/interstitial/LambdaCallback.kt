package ads.interstitial

import interstitial.ShowEvent

/** A show request whose result (true once the ad was dismissed) goes to [lambda]. */
class LambdaCallback(lambda: (Any?) -> Any?) : ShowEvent({ lambda(it) })
