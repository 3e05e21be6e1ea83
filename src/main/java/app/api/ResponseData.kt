package app.api

/** The push's result data (response.ResponseData) under the name the download completion uses. */
typealias ResponseData = response.ResponseData
