/*
 * Retrofit endpoint that posts a multipart body to the relative path file and parses the reply as
 * UploadResponse.
 */
package com.tools.app.net;

import okhttp3.MultipartBody;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface FileUploadService {
    @POST("file")
    @NotNull
    Call<UploadResponse> upload(@Body @NotNull MultipartBody body);
}
