/*
 * Gson model for invoice and text-recognition replies: the payload arrives under words_result,
 * success is judged by error_code, and Province and InvoiceType are read as plain strings.
 */
package com.tools.app.net;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class InvoiceResponse<T> extends BaseResponse {

    /**
     * The empty-string default means a reply without Province yields "" rather than null.
     */
    @SerializedName("Province")
    @NotNull
    private String province = "";

    @SerializedName("InvoiceType")
    @NotNull
    private String invoiceType = "";

    /**
     * Defaults to 0, so a missing error_code reads as success, while an explicit null makes
     * isSuccess false.
     */
    @SerializedName("error_code")
    @Nullable
    private Integer errorCode = 0;

    @SerializedName("error_msg")
    @Nullable
    private String errorMsg;

    @SerializedName("words_result_num")
    @Nullable
    private Integer wordsResultNum = 0;

    @SerializedName("log_id")
    @Nullable
    private String logId;

    @SerializedName("words_result")
    @Nullable
    private T wordsResult;

    @Nullable
    public final T getWordsResult() {
        return wordsResult;
    }

    public final boolean isSuccess() {
        Integer code = errorCode;
        return code != null && code == 0;
    }

    @NotNull
    public final String getProvince() {
        return province;
    }

    @NotNull
    public final String getInvoiceType() {
        return invoiceType;
    }
}
