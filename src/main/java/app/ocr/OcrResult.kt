/*
 * Gson model of a recognition task response. It holds a return code, task id, progress and timing
 * fields, with the recognized text and the spreadsheet output nested in resultData.
 */
package app.ocr

import com.google.gson.annotations.SerializedName

/**
 * 任务结果
 */
@Suppress("unused")
class OcrResult {
    /**
     * Stays 0 when the key is absent from the response.
     */
    @SerializedName("ret_code")
    var retCode = 0
        private set

    @SerializedName("task_id")
    var taskId = ""
        private set

    @SerializedName("request_id")
    private var requestId = ""

    @SerializedName("percent")
    private var percent = 0

    @SerializedName("ret_msg")
    private var retMsg = ""

    @SerializedName("create_time")
    private var createTime = ""

    @SerializedName("start_time")
    private var startTime = ""

    @SerializedName("end_time")
    private var endTime = ""

    /**
     * Stays null until the response carries result_data.
     */
    @SerializedName("result_data")
    var resultData: ResultWords? = null

    class ResultWords {
        @SerializedName("word")
        var word = ""
            private set

        @SerializedName("excel")
        var excel = ""
    }
}
