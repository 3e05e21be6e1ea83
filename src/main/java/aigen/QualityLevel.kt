package aigen

/** Result quality of an AI request: ads.result.Quality. */
typealias QualityLevel = ads.result.Quality
