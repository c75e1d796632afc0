/*
 * Maps one count entry with zhName and enName keys; only count has a getter, and it stays 0 when
 * absent.
 */
package app.ocr;

import com.google.gson.annotations.SerializedName;

public final class CategoryCount {

    @SerializedName(value = "zhName")
    private String zhName;

    @SerializedName(value = "enName")
    private String enName;

    @SerializedName(value = "count")
    private int count;

    public final int getCount() {
        return count;
    }
}
