/*
 * Gson model for the upload reply, exposing only content; the JSON key sourceURl must match that
 * exact casing to fill sourceUrl.
 */
package com.tools.app.net;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class UploadResponse {
    @SerializedName("code")
    private int code;

    @SerializedName("msg")
    @NotNull
    private String msg = "";

    @SerializedName("failure")
    private boolean failure = true;

    @SerializedName("success")
    private boolean success = true;

    @SerializedName("content")
    @Nullable
    private UploadContent content;

    /**
     * Null when the reply has no content object, so callers must check it before reading the URL.
     */
    @Nullable
    public final UploadContent getContent() {
        return this.content;
    }

    public static final class UploadContent {
        /**
         * The empty-string default returns "" when the key is missing.
         */
        @SerializedName("sourceURl")
        @NotNull
        private String sourceUrl = "";

        @NotNull
        public final String getSourceUrl() {
            return this.sourceUrl;
        }
    }
}
