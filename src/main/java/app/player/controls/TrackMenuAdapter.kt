package app.player.controls

/** The track list of a control panel's settings pop-up. */
class TrackMenuAdapter(val panel: PlayerControlPanel)
