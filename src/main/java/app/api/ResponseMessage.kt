/*
 * Holds the status block that Gson maps from a response: a numeric code, optional text and the
 * server time.
 */
package app.api

import com.google.gson.annotations.SerializedName

class ResponseMessage {
    @SerializedName("code")
    val code: Int = 0

    @SerializedName("serverTime")
    private val serverTime: Long = 0

    @SerializedName("messageInfo")
    val messageInfo: String? = null
    override fun toString(): String {
        return "Message(" +
                "code=$code, " +
                "messageInfo=$messageInfo, " +
                "serverTime=$serverTime)"
    }

    fun isSuccess(): Boolean {
        // Only 200 counts as success; a code absent from the JSON keeps its default of 0 and
        // fails.
        return code == 200
    }
}
