package com.github.cyvirel.image.core.data.database.entity

import response.ResponseData

/** One row of history_table: a remote run, keyed by its output id. */
data class HistoryEntity(
    val outputId: String,
    val app: String,
    val status: String,
    val orginalImagePath: String?,
    val generatedImageFileList: List<String>,
    val responseData: ResponseData?,
    val updateDate: Long,
    val createDate: Long
)
