// Stand-in for Unity Ads' AdObject (the loaded ad that an opened URL belongs to); only its type is used.
package com.unity3d.ads.core.data.model

class AdObject
