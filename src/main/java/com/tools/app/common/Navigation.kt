/*
 * Routes each screen request to a skin- or flavor-specific fragment or Activity by testing the
 * variant flags at the end in a fixed order and passing the arguments on unchanged. The flags are
 * constants, and only isSkinIV is true. So createFragment and getHomeTabs take their default
 * branches, startCaptureResult and startMain open the SkinIV screens, and the other launchers open
 * their base Activity. If several flags were true, the earlier test would win, such as SkinII over
 * SkinIII.
 */
package com.tools.app.common

import android.content.Context
import com.tools.app.base.BaseFragment
import com.tools.app.db.Document
import com.tools.app.ui.CaptureResultActivity
import com.tools.app.ui.CaptureResultSkinIIActivity
import com.tools.app.ui.CaptureResultSkinIVActivity
import com.tools.app.ui.DocumentFragment
import com.tools.app.ui.DocumentSkinIIFragment
import com.tools.app.ui.DocumentSkinIIIFragment
import com.tools.app.ui.DocumentVFragment
import com.tools.app.ui.GeneralResultActivity
import com.tools.app.ui.GeneralResultSkinIIActivity
import com.tools.app.ui.ImageRecogVFragment
import com.tools.app.ui.MainActivity
import com.tools.app.ui.MainIIActivity
import com.tools.app.ui.MainIIIActivity
import com.tools.app.ui.MainIVActivity
import com.tools.app.ui.MainVActivity
import com.tools.app.ui.MeFragment
import com.tools.app.ui.MeVFragment
import com.tools.app.ui.OcrAllFragment
import com.tools.app.ui.OcrHomeSkinIIIFragment
import com.tools.app.ui.OcrSkinIIFragment
import com.tools.app.ui.OcrVFragment
import com.tools.app.ui.PicTranslateResultActivity
import com.tools.app.ui.PicTranslateResultSkinIIActivity
import com.tools.app.ui.PicTranslateResultSkinIIIActivity
import com.tools.app.ui.ScanCountResultActivity
import com.tools.app.ui.ScanCountResultSkinIIActivity
import com.tools.app.ui.ScanEditActivity
import com.tools.app.ui.ScanEditSkinIIActivity
import com.tools.app.ui.TextRecogFragment
import com.tools.app.ui.TranslateActivity
import com.tools.app.ui.TranslateSkinIIActivity

/**
 * Valid positions are 0–2 for SkinII, 0–1 for SkinIII and 0–3 otherwise; any other value throws
 * IllegalArgumentException, so the caller's page count must match the active variant.
 */
fun createFragment(position: Int): BaseFragment =
    if (isSkinII()) {
        when (position) {
            0 -> OcrSkinIIFragment()
            1 -> DocumentSkinIIFragment()
            2 -> MeFragment()
            else -> throw IllegalArgumentException()
        }
    } else if (isSkinIII()){
        when (position) {
            0 -> OcrHomeSkinIIIFragment()
            1 -> DocumentSkinIIIFragment()
            else -> throw IllegalArgumentException()
        }
    } else if (isFlavorB()) {
        when (position) {
            0 -> OcrVFragment()
            1 -> ImageRecogVFragment()
            2 -> DocumentVFragment()
            3 -> MeVFragment()
            else -> throw IllegalArgumentException()
        }
    } else {
        when (position) {
            0 -> OcrAllFragment()
            1 -> TextRecogFragment()
            2 -> DocumentFragment()
            3 -> MeFragment()
            else -> throw IllegalArgumentException()
        }
    }

/**
 * SkinIII and FlavorB have no capture result screen of their own and fall through to
 * CaptureResultActivity.
 */
fun Context.startCaptureResult(uri: ArrayList<String>, type: String, fromGallery: Boolean = false, src: String = "auto", dst: String = "zh") {
    if (isSkinII()) {
        CaptureResultSkinIIActivity.start(this, uri, type, fromGallery, src, dst)
    } else if (isSkinIV()) {
        CaptureResultSkinIVActivity.start(this, uri, type, fromGallery, src, dst)
    } else {
        CaptureResultActivity.start(this, uri, type, fromGallery, src, dst)
    }
}

fun Context.startPicTranslateResult(doc: Document, from: String = "auto", to: String = "zh") {
    if (isSkinII()) {
        PicTranslateResultSkinIIActivity.start(this, doc, from, to)
    } else if (isSkinIII()) {
        PicTranslateResultSkinIIIActivity.start(this, doc, from, to)
    } else {
        PicTranslateResultActivity.start(this, doc, from, to)
    }
}

/**
 * IMAGE becomes OCR for SkinII, SkinIV and FlavorB, and SkinIII also maps ME to OCR.
 * String?.equals returns false for null, so a null type is passed on as null. Only the default
 * branch forwards IMAGE unchanged.
 */
fun Context.startMain(type: String? = null) {
    if (isSkinII()) {
        val targetType = if(type.equals("IMAGE")) {
            "OCR"
        } else type
        MainIIActivity.start(this, targetType)
    } else if (isSkinIII()) {
        val targetType = if(type.equals("IMAGE") || type.equals("ME")) {
            "OCR"
        } else type
        MainIIIActivity.start(this, targetType)
    } else if(isSkinIV()) {
        val targetType = if(type.equals("IMAGE")) {
            "OCR"
        } else type
        MainIVActivity.start(this, targetType)
    } else if (isFlavorB()) {
        val targetType = if(type.equals("IMAGE")) {
            "OCR"
        } else type
        MainVActivity.start(this, targetType)
    } else {
        MainActivity.start(this, type)
    }
}

fun Context.startTranslate(text: String) {
    if (isSkinII()) {
        TranslateSkinIIActivity.start(this, text)
    } else {
        TranslateActivity.start(this, text)
    }
}

/**
 * subList's end is exclusive: a paying FlavorA user gets elements 1 and 2, a paying SkinII user
 * only element 1, and a free SkinII user elements 0 and 1. These branches need at least three and
 * two tabs respectively, or subList throws IndexOutOfBoundsException.
 */
fun getHomeTabs(isPay: Boolean) : List<Int> {
    return if(isFlavorA()) {
        if(isPay) TabConfig.getTabs().subList(1, 3) else TabConfig.getTabs()
    } else if(isSkinII()) {
        if(isPay) TabConfig.getTabs().subList(1, 2) else TabConfig.getTabs().subList(0, 2)
    } else {
        TabConfig.getTabs()
    }
}

fun Context.startGeneralResult(doc: Document, photo: Boolean = false) {
    if(isSkinII()) {
        GeneralResultSkinIIActivity.start(this, doc, photo)
    } else {
        GeneralResultActivity.start(this, doc, photo)
    }
}

fun Context.startScanCountResult(doc: Document) {
    if(isSkinII()) {
        ScanCountResultSkinIIActivity.start(this, doc)
    } else {
        ScanCountResultActivity.start(this, doc)
    }
}

fun Context.startScanEdit(uri: ArrayList<String>, from: Int) {
    if(isSkinII()) {
        ScanEditSkinIIActivity.start(this, uri, from)
    } else {
        ScanEditActivity.start(this, uri, from)
    }
}

/**
 * Exactly one switch, isSkinIV, returns true; isFlavorC is not read by any router in this file.
 */
fun isFlavorA(): Boolean = false

fun isFlavorB(): Boolean = false

fun isSkinII(): Boolean = false

fun isSkinIV(): Boolean = true

fun isFlavorC(): Boolean = false

fun isSkinIII(): Boolean = false
