/*
 * Gson model for a table reply that exposes only excel_file; it has no success check, so callers
 * can only consult the inherited message.
 */
package com.tools.app.net;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TableResult extends BaseResponse {

    @SerializedName("table_num")
    @Nullable
    private Integer tableNum = 0;

    @SerializedName("log_id")
    @Nullable
    private String logId;

    /**
     * The empty default makes an absent excel_file read as "".
     */
    @SerializedName("excel_file")
    @NotNull
    private String excelFile = "";

    @NotNull
    public final String getExcelFile() {
        return excelFile;
    }
}
