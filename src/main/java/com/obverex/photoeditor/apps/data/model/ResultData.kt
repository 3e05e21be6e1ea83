package com.obverex.photoeditor.apps.data.model

import androidx.annotation.Keep

import java.io.File
import java.io.Serializable

/**
 * Output file of a module together with the module that produced it.
 */
@Keep
data class ResultData(
    val file: File? = null,
    val module: Module
) : Serializable
