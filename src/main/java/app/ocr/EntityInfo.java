/*
 * Holds one recognized entity: its name, score, root and keyword, plus an optional BaikeInfo. Gson
 * fills every field from the JSON, and missing strings stay "".
 */
package app.ocr;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * @property score 得分
 */
public final class EntityInfo {

    @SerializedName(value = "name")
    @NotNull private String name = "";

    @SerializedName(value = "score")
    private float score;

    @SerializedName(value = "root")
    @NotNull private String root = "";

    @SerializedName(value = "keyword")
    @NotNull private String keyword = "";

    /**
     * Null when the response has no baike_info object, so check it before reading its description.
     */
    @SerializedName(value = "baike_info")
    @Nullable private BaikeInfo baikeInfo;

    @Nullable
    public final BaikeInfo getBaikeInfo() {
        return baikeInfo;
    }

    public final float getScore() {
        return score;
    }

    @NotNull
    public final String getName() {
        return name;
    }

    @NotNull
    public final String getKeyword() {
        return keyword;
    }
}
