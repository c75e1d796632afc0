package com.tools.app.entity

import java.io.Serializable

/**
 *
 * @param title 标题
 * @param image 图标
 * @param subTitle 副标题
 */
class OcrHomeItem(val title: Int, val image: Int, var tag: String, val subTitle: Int=0) : Serializable
