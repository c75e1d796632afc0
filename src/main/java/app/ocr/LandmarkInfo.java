/*
 * Wraps a landmark recognition result and exposes it as a detail map with a single entry.
 */
package app.ocr;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import org.apache.commons.collections4.map.LinkedMap;
import org.jetbrains.annotations.NotNull;

public final class LandmarkInfo extends DetailProvider {

    @SerializedName(value = "landmark")
    @NotNull private String landmark = "";

    @Override
    @NotNull
    public LinkedMap<String, String> toDetailMap() {
        // The map always holds exactly one entry under the landmark-name label. It holds the
        // recognized name, or a fixed not-recognized text when the name is null or empty.
        LinkedMap<String, String> map = new LinkedMap<>();
        if (!TextUtils.isEmpty(landmark)) {
            map.put("地标名称", landmark);
        } else {
            map.put("地标名称", "无法识别");
        }
        return map;
    }
}
