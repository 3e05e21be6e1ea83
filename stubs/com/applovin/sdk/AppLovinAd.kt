// Stand-in for the AppLovin SDK's ad interface (ads are not served here).
package com.applovin.sdk

interface AppLovinAd
