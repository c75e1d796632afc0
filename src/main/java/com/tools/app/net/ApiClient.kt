/*
 * Holds one Retrofit instance, created on first use with a plain OkHttpClient and Gson conversion,
 * and creates each service from it lazily. The base URL is therefore read once per process.
 */
package com.tools.app.net

import com.bjhytc.love.plants.R
import com.tools.app.appContext
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the services on the base URL from the "ocr.base.url" system property, else from
 * R.string.ocr_base_url.
 */
object ApiClient {

    /**
     * Retrofit's baseUrl throws IllegalArgumentException here, on first access, when the URL's
     * path does not end in "/".
     */
    private val retrofit: Retrofit by lazy {
        Retrofit.Builder()
            .baseUrl(System.getProperty("ocr.base.url") ?: appContext.getString(R.string.ocr_base_url))
            .client(OkHttpClient())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    val ocrService: OcrService by lazy { retrofit.create(OcrService::class.java) }

    val fileUploadService: FileUploadService by lazy { retrofit.create(FileUploadService::class.java) }

    val itemCountService: ItemCountService by lazy { retrofit.create(ItemCountService::class.java) }
}
