/*
 * Gson model for replies whose payload sits under data, with success decided by error_code rather
 * than by the inherited message.
 */
package com.tools.app.net;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

/**
 * 单个结果响应（适用于 data 字段）
 */
public final class DataResponse<T> extends BaseResponse {

    /**
     * Defaults to 0, so a reply that omits error_code counts as success, while an explicit JSON
     * null makes isSuccess false.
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

    @SerializedName("data")
    @Nullable
    private T data;

    /**
     * 判断接口是否调用成功
     */
    public final boolean isSuccess() {
        Integer code = errorCode;
        return code != null && code == 0;
    }

    /**
     * 获取单个结果对象
     */
    @Nullable
    public final T getData() {
        return data;
    }
}
