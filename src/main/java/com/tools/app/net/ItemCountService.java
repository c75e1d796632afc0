/*
 * Retrofit endpoint whose absolute URL bypasses the base URL; it returns a CategoryCount list
 * under result, and ret decides success.
 */
package com.tools.app.net;

import java.util.List;

import app.ocr.CategoryCount;

import okhttp3.RequestBody;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ItemCountService {
    @POST("https://server.app-host.example/scanner/api/item/count")
    @NotNull
    Call<TimedResponse<List<CategoryCount>>> countItems(@Body @NotNull RequestBody body);
}
