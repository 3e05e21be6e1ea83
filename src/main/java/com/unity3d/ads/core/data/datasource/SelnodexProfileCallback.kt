package com.unity3d.ads.core.data.datasource

/** The rate dialog's dismiss listener: a_2 under the name CallbackAdapter uses. */
typealias SelnodexProfileCallback = a_2
