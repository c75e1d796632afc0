/*
 * Adds a typed payload, read from the JSON "result" key, to the base response.
 */
package app.api

import com.google.gson.annotations.SerializedName

import com.tools.app.net.BaseResponse

class ApiResponse<T> : BaseResponse() {
    @SerializedName("result")
    val result: T? = null
    fun isSuccess(): Boolean {
        // A missing message counts as failure instead of throwing.
        val msg = getMessage()
        return msg != null && msg.isOk()
    }
}
