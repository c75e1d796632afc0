/*
 * Parses a currency recognition result and, through the DetailProvider contract, turns it into an
 * ordered label-to-value map for display.
 */
package app.ocr;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import org.apache.commons.collections4.map.LinkedMap;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CurrencyInfo extends DetailProvider {

    @SerializedName(value = "currencyName")
    @NotNull private String currencyName = "";

    @SerializedName(value = "currencyDenomination")
    @NotNull private String currencyDenomination = "";

    @SerializedName(value = "currencyCode")
    @NotNull private String currencyCode = "";

    /**
     * Marked nullable, unlike the other strings; the TextUtils.isEmpty check in toDetailMap treats
     * null and "" alike.
     */
    @SerializedName(value = "year")
    @Nullable private String year = "";

    @SerializedName(value = "hasdetail")
    private int hasDetail;

    @Override
    @NotNull
    public LinkedMap<String, String> toDetailMap() {
        // LinkedMap keeps insertion order, so entries come out as name, code, denomination, year.
        // Any field that is null or empty is skipped, so a response with only currencyName set
        // gives a one-entry map, and an all-empty one gives an empty map.
        LinkedMap<String, String> map = new LinkedMap<>();
        if (!TextUtils.isEmpty(currencyName)) {
            map.put("货币名称", currencyName);
        }
        if (!TextUtils.isEmpty(currencyCode)) {
            map.put("货币代码", currencyCode);
        }
        if (!TextUtils.isEmpty(currencyDenomination)) {
            map.put("面值", currencyDenomination);
        }
        if (!TextUtils.isEmpty(year)) {
            map.put("年份", String.valueOf(year));
        }
        return map;
    }
}
