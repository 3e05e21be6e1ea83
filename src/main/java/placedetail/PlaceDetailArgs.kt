package placedetail

/** The place-detail screen's arguments. */
typealias PlaceDetailArgs = app.detail.IconicPhotoDetailArgs
