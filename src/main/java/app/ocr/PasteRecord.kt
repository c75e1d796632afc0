/*
 * Gson-mapped paste record with source and destination values, a list of arbitrary JSON content,
 * two sum strings and a pasted image with its path.
 */
package app.ocr

import com.google.gson.annotations.SerializedName

class PasteRecord {
    @SerializedName("from")
    var from = ""
        private set

    @SerializedName("to")
    var to = ""
        private set

    @SerializedName("content")
    private var content: List<Any>? = null

    @SerializedName("sumSrc")
    var sumSrc = ""
        private set

    @SerializedName("sumDst")
    var sumDst = ""
        private set

    @SerializedName("pasteImg")
    var pasteImg = ""

    @SerializedName("pasteImgPath")
    var pasteImgPath = ""
}
