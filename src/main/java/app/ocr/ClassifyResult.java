/*
 * Describes a classification answer: a type string, a single top WordScore in major and further
 * candidates in minor. Callers must null-check major and minor, since neither has a default and
 * Gson leaves them null when their keys are absent.
 */
package app.ocr;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 分类结果
 */
public final class ClassifyResult {

    @SerializedName(value = "type")
    @NotNull private String type = "";

    @SerializedName(value = "major")
    @Nullable private WordScore major;

    @SerializedName(value = "minor")
    @Nullable private List<WordScore> minor;

    /**
     * One candidate label; its probability is parsed from the JSON but has no getter here, so only
     * the words text is readable.
     */
    public static final class WordScore {
        @SerializedName(value = "probability")
        private float probability;

        @SerializedName(value = "words")
        @NotNull private String words= "";

        @NotNull
        public final String getWords() {
            return words;
        }
    }

    @Nullable
    public final WordScore getMajor() {
        return major;
    }

    @NotNull
    public final String getType() {
        return type;
    }

    @Nullable
    public final List<WordScore> getMinor() {
        return minor;
    }
}
