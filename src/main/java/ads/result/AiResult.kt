package ads.result

/** The result of an AI request as its callbacks receive it: success, error, or still loading. */
sealed class AiResult
