/*
 * Base for Gson-mapped replies, carrying the optional message object that ResultResponse uses to
 * judge success.
 */
package com.tools.app.net;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

public class BaseResponse {

    @SerializedName("message")
    @Nullable
    private MessageInfo message;

    @Nullable
    public final MessageInfo getMessage() {
        return message;
    }
}
