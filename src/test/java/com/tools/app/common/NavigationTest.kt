/*
 * Checks the home navigation: the start helpers and the extras they put on each intent, and the
 * mapping of createFragment and getHomeTabs onto four pages. It also checks what MainIVActivity
 * shows on launch, including how the type extra chooses the opening page. Started intents are read
 * back from the shadow activity without launching them.
 */
package com.tools.app.common

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.bjhytc.love.plants.R
import com.tools.app.db.Document
import com.tools.app.ui.CaptureResultSkinIVActivity
import com.tools.app.ui.DocumentFragment
import com.tools.app.ui.GeneralResultActivity
import com.tools.app.ui.MainIVActivity
import com.tools.app.ui.MeFragment
import com.tools.app.ui.OcrAllFragment
import com.tools.app.ui.TextRecogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NavigationTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun helpersStartTheSkinScreensWithTheirExtras() {
        val home = Robolectric.buildActivity(MainIVActivity::class.java).setup().get()
        // startMain relaunches MainIVActivity itself, with type selecting the page.
        home.startMain("OCR")
        val main = shadowOf(home).nextStartedActivity
        assertEquals(MainIVActivity::class.java.name, main.component!!.className)
        assertEquals("OCR", main.getStringExtra("type"))

        // Besides the given paths and type, the helper must add fromGallery false, source auto and
        // target zh.
        home.startCaptureResult(arrayListOf("/p/1.jpg"), "ocr")
        val capture = shadowOf(home).nextStartedActivity
        assertEquals(CaptureResultSkinIVActivity::class.java.name, capture.component!!.className)
        assertEquals(arrayListOf("/p/1.jpg"), capture.getStringArrayListExtra("uri"))
        assertEquals("ocr", capture.getStringExtra("type"))
        assertFalse(capture.getBooleanExtra("fromGallery", true))
        assertEquals("auto", capture.getStringExtra("src"))
        assertEquals("zh", capture.getStringExtra("dst"))

        // The Document travels as a Serializable extra named doc.
        home.startGeneralResult(Document().apply { title = "scan" }, true)
        val general = shadowOf(home).nextStartedActivity
        assertEquals(GeneralResultActivity::class.java.name, general.component!!.className)
        assertEquals("scan", (general.getSerializableExtra("doc") as Document).title)
        assertTrue(general.getBooleanExtra("photo", false))
    }

    @Test
    fun createFragmentGivesTheFourDefaultPagesOnly() {
        // Positions 0 to 3 map in tab order, and getHomeTabs(false) lists the same four indices.
        assertEquals(listOf(OcrAllFragment::class, TextRecogFragment::class, DocumentFragment::class, MeFragment::class),
            (0..3).map { createFragment(it)::class })
        assertEquals(listOf(0, 1, 2, 3), getHomeTabs(false))
        // A position past the last page must throw IllegalArgumentException. The AssertionError is
        // not caught, so a silent return fails the test.
        try {
            createFragment(4)
            throw AssertionError("position 4 must throw")
        } catch (expected: IllegalArgumentException) {
        }
    }

    @Test
    fun launcherOpensOnItsFourPages() {
        val launch = Intent(app, MainIVActivity::class.java)
        val activity = Robolectric.buildActivity(MainIVActivity::class.java, launch).setup().get()
        // Idles so the pager's adapter attaches and the first fragment is committed.
        shadowOf(Looper.getMainLooper()).idle()
        val pager = activity.findViewById<ViewPager2>(R.id.main_pager)
        assertEquals(4, pager.adapter!!.itemCount)
        assertEquals(0, pager.currentItem)
        assertTrue(activity.supportFragmentManager.fragments.any { it is OcrAllFragment })
        val labels = activity.resources.getStringArray(R.array.recognize_all_home_tab_txt).toList()
        val tabs = activity.findViewById<android.view.ViewGroup>(R.id.main_tabs)
        // The tab texts must equal the string array in order, one TextView per child.
        assertEquals(labels, (0 until 4).map { (tabs.getChildAt(it) as TextView).text.toString() })

        // type ME opens on the last page, index 3.
        val me = Robolectric.buildActivity(MainIVActivity::class.java, launch.putExtra("type", "ME")).setup().get()
        assertEquals(3, me.findViewById<ViewPager2>(R.id.main_pager).currentItem)
    }
}
