package resource

/** The result states of a backend call: the ones of the app's Resource, under the names the notification code reads. */
typealias Success<T> = com.obverex.photoeditor.apps.data.model.Resource.Success<T>
typealias Failure<T> = com.obverex.photoeditor.apps.data.model.Resource.Error<T>
typealias Loading<T> = com.obverex.photoeditor.apps.data.model.Resource.Loading<T>
