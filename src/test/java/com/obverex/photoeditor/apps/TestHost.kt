package com.obverex.photoeditor.apps

import org.robolectric.shadows.ShadowMediaPlayer

/**
 * What the host gives the app under Robolectric: the backend stand-in on a free local port (the clients
 * read its URL), and media info for the players the app creates (Robolectric's MediaPlayer needs it).
 * Call it first in a test, inside the sandbox.
 */
object TestHost {
    fun prepare(): String {
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(2000, 0) }
        return backend.BackendServer.startShared()
    }
}
