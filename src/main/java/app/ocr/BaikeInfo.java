/*
 * Holds the baike_info object that Gson reads from the snake_case JSON keys. Only the description
 * has a getter; the two URL strings are parsed but kept private.
 */
package app.ocr;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 百科信息
 * @property baikeUrl 对应词条的百科页面url
 * @property imageUrl 对应词条的图片url
 * @property description 对应词条的百科内容
 */
public final class BaikeInfo {

    @SerializedName(value = "baike_url")
    @NotNull private String baikeUrl = "";

    @SerializedName(value = "image_url")
    @NotNull private String imageUrl = "";

    @SerializedName(value = "description")
    @Nullable private String description = "";

    /**
     * Can be null even though it starts as "": Gson writes an explicit JSON null into a
     * non-primitive field.
     */
    @Nullable
    public final String getDescription() {
        return description;
    }
}
