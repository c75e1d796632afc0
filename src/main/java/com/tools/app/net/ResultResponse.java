/*
 * Gson model for replies whose payload sits under result; success depends on the inherited message
 * object, not on any error code.
 */
package com.tools.app.net;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

/**
 * 单个结果响应
 */
public final class ResultResponse<T> extends BaseResponse {

    @SerializedName("result")
    @Nullable
    private T result;

    /**
     * 判断接口是否调用成功
     */
    public final boolean isSuccess() {
        // A reply without a message object counts as a failure even when result is filled.
        MessageInfo messageInfo = getMessage();
        return messageInfo != null && messageInfo.isOk();
    }

    /**
     * 获取单个结果对象
     */
    @Nullable
    public final T getResult() {
        return result;
    }
}
