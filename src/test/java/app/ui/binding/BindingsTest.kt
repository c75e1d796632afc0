/*
 * Inflates each view binding class detached from any parent and checks that every bound view
 * carries the expected id, including ids declared in library R classes. A second test removes a
 * required view from an inflated activity_me layout. It checks that MeBinding.bind then fails with
 * a NullPointerException naming that resource id.
 */
package app.ui.binding

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bjhytc.love.plants.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BindingsTest {
    /**
     * Shared inflater. p is a null parent, so every inflate call with attachToParent false returns
     * an unattached root.
     */
    private val i = LayoutInflater.from(RuntimeEnvironment.getApplication())
    private val p: ViewGroup? = null

    @Test
    fun everyBindingInflatesItsLayout() {
        val ocr = OcrBinding.inflate(i, p, false)
        val doc = FragmentDocumentBinding.inflate(i, p, false)
        val count = CountResultBinding.inflate(i, p, false)
        // bound view -> id it must carry (ids of com.mobile.auth.R / androidx.media.R included)
        val views = mapOf(
            ocr.zoomBinding.root to R.id.zoom,
            doc.rootDir.root to R.id.root_dir,
            ArBinding.inflate(i, p, false).add to com.mobile.auth.R.id.add,
            ChooseCountTypeBinding.inflate(i, p, false).titleBar to R.id.title_bar,
            count.image to com.mobile.auth.R.id.image,
            count.bottomBar.word to R.id.action_word,
            doc.line3 to androidx.media.R.id.line3,
            GeneralResultBinding.inflate(i, p, false).imagePager to R.id.image_pager,
            GuideBinding.inflate(i, p, false).viewPager to R.id.viewpager,
            HandwritingRemoveResultBinding.inflate(i, p, false).resultContent to R.id.result_content,
            HomeMoreTitleItemBinding.inflate(i, p, false).title to androidx.media.R.id.title,
            HomeSkinFragmentBinding.inflate(i, p, false).fragmentContainer to R.id.fragment_container,
            ItemHomeImageRecognitionBinding.inflate(i, p, false).cardImage to R.id.ocr_card_img,
            LayoutImagePagerItemBinding.inflate(i, p, false).photoView to R.id.image,
            MeBinding.inflate(i, p, false).topBar to R.id.top_bar,
            OcrTextResultContentBinding.inflate(i, p, false).recyclerView to R.id.recycler_view,
            OcrTextResultFooterBinding.inflate(i, p, false).exportExpand to R.id.export_expand,
            SavedActivityBinding.inflate(i, p, false).image to com.mobile.auth.R.id.image,
            ocr.multiImageThumb to R.id.multi_image_thumb,
        )
        // Stops at the first view whose id differs, checked in the map's insertion order.
        views.forEach { (view, id) -> assertEquals(id, view.id) }
    }

    @Test
    fun bindNamesTheMissingView() {
        val me = i.inflate(R.layout.activity_me, p) as ViewGroup
        // Taking top_bar out before bind makes the required-view lookup fail.
        me.removeView(me.findViewById(R.id.top_bar))
        val e = runCatching { MeBinding.bind(me) }.exceptionOrNull()!!
        assertTrue(e is NullPointerException)
        // The message must give the id in full package:id/name form, not as a number.
        assertEquals("Missing required view with ID: com.bjhytc.love.plants:id/top_bar", e.message)
    }
}
