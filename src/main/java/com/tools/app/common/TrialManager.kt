/*
 * Gates trial use of features and counts each try: recordTry raises a count and isTrialAllowed
 * compares it to a limit. Both choose, by isTrialMode, between per-tag counts in TrialStore and
 * the global TryCounter.count. When tries run out, recordTry posts TrialEvent.TRIAL_CHANGED on the
 * flow bus. Most other checks are constant flags or combine them, and because isTrialMode returns
 * false, the global path with its limit of five tries is the live one.
 */
package com.tools.app.common

import android.content.Context
import android.os.Build
import com.bjhytc.love.plants.R
import com.`milavia`.report.sdk.FunReportSdk
import com.tools.app.appContext
import com.tools.app.base.TrialStore
import com.tools.app.flowbus.post
import com.tools.app.utils.flowLog
import com.tools.app.utils.logWithTag
import com.tools.pay.PaySdk
import sku.SkuInfo
import vendor.VendorCheck

private val tagsPrimary = arrayListOf(
    "zhiWuShiBieWang",
    "wenXinSaoMiaoWang"
)

private val tagsSecondary = arrayListOf(
    "jinPaiSaoMiaoWang",
    "woAiHuaCao"
)

/**
 * Both resources are read on every call, so a non-trial-mode isTrialAllowed check reads them
 * twice.
 */
fun getTrialTags(): Array<String> =
    arrayOf(
        appContext.resources.getString(R.string.trial_tag),
        appContext.resources.getString(R.string.recognize_all_trial_tag)
    )

// 检查主试用功能可用性（结合特殊设备检测）
fun hasPrimaryHuaweiTrial(): Boolean = tagsPrimary.contains("woAiHuaCao") && isHuaweiOrWiko()

// 检查次要试用功能可用性
fun hasSecondaryHuaweiTrial(): Boolean = tagsSecondary.contains("woAiHuaCao") && VendorCheck.isEnabled()

/**
 * The two dataSourceTag entries are evaluated once, when this top-level list is initialized, not
 * on each lookup.
 */
private val allowedTrialTags = arrayListOf(
    "wz",
    "pdf",
    dataSourceTagA(),
    "zjsm",
    "MEASURE",
    "SCAN_COUNT",
    "pzfy",
    "tp_pdf",
    "OCR_MULTI",
    "bgwd",
    dataSourceTagB(),
    "sxsb",
    "sfzsb",
    "ewm",
    "yhk",
    "xsz",
    "cp",
    "yz",
    "sz",
    "cwpj",
    "wltp",
    "ylfp",
    "fymx",
    "tysb",
    "dwsb",
    "zwsb",
    "gssb",
    "cpsb",
    "hjsb",
    "hbsb",
    "dbsb"
)

// 检查是否处于试用模式
fun isTrialMode(): Boolean = false

fun isLegacyModeOn() : Boolean = false

fun isBetaFeatureOn() : Boolean = false

fun isSecondaryTrialAvailable() = hasSecondaryHuaweiTrial()
fun isPrimaryTrialAvailable() = hasPrimaryHuaweiTrial()

// 检查是否支持特定功能
fun isSupported() : Boolean = true

// 检查是否符合高级功能条件
fun isPremiumEligible(): Boolean = isFeatureGateOff() && !isProUser() && PaySdk.isPayAvailable()

// 检查是否支持特定上下文
fun isContextSupported(context: Context): Boolean = true

// 检查是否为专业用户
fun isProUser(): Boolean = TrialStore.isUnlocked() || FunReportSdk.getInstance().isEnabled()

// 检查功能门控状态
fun isFeatureGateOff(): Boolean = false

fun isDebugMode(): Boolean = false

fun isDebugBuild(): Boolean = false

// 检查是否为月度计费项目
fun isMonthlySku(sku: SkuInfo): Boolean = isLegacyModeOn() && sku.periodType == 1 && sku.periodDays == 30

/**
 * Always false, since tagsPrimary lacks the checked string, though Data.isLoaded() still runs
 * first.
 */
fun isDataReady(): Boolean = Data.isLoaded() && hasPrimaryHuaweiTrial()

fun isListedChannel(): Boolean = arrayOf("wenXinSaoMiaoWang", "aiShiHua").contains("woAiHuaCao")

/**
 * A null manufacturer counts as empty and gives false; case is ignored, so HUAWEI also matches.
 */
fun isHuaweiOrWiko(): Boolean {
    val manufacturer = Build.MANUFACTURER
    flowLog("Build.MANUFACTURER:$manufacturer")
    return (manufacturer ?: "").equals("huawei", true) || (manufacturer ?: "").equals("wiko", true)
}

fun getHomeTabDrawableArray(): Int = R.array.recognize_all_home_tab_drawable

fun getHomeTabTextArray(): Int = R.array.recognize_all_home_tab_txt

/**
 * index must be 0–3, as must type in getVipDrawable; other values throw IndexOutOfBoundsException
 * from the list lookup.
 */
fun getImageRecogTitle(index: Int): String {
    val array = listOf(
        R.string.title_image_recog_more_2,
        R.string.title_image_recog_more_1,
        R.string.image_recognition_title,
        R.string.vip_privilege_detail1
    )
    return appContext.resources.getString(array[index])
}

fun getVipDrawable(type: Int): Int {
    val drawables = listOf(
        R.drawable.pay_sdk_vip_plants,
        R.drawable.pay_sdk_vip_animal,
        R.drawable.pay_sdk_vip_recognize,
        R.drawable.pay_sdk_vip_1
    )
    return drawables[type]
}

/**
 * For example, count 4 still leaves a try and count 5 does not; for a VIP user this is always
 * false.
 */
fun isTrialRemaining(): Boolean = TryCounter.count < 5 && !PaySdk.isVip()

/**
 * Maps v = 0, 1, 2, 3 to 2, 0, 1, 3.
 */
fun getTabOrder(v: Int): Int {
    val order = listOf(2, 0, 1, 3)
    return order[v]
}

fun Context.hasRecognizeTab(type: String): Boolean {
    return resources.getStringArray(R.array.recognize_all_tab2_config).contains(type)
}

fun recordTry(tag: String) {
    // 记录尝试操作
    if (isTrialMode()) {
        flowLog(tag + " add try count")
        TrialStore.recordTry(tag)
        // Only the wz tag's count decides the event, whatever tag was just recorded.
        if (!isTrialAllowed("wz")){
            post(TrialEvent.TRIAL_CHANGED)
        }
    } else {
        // Count 4 becomes 5, isTrialRemaining turns false and TRIAL_CHANGED is posted; every later
        // call posts again as the count keeps rising.
        TryCounter.count++
        flowLog("trycount:${TryCounter.count}")
        if (!isTrialRemaining()){
            post(TrialEvent.TRIAL_CHANGED)
        }
    }
}

// 检查特定标签是否允许试用
fun isTrialAllowed(tag: String): Boolean {
    // Trial mode needs the tag in allowedTrialTags, fewer than 15 TrialStore tries and no VIP.
    // Otherwise the tag must be one of the two resource trial tags, with global tries left.
    if (isTrialMode()) {
        logWithTag("Trial", tag + " tried " + TrialStore.getTryCount(tag) + " times")
        return allowedTrialTags.contains(tag)
                && TrialStore.getTryCount(tag) < 15
                && !PaySdk.isVip()
    } else {
        logWithTag("Trial", "contain tag:${tag in getTrialTags()}")
        return getTrialTags().contains(tag) && isTrialRemaining()
    }
}
