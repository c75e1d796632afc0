/*
 * One scan option as a Serializable value that Gson maps to and from JSON. Only tag, icon, name,
 * width and height need values; the others have defaults.
 */
package com.tools.app.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Each SerializedName key equals its property name, so the JSON keys stay fixed.
 */
class ScanItem(
    @SerializedName("tag")
    val tag: String,
    @SerializedName("icon")
    val icon: Int,
    @SerializedName("name")
    val name: Int,
    @SerializedName("width")
    val width: Int,
    @SerializedName("height")
    val height: Int,
    // 圆角弧度
    @SerializedName("radius")
    val radius: Int = 0,
    @SerializedName("count")
    val count: Int = 1,
    // 是否竖屏
    @SerializedName("isPortrait")
    val isPortrait: Boolean = true,
    @SerializedName("template1")
    val template1: String = "",
    @SerializedName("template2")
    val template2: String = "",
    // 水印
    @SerializedName("watermark")
    var watermark: String = ""
) : Serializable
