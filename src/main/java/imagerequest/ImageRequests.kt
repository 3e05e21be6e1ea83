package imagerequest

/** The request options that the place-detail images load with. */
typealias ImageRequests = imageload.LoadOptions
