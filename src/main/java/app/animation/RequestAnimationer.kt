/*
 * Builds an animation request: the public constructor fixes app to "animationer" and maps the
 * input id and destination URL to their JSON names.
 */
package app.animation

import app.api.RequestBase
import json.JsonName

internal data class RequestAnimationer private constructor(
    @JsonName("app") private val app: String,
    @JsonName("input_id") private val inputId: String,
    @JsonName("dest_url") private val destUrl: String,
) : RequestBase(0) {
    constructor(inputId: String, destUrl: String) : this("animationer", inputId, destUrl)

    override fun getApp(): String = app
}
