/*
 * Gson model whose payload sits under result; success is judged by ret equalling 200, not by the
 * inherited message.
 */
package com.tools.app.net;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

/**
 * 带服务器时间和 ret 状态码的单个结果响应
 */
public final class TimedResponse<T> extends BaseResponse {

    @SerializedName("serverTime")
    private long serverTime;

    /**
     * Defaults to 0, so a reply that lacks ret counts as failure, unlike the error_code wrappers
     * where a missing code means success.
     */
    @SerializedName("ret")
    @Nullable
    private Integer ret = 0;

    @SerializedName("result")
    @Nullable
    private T result;

    public final boolean isSuccess() {
        Integer code = ret;
        return code != null && code == 200;
    }

    @Nullable
    public final T getResult() {
        return result;
    }
}
