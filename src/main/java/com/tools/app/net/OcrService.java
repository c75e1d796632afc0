package com.tools.app.net;

import java.util.List;

import app.ocr.BankCard;
import app.ocr.ClassifyResult;
import app.ocr.CurrencyInfo;
import app.ocr.EntityInfo;
import app.ocr.FoodInfo;
import app.ocr.MedicalInvoice.InvoiceItem;
import app.ocr.LandmarkInfo;
import app.ocr.MedicalInvoice;
import app.ocr.OcrResult;
import app.ocr.PasteRecord;
import app.ocr.TranslationResult;
import app.ocr.WineInfo;
import app.ocr.WordsItem;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Every path is relative, so each resolves against the Retrofit base URL. Callers must read each
 * reply through the wrapper type declared for that endpoint, because the wrappers judge success
 * differently. ResultResponse needs message code 200. InvoiceResponse and DataResponse need error_code 0.
 * TableResult has no isSuccess. translatePicture is the only multipart call, and its payload
 * arrives under data. docConvertRequest and getDocConvertResult both return OcrResult, so a change
 * to that type affects both.
 */
public interface OcrService {

    // 文档转换请求
    @POST("rest/2.0/ocr/v1/doc_convert/request")
    @NotNull
    Call<ResultResponse<OcrResult>> docConvertRequest(@Body @NotNull RequestBody body);

    // 菜品
    @POST("rest/2.0/image-classify/v2/dish")
    @NotNull
    Call<ResultResponse<List<FoodInfo>>> classifyDish(@Body @NotNull RequestBody body);

    // 医疗发票
    @POST("rest/2.0/ocr/v1/medical_invoice")
    @NotNull
    Call<InvoiceResponse<MedicalInvoice>> medicalInvoice(@Body @NotNull RequestBody body);

    // 多张票据识别
    @POST("rest/2.0/ocr/v1/multiple_invoice")
    @NotNull
    Call<InvoiceResponse<List<InvoiceItem>>> multipleInvoice(@Body @NotNull RequestBody body);

    //通用翻译
    @POST("rpc/2.0/mt/texttrans/v1")
    @NotNull
    Call<ResultResponse<TranslationResult>> translateText(@Body @NotNull RequestBody body);

    // 银行卡识别
    @POST("rest/2.0/ocr/v1/bankcard")
    @NotNull
    Call<ResultResponse<BankCard>> recognizeBankcard(@Body @NotNull RequestBody body);

    // 文档去手写批注接口
    @POST("rest/2.0/ocr/v1/remove_handwriting")
    @NotNull
    Call<ImageResponse<String>> removeHandwriting(@Body @NotNull RequestBody body);

    // 图片翻译
    @POST("file/2.0/mt/pictrans/v1")
    @NotNull
    Call<DataResponse<PasteRecord>> translatePicture(@Body @NotNull MultipartBody body);

    // 通用物体和场景识别
    @POST("rest/2.0/image-classify/v2/advanced_general")
    @NotNull
    Call<ResultResponse<List<EntityInfo>>> recognizeAdvancedGeneral(@Body @NotNull RequestBody body);

    // 印章识别
    @POST("rest/2.0/ocr/v1/seal")
    @NotNull
    Call<ResultResponse<List<ClassifyResult>>> recognizeSeal(@Body @NotNull RequestBody body);

    // 查询文档转换结果
    @POST("rest/2.0/ocr/v1/doc_convert/get_request_result")
    @NotNull
    Call<ResultResponse<OcrResult>> getDocConvertResult(@Body @NotNull RequestBody body);

    // 地标
    @POST("rest/2.0/image-classify/v1/landmark")
    @NotNull
    Call<ResultResponse<LandmarkInfo>> recognizeLandmark(@Body @NotNull RequestBody body);

    // 红酒
    @POST("rest/2.0/image-classify/v1/redwine")
    @NotNull
    Call<ResultResponse<WineInfo>> recognizeRedWine(@Body @NotNull RequestBody body);

    // 食材识别
    @POST("rest/2.0/image-classify/v1/classify/ingredient")
    @NotNull
    Call<ResultResponse<List<EntityInfo>>> recognizeIngredient(@Body @NotNull RequestBody body);

    // 医疗费用明细
    @POST("rest/2.0/ocr/v1/medical_detail")
    @NotNull
    Call<InvoiceResponse<MedicalInvoice>> medicalDetail(@Body @NotNull RequestBody body);

    // 动物识别
    @POST("rest/2.0/image-classify/v1/animal")
    @NotNull
    Call<ResultResponse<List<EntityInfo>>> recognizeAnimal(@Body @NotNull RequestBody body);

    // 货币
    @POST("rest/2.0/image-classify/v1/currency")
    @NotNull
    Call<ResultResponse<CurrencyInfo>> recognizeCurrency(@Body @NotNull RequestBody body);

    // 植物识别
    @POST("rest/2.0/image-classify/v1/plant")
    @NotNull
    Call<ResultResponse<List<EntityInfo>>> recognizePlant(@Body @NotNull RequestBody body);

    // 表格识别
    @POST("rest/2.0/ocr/v1/table")
    @NotNull
    Call<TableResult> recognizeTable(@Body @NotNull RequestBody body);

    // 通用文字识别（高精度版）
    @POST("rest/2.0/ocr/v1/accurate_basic")
    @NotNull
    Call<InvoiceResponse<List<WordsItem>>> accurateBasic(@Body @NotNull RequestBody body);

}
