/*
 * Models one detected object: a name, a score and an optional bounding box in integer coordinates,
 * each read by Gson from the JSON.
 */
package app.ocr;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * @property score 得分
 */
public final class ObjectDetection {

    @SerializedName(value = "score")
    private float score;

    @SerializedName(value = "location")
    @Nullable private BoundingBox location;

    @SerializedName(value = "name")
    @NotNull private String name = "";

    /**
     * Null when the response carries no location object.
     */
    @Nullable
    public final BoundingBox getLocation() {
        return location;
    }

    /**
     * The box is given by its left and top edges plus a width and a height. The right edge is left
     * + width and the bottom edge is top + height; for example, left 10 and width 40 give a right
     * edge of 50.
     */
    public static final class BoundingBox {
        @SerializedName(value = "width")
        private int width;

        @SerializedName(value = "top")
        private int top;

        @SerializedName(value = "height")
        private int height;

        @SerializedName(value = "left")
        private int left;

        public final int getHeight() {
            return height;
        }

        public final int getWidth() {
            return width;
        }

        public final int getTop() {
            return top;
        }

        public final int getLeft() {
            return left;
        }
    }
}
