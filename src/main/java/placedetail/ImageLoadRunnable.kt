package placedetail

/** Loads the place's two images into the detail screen: DeferredCall's case 0. */
typealias ImageLoadRunnable = app.detail.DeferredCall
