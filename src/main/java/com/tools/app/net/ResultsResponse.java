/*
 * Gson model like DataResponse but with the payload under results; success is judged by
 * error_code.
 */
package com.tools.app.net;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

/**
 * 列表结果响应（适用于多个结果）
 */
public final class ResultsResponse<T> extends BaseResponse {

    /**
     * Defaults to 0, so a missing error_code reads as success, while an explicit JSON null makes
     * isSuccess false.
     */
    @SerializedName("error_code")
    @Nullable
    private Integer errorCode = 0;

    @SerializedName("error_msg")
    @Nullable
    private String errorMsg;

    @SerializedName("result_num")
    @Nullable
    private Integer resultNum = 0;

    @SerializedName("log_id")
    @Nullable
    private String logId;

    @SerializedName("results")
    @Nullable
    private T results;

    /**
     * 判断接口是否调用成功
     */
    public final boolean isSuccess() {
        Integer code = errorCode;
        return code != null && code == 0;
    }

    /**
     * 获取列表结果对象
     */
    @Nullable
    public final T getResults() {
        return results;
    }
}
