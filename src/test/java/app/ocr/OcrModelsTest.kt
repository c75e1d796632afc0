/*
 * Checks how Gson-parsed OCR models become display entries: toDetailMap for currency, landmark and
 * wine, and toDisplayLines for a medical invoice. Each case parses a JSON literal and compares
 * ordered strings, so both the label order and which empty or null fields drop out are pinned.
 */
package app.ocr

import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OcrModelsTest {

    private val gson = Gson()

    /**
     * Flattens the map to key=value strings so that assertEquals also checks the entry order.
     */
    private fun DetailProvider.pairs() = toDetailMap().entries.map { "${it.key}=${it.value}" }

    @Test
    fun currency_keepsOrderAndLeavesOutEmpty() {
        val info = gson.fromJson(
            """{"currencyName":"美元","currencyDenomination":"100","currencyCode":"","year":null}""",
            CurrencyInfo::class.java)
        // The empty currencyCode and the null year are both absent, so only two entries remain.
        assertEquals(listOf("货币名称=美元", "面值=100"), info.pairs())
    }

    @Test
    fun landmark_placeholderWhenEmpty() {
        // An empty object still yields the landmark entry, filled with 无法识别 instead of being
        // dropped.
        assertEquals(listOf("地标名称=无法识别"), gson.fromJson("{}", LandmarkInfo::class.java).pairs())
        assertEquals(listOf("地标名称=塔"), gson.fromJson("""{"landmark":"塔"}""", LandmarkInfo::class.java).pairs())
    }

    @Test
    fun wine_chineseFieldsOnlyEmptyLeftOut() {
        val info = gson.fromJson(
            """{"description":"干","wineNameEn":"W","wineNameCn":"酒","countryCn":"","regionCn":"区",
               "classifyBySugar":"干型"}""", WineInfo::class.java)
        // Only the Chinese-named fields appear: wineNameEn "W" is absent even though it is set,
        // and the empty countryCn is left out. A default WineInfo gives an empty map.
        assertEquals(listOf("名称=酒", "产区=区", "糖分类型=干型", "酒品描述=干"), info.pairs())
        assertEquals(0, WineInfo().toDetailMap().size)
    }

    @Test
    fun medicalInvoice_labelOrderThenCostCells() {
        val invoice = gson.fromJson(
            """{"Name":{"word":"张三"},"TotalAmount":{"word":"9.00"},"Sex":{"word":""},"PatientID":{"word":"P1"},
               "AmountInFiguers":{"word":"9"},
               "CostCategories":[[{"word_name":"西药","word":"5"},{"word_name":"检查","word":"4"}]],
               "CostDetail":[[{"word_name":"项目","word":"A"}]]}""", MedicalInvoice::class.java)
        // The labelled fields come first in this order, and the empty Sex is dropped. Then each
        // cell follows as word_name:word, CostCategories before CostDetail.
        assertEquals(
            listOf("病人ID: P1", "总金额: 9.00", "姓名: 张三", "小写合计金额: 9", "西药:5", "检查:4", "项目:A"),
            invoice.toDisplayLines())
    }
}
