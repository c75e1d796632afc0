/*
 * Holds one line of recognized text; words stays null when the JSON omits it, as no default is
 * set.
 */
package app.ocr;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

public final class WordsItem {

    @SerializedName(value = "words")
    @Nullable private String words;

    @Nullable
    public final String getWords() {
        return words;
    }
}
