/*
 * Base for results that turn themselves into an ordered map of labels to values.
 */
package app.ocr;

import org.apache.commons.collections4.map.LinkedMap;
import org.jetbrains.annotations.NotNull;

public abstract class DetailProvider {

    @NotNull
    public abstract LinkedMap<String, String> toDetailMap();
}
