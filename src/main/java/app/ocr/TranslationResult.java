/*
 * Holds a translation response: the from and to language strings and a list of source and
 * destination text pairs.
 */
package app.ocr;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TranslationResult {

    @SerializedName(value = "trans_result")
    @Nullable private List<TransPair> transResult;

    @SerializedName(value = "from")
    @NotNull private String from = "";

    @SerializedName(value = "to")
    @NotNull private String to = "";

    /**
     * Maps the short src and dst keys onto source and destination; only the destination text has a
     * getter.
     */
    public static final class TransPair {

        @SerializedName(value = "dst")
        @NotNull private String destination = "";

        @SerializedName(value = "src")
        @NotNull  private String source = "";

        @NotNull
        public final String getDestination() {
            return destination;
        }
    }

    /**
     * Null when the trans_result key is absent, since the list has no default value.
     */
    @Nullable
    public final List<TransPair> getTransResult() {
        return transResult;
    }
}
