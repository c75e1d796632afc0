/*
 * Gson model of the nested message object; only code affects behaviour, through isOk.
 */
package com.tools.app.net;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

/**
 * 通用响应数据结构
 */
public final class MessageInfo {

    @SerializedName("code")
    private int code;

    @SerializedName("serverTime")
    private long serverTime;

    @SerializedName("messageInfo")
    @Nullable
    private String messageInfo;

    /**
     * 判断接口是否调用成功
     */
    public final boolean isOk() {
        // Only exactly 200 counts as success; a missing code reads as the int default 0 and fails.
        return code == 200;
    }
}
