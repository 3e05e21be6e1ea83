package ads.result

/** Result quality of an AI request: Quality. */
typealias ResultQuality = Quality
