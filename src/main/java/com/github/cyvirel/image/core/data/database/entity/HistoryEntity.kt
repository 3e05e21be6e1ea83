package com.github.cyvirel.image.core.data.database.entity

import response.ResponseData

/**
 * One row of history_table: a remote run, keyed by its output id. The properties carry the names
 * the result bookkeeping (MarkCompletedTask, as OutputRecord) uses; the columns, in the same order,
 * are outputId, app, status, orginalImagePath, generatedImageFileList, responseData, updateDate and
 * createDate.
 */
data class HistoryEntity(
    val outputId: String,
    val app: String,
    val status: String,
    val type: String?,
    val items: List<String>,
    val options: ResponseData?,
    val startTime: Long,
    val endTime: Long
)
