/*
 * Checks that the ARCore availability check returns a value under Robolectric. It also checks that
 * ItemCategories gives 17 distinct codes whose title resources resolve to 17 distinct non-blank
 * strings, starting with js_gg and 钢管.
 */
package app.ui.binding

import com.tools.app.appContext
import com.tools.app.common.checkArCoreAvailability
import com.tools.app.factory.ItemCategories
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BindingsArCountTest {

    @Test
    fun arCoreCheckAnswers() {
        assertNotNull(checkArCoreAvailability())
    }

    @Test
    fun seventeenCountTypesWithTitles() {
        val codes = ItemCategories.getCodes()
        val titles = ItemCategories.getTitleResIds().map { appContext.getString(it) }
        // toSet exposes duplicates: 17 codes with a repeat would give a smaller set.
        assertEquals(17, codes.toSet().size)
        assertEquals(17, titles.toSet().size)
        assertEquals("js_gg" to "钢管", codes[0] to titles[0])
        assertTrue(titles.none { it.isBlank() })
    }
}
