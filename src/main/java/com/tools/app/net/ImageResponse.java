/*
 * Gson model of a processing reply that carries an error code, a message, a log id and a processed
 * image of type T.
 */
package com.tools.app.net;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

/**
 * 图片结果响应（适用于 image_processed 字段）
 */
public final class ImageResponse<T> extends BaseResponse {

    /**
     * An explicit null in the JSON replaces the default of 0, and isSuccess then counts the reply
     * as failed.
     */
    @SerializedName("error_code")
    @Nullable
    private Integer errorCode = 0;

    @SerializedName("error_msg")
    @Nullable
    private String errorMsg;

    @SerializedName("log_id")
    @Nullable
    private String logId;

    @SerializedName("image_processed")
    @Nullable
    private T imageProcessed;

    /**
     * 判断接口是否调用成功
     */
    public final boolean isSuccess() {
        Integer code = errorCode;
        return code != null && code == 0;
    }

    /**
     * 获取处理后的图片
     */
    @Nullable
    public final T getImageProcessed() {
        return imageProcessed;
    }
}
