/*
 * Describes one food candidate with its name, probability, calorie value and an optional
 * BaikeInfo, as parsed by Gson.
 */
package app.ocr;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * @property calorie 卡路里
 */
public final class FoodInfo {

    @SerializedName(value = "name")
    @NotNull private String name = "";

    @SerializedName(value = "probability")
    private float probability;

    /**
     * Stays 0 when the key is absent; the separate has_calorie flag is read into hasCalorie, which
     * has no getter here.
     */
    @SerializedName(value = "calorie")
    private int calorie;

    @SerializedName(value = "has_calorie")
    private boolean hasCalorie;

    @SerializedName(value = "baike_info")
    @Nullable private BaikeInfo baikeInfo;

    @Nullable
    public final BaikeInfo getBaikeInfo() {
        return baikeInfo;
    }

    public final float getProbability() {
        return probability;
    }

    @NotNull
    public final String getName() {
        return name;
    }

    public final int getCalorie() {
        return calorie;
    }
}
