/*
 * Gson-mapped result of hospital invoice recognition, where each field is a recognized name and
 * word pair. toDisplayLines turns it into text lines. It lists the fixed fields first, in a set
 * order with Chinese labels, then every cost category entry and every cost detail entry in
 * name:word form. fieldLabels and the field array in toDisplayLines are matched by index, so both
 * must keep the same order and length, currently twenty.
 */
package app.ocr

import android.text.TextUtils
import com.google.gson.annotations.SerializedName

/**
 * 住院发票信息
 */
class MedicalInvoice {
    /**
     * Each field stays null when its key is absent from the JSON, and toDisplayLines then skips
     * it.
     */
    @SerializedName("BusinessNum")
    private var businessNum: InvoiceItem? = null

    @SerializedName("InvoiceNum")
    private var invoiceNum: InvoiceItem? = null

    @SerializedName("HospitalNum")
    private var hospitalNum: InvoiceItem? = null

    @SerializedName("HospitalName")
    private var hospitalName: InvoiceItem? = null

    @SerializedName("RecordNum")
    private var recordNum: InvoiceItem? = null

    @SerializedName("HospitalDay")
    private var hospitalDay: InvoiceItem? = null

    @SerializedName("Name")
    private var patientName: InvoiceItem? = null

    @SerializedName("Sex")
    private var sex: InvoiceItem? = null

    @SerializedName("HospitalType")
    private var hospitalType: InvoiceItem? = null

    @SerializedName("SocialSecurityNum")
    private var socialSecurityNum: InvoiceItem? = null

    @SerializedName("InsuranceType")
    private var insuranceType: InvoiceItem? = null

    @SerializedName("ChargingUnit")
    private var chargingUnit: InvoiceItem? = null

    @SerializedName("Payee")
    private var payee: InvoiceItem? = null

    @SerializedName("Date")
    private var date: InvoiceItem? = null

    @SerializedName("AmountInWords")
    private var amountInWords: InvoiceItem? = null

    /**
     * Gson reads only this exact key spelling, which differs from the property name.
     */
    @SerializedName("AmountInFiguers")
    private var amountInFigures: InvoiceItem? = null

    @SerializedName("InsurancePayment")
    private var insurancePayment: InvoiceItem? = null

    @SerializedName("PersonalPayment")
    private var personalPayment: InvoiceItem? = null

    @SerializedName("TotalAmount")
    private var totalAmount: InvoiceItem? = null

    @SerializedName("PatientID")
    private var patientId: InvoiceItem? = null

    /**
     * A list of rows of items; toDisplayLines flattens the rows into one line per item.
     */
    @SerializedName("CostCategories")
    private var costCategories: List<List<InvoiceItem>>? = null

    @SerializedName("CostDetail")
    private var costDetail: List<List<InvoiceItem>>? = null

    /**
     * Both parts default to empty strings, so an item missing a key still prints without null.
     */
    class InvoiceItem {
        @SerializedName("word_name")
        private var wordName = ""

        @SerializedName("word")
        var word = ""
            private set

        override fun toString(): String {
            // Used for cost lines, for example "name:value" with no space, unlike the labelled
            // field lines.
            return "$wordName:$word"
        }
    }

    /**
     * Entry i labels fields[i] in toDisplayLines; for example, index 1 pairs 总金额 with totalAmount.
     */
    private val fieldLabels = listOf(
        "病人ID", "总金额", "业务流水号", "发票号码", "住院号", "医院名称", "病例号",
        "住院天数", "姓名", "性别", "医疗机构类型", "社保卡号", "医保类型",
        "收款单位", "收款人", "开票日期", "大写合计金额", "小写合计金额", "医保统筹支付", "个人账户支付"
    )

    fun toDisplayLines(): ArrayList<String> {
        // The array is rebuilt on each call, so it reflects the current field values.
        val fields = arrayOf(
            patientId, totalAmount, businessNum, invoiceNum, hospitalNum, hospitalName, recordNum,
            hospitalDay, patientName, sex, hospitalType, socialSecurityNum, insuranceType,
            chargingUnit, payee, date, amountInWords, amountInFigures, insurancePayment, personalPayment
        )
        val result = ArrayList<String>()
        fields.forEachIndexed { index, item ->
            if (item != null && !TextUtils.isEmpty(item.word)) {
                result.add("${fieldLabels[index]}: ${item.word}")
            }
        }
        // Cost lines follow the labelled fields, with categories before details; a null or empty
        // list adds nothing.
        if (!costCategories.isNullOrEmpty()) {
            costCategories!!.forEach { row -> row.forEach { result.add(it.toString()) } }
        }
        if (!costDetail.isNullOrEmpty()) {
            costDetail!!.forEach { row -> row.forEach { result.add(it.toString()) } }
        }
        return result
    }
}
