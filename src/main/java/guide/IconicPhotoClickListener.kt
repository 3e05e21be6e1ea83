package guide

/** The guide screen's click listener: app.guides.IconicPhotoClickListener. */
typealias IconicPhotoClickListener = app.guides.IconicPhotoClickListener
