package events

/** The Selnodex analytics events under the names the profile callback uses. */
typealias ProfileFetchError = com.github.selnodex.data.ProfileFetchError
typealias ErrorDetails = com.github.selnodex.data.Failed
