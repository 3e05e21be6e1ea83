package com.github.cyvirel.utils.setting

/** The outcome of showing the consent form (consent.ShowResultIdle or consent.ShowErrorResult). */
abstract class ConsentShowResult
