package app.listeners

/** The iconic-photos click listener: app.guides.IconicPhotoClickListener. */
typealias IconicPhotoClickListener = app.guides.IconicPhotoClickListener
