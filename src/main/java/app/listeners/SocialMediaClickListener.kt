package app.listeners

/** The social-media guide click listener: app.guides.SocialMediaClickListener. */
typealias SocialMediaClickListener = app.guides.SocialMediaClickListener
