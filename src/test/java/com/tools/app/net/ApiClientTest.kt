/*
 * Runs the Retrofit services in ApiClient against a MockWebServer to pin each endpoint's path and
 * how each wrapper decides isSuccess: message.code 200, an absent error_code, error_code 0, or ret
 * 200. ocr.base.url is set in BeforeClass before any service is touched, and restored afterwards.
 * Each test enqueues a reply, makes a blocking execute call and takes the recorded request in the
 * same order. Wrappers no service returns are parsed with plain Gson.
 */
package com.tools.app.net

import app.api.ApiResponse
import app.ocr.CategoryCount
import app.ocr.EntityInfo
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import java.io.File
import java.io.FileNotFoundException

/**
 * Plain JUnit: ApiClient lives in this JVM's class loader, built once, on the URL set here.
 */
class ApiClientTest {

    companion object {
        private val server = MockWebServer()
        private var previous: String? = null

        @BeforeClass @JvmStatic
        fun start() {
            server.start()
            // System.setProperty returns the prior value, which stop uses to restore or clear the
            // property.
            previous = System.setProperty("ocr.base.url", server.url("/").toString())
        }

        @AfterClass @JvmStatic
        fun stop() {
            server.shutdown()
            if (previous == null) System.clearProperty("ocr.base.url") else System.setProperty("ocr.base.url", previous!!)
        }
    }

    /**
     * Form body shared by the calls. Its content is never checked.
     */
    private val body = "image=x".toRequestBody("application/x-www-form-urlencoded".toMediaType())

    private fun reply(json: String) = server.enqueue(MockResponse().setBody(json))

    /**
     * takeRequest blocks for the next request, so every request must be taken in order or later
     * paths shift.
     */
    private fun path() = server.takeRequest().path

    @Test
    fun resultResponse_needsMessageCode200() {
        reply("""{"message":{"code":200},"result":{"bank_name":"B","bank_card_type":1}}""")
        val ok = ApiClient.ocrService.recognizeBankcard(body).execute().body()!!
        assertEquals("/rest/2.0/ocr/v1/bankcard", path())
        assertTrue(ok.isSuccess)
        assertEquals("B", ok.result!!.bankName)

        reply("""{"message":{"code":500},"result":{"bank_name":"B"}}""")
        assertFalse(ApiClient.ocrService.recognizeBankcard(body).execute().body()!!.isSuccess)
        // Takes the second request so the next test starts with an empty queue.
        path()
    }

    @Test
    fun invoiceResponse_errorCodeAbsentPassesNullFails() {
        // No error_code field at all counts as success.
        reply("""{"words_result":[{"words":"a"},{"words":"b"}]}""")
        val ok = ApiClient.ocrService.accurateBasic(body).execute().body()!!
        assertEquals("/rest/2.0/ocr/v1/accurate_basic", path())
        assertTrue(ok.isSuccess)
        assertEquals(listOf("a", "b"), ok.wordsResult!!.map { it.words })

        // An explicit null error_code fails, unlike an absent one, even with words_result present.
        reply("""{"error_code":null,"Province":"P","words_result":[{"word_name":"n","word":"w"}]}""")
        val bad = ApiClient.ocrService.multipleInvoice(body).execute().body()!!
        assertEquals("/rest/2.0/ocr/v1/multiple_invoice", path())
        assertFalse(bad.isSuccess)
    }

    @Test
    fun imageResponse_errorCode0() {
        reply("""{"error_code":0,"log_id":"1","image_processed":"aW1n"}""")
        val ok = ApiClient.ocrService.removeHandwriting(body).execute().body()!!
        assertEquals("/rest/2.0/ocr/v1/remove_handwriting", path())
        assertTrue(ok.isSuccess)
        assertEquals("aW1n", ok.imageProcessed)

        // A nonzero error_code fails, and imageProcessed stays null.
        reply("""{"error_code":216201,"error_msg":"bad image"}""")
        val bad = ApiClient.ocrService.removeHandwriting(body).execute().body()!!
        path()
        assertFalse(bad.isSuccess)
        assertNull(bad.imageProcessed)
    }

    @Test
    fun dataResponse_multipartPicture_andUpload_readFileBytes() {
        val file = File.createTempFile("pic", ".jpg").apply { writeText("img-bytes"); deleteOnExit() }
        // The multipart part carries the bytes readFileBytes returned, so the sent body contains
        // the file's text.
        val bytes = FileUtils.readFileBytes(file.path)
        val part = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("image", file.name, bytes.toRequestBody("image/jpeg".toMediaType())).build()

        reply("""{"error_code":0,"data":{"from":"zh","to":"en","sumDst":"hi"}}""")
        val data = ApiClient.ocrService.translatePicture(part).execute().body()!!
        val sent = server.takeRequest()
        assertEquals("/file/2.0/mt/pictrans/v1", sent.path)
        assertTrue(sent.body.readUtf8().contains("img-bytes"))
        assertTrue(data.isSuccess)
        assertEquals("hi", data.data!!.sumDst)

        // sourceURl in the JSON maps to the sourceUrl property.
        reply("""{"code":0,"success":true,"content":{"sourceURl":"http://h/f.jpg"}}""")
        val up = ApiClient.fileUploadService.upload(part).execute().body()!!
        assertEquals("/file", path())
        assertEquals("http://h/f.jpg", up.content!!.sourceUrl)

        try {
            // A missing file must raise FileNotFoundException.
            FileUtils.readFileBytes(file.path + ".missing")
            throw AssertionError("no error for a missing file")
        } catch (expected: FileNotFoundException) {
        }
    }

    /** Wrappers no service here reads through a base URL: parsed as Retrofit's Gson converter would. */
    @Test
    fun gsonOnlyWrappers() {
        val gson = Gson()
        // TypeToken keeps the List<CategoryCount> argument that erasure would lose, so Gson builds
        // CategoryCount items.
        val timed: TimedResponse<List<CategoryCount>> = gson.fromJson(
            """{"ret":200,"serverTime":1,"result":[{"zhName":"猫","enName":"cat","count":3}]}""",
            object : TypeToken<TimedResponse<List<CategoryCount>>>() {}.type)
        assertTrue(timed.isSuccess)
        assertEquals(3, timed.result!![0].count)
        // An empty object has no ret, so isSuccess is false.
        assertFalse(gson.fromJson<TimedResponse<List<CategoryCount>>>("{}",
            object : TypeToken<TimedResponse<List<CategoryCount>>>() {}.type).isSuccess)

        val results: ResultsResponse<List<EntityInfo>> = gson.fromJson(
            """{"result_num":1,"results":[{"name":"cat","score":0.5}]}""",
            object : TypeToken<ResultsResponse<List<EntityInfo>>>() {}.type)
        // Succeeds with neither ret nor error_code in the JSON.
        assertTrue(results.isSuccess)
        assertEquals("cat", results.results!![0].name)

        val api: ApiResponse<String> = gson.fromJson("""{"message":{"code":200},"result":"r"}""",
            object : TypeToken<ApiResponse<String>>() {}.type)
        // ApiResponse exposes isSuccess as a function, unlike the property on the other wrappers.
        assertTrue(api.isSuccess())
        assertEquals("r", api.result)
    }
}
