/*
 * Parses a wine recognition result that carries most attributes in both Chinese and English. It
 * implements DetailProvider to build a display map from a chosen subset of the Chinese fields.
 * Gson maps each JSON key to a field, and classifyByColor and classifyBySugar are stored as
 * colorClass and sugarClass. Strings start as "" when a key is missing.
 */
package app.ocr;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import org.apache.commons.collections4.map.LinkedMap;
import org.jetbrains.annotations.NotNull;

public final class WineInfo extends DetailProvider {

    @SerializedName(value = "wineNameCn")
    @NotNull private String wineNameCn = "";

    @SerializedName(value = "classifyByColor")
    @NotNull private String colorClass = "";

    @SerializedName(value = "subRegionCn")
    @NotNull private String subRegionCn = "";

    @SerializedName(value = "subRegionEn")
    @NotNull private String subRegionEn = "";

    @SerializedName(value = "regionEn")
    @NotNull private String regionEn = "";

    @SerializedName(value = "color")
    @NotNull private String color = "";

    @SerializedName(value = "wineNameEn")
    @NotNull private String wineNameEn = "";

    @SerializedName(value = "wineryCn")
    @NotNull private String wineryCn = "";

    @SerializedName(value = "classifyBySugar")
    @NotNull private String sugarClass = "";

    @SerializedName(value = "tasteTemperature")
    @NotNull private String tasteTemperature = "";

    @SerializedName(value = "regionCn")
    @NotNull private String regionCn = "";

    @SerializedName(value = "wineryEn")
    @NotNull private String wineryEn = "";

    @SerializedName(value = "grapeCn")
    @NotNull private String grapeCn = "";

    @SerializedName(value = "grapeEn")
    @NotNull private String grapeEn = "";

    @SerializedName(value = "countryCn")
    @NotNull private String countryCn = "";

    @SerializedName(value = "countryEn")
    @NotNull private String countryEn = "";

    @SerializedName(value = "description")
    @NotNull private String description = "";

    @SerializedName(value = "hasdetail")
    private int hasDetail;

    @Override
    @NotNull
    public LinkedMap<String, String> toDetailMap() {
        // Entries go in as name, country, region, winery, sugar class and then description, and
        // LinkedMap keeps that order. Each one is added only when it is non-empty, so a result
        // with just wineNameCn and countryCn set gives a two-entry map.
        LinkedMap<String, String> map = new LinkedMap<>();
        if (!TextUtils.isEmpty(wineNameCn)) {
            map.put("名称", wineNameCn);
        }
        if (!TextUtils.isEmpty(countryCn)) {
            map.put("国家", countryCn);
        }
        if (!TextUtils.isEmpty(regionCn)) {
            map.put("产区", regionCn);
        }
        if (!TextUtils.isEmpty(wineryCn)) {
            map.put("酒庄", wineryCn);
        }
        if (!TextUtils.isEmpty(sugarClass)) {
            map.put("糖分类型", sugarClass);
        }
        if (!TextUtils.isEmpty(description)) {
            map.put("酒品描述", description);
        }
        return map;
    }
}
