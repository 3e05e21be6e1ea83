package guide

/** The guide screen's click listener: app.guides.SocialMediaClickListener. */
typealias SocialMediaClickListener = app.guides.SocialMediaClickListener
