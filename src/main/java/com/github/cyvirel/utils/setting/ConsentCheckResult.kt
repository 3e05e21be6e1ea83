package com.github.cyvirel.utils.setting

/** The outcome of a consent status check (consent.GoogleConsentResult or consent.CheckErrorResult). */
abstract class ConsentCheckResult
