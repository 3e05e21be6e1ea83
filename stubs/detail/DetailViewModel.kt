// Stand-in names: the image detail view model and its processing status, as the merged listener names them.
package detail

typealias DetailViewModel = app.imagegen.detail.DetailViewModel
typealias ProcessingStatus = app.imagegen.detail.ImageStatusKind
