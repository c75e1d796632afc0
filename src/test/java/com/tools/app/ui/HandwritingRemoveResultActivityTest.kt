/*
 * Drives HandwritingRemoveResultActivity under Robolectric, opened as Launcher.start opens it,
 * against one local HTTP server that both tests share for removal, text reading and report posts.
 * Each test writes a photo into the cache, wraps it in a one-photo document and polls with
 * waitUntil, which keeps draining the main looper while the server's threads answer. The first
 * test follows a good removal through the shown bitmap, the report post, the stored row, the text,
 * the gallery copy, a second save, the leave dialog and a reopen. The second follows a failed
 * removal, then a retry that works.
 */
package com.tools.app.ui

import android.app.Activity
import android.app.AlertDialog
import android.content.ContentUris
import android.graphics.drawable.BitmapDrawable
import android.os.Looper.getMainLooper
import android.provider.MediaStore
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bjhytc.love.plants.R
import com.google.gson.Gson
import com.milavia.report.sdk.EventDatabase
import com.milavia.report.sdk.ReportUploader
import com.tools.app.common.TryCounter
import com.tools.app.startStandIn
import com.tools.app.stopStandIn
import com.tools.app.db.AppDatabase
import com.tools.app.db.Document
import com.tools.app.factory.OcrHandwritingRemoveModule
import org.json.JSONArray
import stub.StubServer
import org.junit.AfterClass
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.awt.BasicStroke
import java.awt.Color
import java.awt.Font
import java.awt.image.BufferedImage
import java.io.File
import java.time.Duration
import javax.imageio.ImageIO

/**
 * The result page from Launcher.start through the real module, against the stand-in OCR server.
 */
@RunWith(RobolectricTestRunner::class)
class HandwritingRemoveResultActivityTest {

    companion object {
        /**
         * One server for the whole class, so received() gathers posts from both tests; the first
         * test clears it before it checks for its event.
         */
        private lateinit var server: StubServer

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = startStandIn()
        }

        @JvmStatic
        @AfterClass
        fun stopServer() = server.stopStandIn()
    }

    private val app = RuntimeEnvironment.getApplication()

    /** The report SDK's statics outlive one test's application, as in ReportSdkTest. */
    @Before
    fun freshReportSdk() {
        EventDatabase.instance = null
        ReportUploader.requesting = false
    }

    /** A new document of the trial type whose one photo is the given file. */
    private fun document(photo: File) = Document().apply {
        title = "page"
        type = app.getString(R.string.trial_tag)
        // imgPath holds a JSON array of paths, here of one, such as ["…/cache/photo.png"].
        imgPath = JSONArray(listOf(photo.path)).toString()
    }

    /** A page of dark print with a blue pen stroke under it. */
    private val img by lazy {
        val img = BufferedImage(640, 220, BufferedImage.TYPE_INT_RGB)
        val g = img.createGraphics()
        g.color = Color.WHITE
        g.fillRect(0, 0, 640, 220)
        g.color = Color.BLACK
        g.font = Font(Font.SANS_SERIF, Font.BOLD, 48)
        g.drawString("HELLO WORLD", 40, 90)
        g.color = Color.BLUE
        g.stroke = BasicStroke(8f)
        // The line runs from (30,150) to (600,190), so at x = 315 it passes y = 150 + 40 × 285 /
        // 570 = 170, the pixel the first test samples; the 8-pixel pen keeps that pixel blue.
        g.drawLine(30, 150, 600, 190)
        img
    }

    /**
     * Always the same cache path, so each call overwrites the file a document may already point
     * to; the second test relies on this to mend its photo before the retry.
     */
    private fun photo() = File(app.cacheDir, "photo.png").also { ImageIO.write(img, "png", it) }

    /**
     * Drops alpha and splits a packed pixel into red, green and blue, e.g. 0xff0000ff gives [0, 0,
     * 255].
     */
    private fun Int.channels() = listOf(this shr 16 and 0xff, this shr 8 and 0xff, this and 0xff)

    private fun open(doc: Document): HandwritingRemoveResultActivity {
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        HandwritingRemoveResultActivity.Launcher.start(from, doc)
        // The intent that Launcher.start sent is taken from Robolectric's record of started
        // activities and used to build the real page.
        val intent = shadowOf(app).nextStartedActivity
        return Robolectric.buildActivity(HandwritingRemoveResultActivity::class.java, intent).setup().get()
    }

    private fun waitUntil(condition: () -> Boolean) {
        // Polls for at most 30 seconds; a condition already true returns at once, without
        // sleeping.
        val end = System.currentTimeMillis() + 30_000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            Thread.sleep(50)
            // The sleep lets the server's threads work, and idling runs whatever they posted to
            // the main thread, such as the view updates the condition checks.
            shadowOf(getMainLooper()).idle()
        }
    }

    @Test
    fun removesHandwritingTogglesSavesAndExits() {
        server.received().clear()
        val activity = open(document(photo()))
        val content = activity.findViewById<ConstraintLayout>(R.id.result_content)
        // The result content gets children only once the removal has answered.
        waitUntil { content.childCount > 0 }

        assertEquals("page", activity.findViewById<TextView>(R.id.edit_title).text.toString())
        assertEquals(1, TryCounter.count)
        // The pen stroke is white in the image that the page shows; the print stays dark.
        val shown = (activity.findViewById<ImageView>(R.id.result_image).drawable as BitmapDrawable).bitmap
        // Checks that the source pixel really is pure blue, so the whiteness check below proves
        // removal and not a sample that missed the line.
        assertEquals(0x0000ff, img.getRGB(315, 170) and 0xffffff)
        // The server returns JPEG, so white is tested as every channel above 230, leaving room for
        // compression noise.
        assertTrue(shown.getPixel(315, 170).channels().all { it > 230 })
        // The first x in 2 until 600 where five neighbouring pixels of row 75 are all darker than
        // 30 lies inside a letter stroke, away from edges that JPEG blurs; none found would throw.
        val print = (2 until 600).first { x -> (-2..2).all { img.getRGB(x + it, 75).channels().all { c -> c < 30 } } }
        assertTrue(shown.getPixel(print, 75).channels().all { it < 100 })
        // The page's event reaches the report server that the app is configured with.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1))
        waitUntil { server.received().any { "\"key\":\"pzfy\"" in it } }
        val doc = activity.document!!
        // The document's content is JSON whose path names the processed image; the gallery and
        // save checks below compare against it.
        val path = Gson().fromJson(doc.content, OcrHandwritingRemoveModule.Content::class.java).path!!
        assertEquals(doc.content, AppDatabase.instance.documentDao().get("")!!.content)

        val convert = activity.findViewById<TextView>(R.id.action_convert)
        convert.performClick()
        assertEquals(app.getString(R.string.result_operation_convert_to_image), convert.text.toString())
        assertEquals(R.drawable.ic_op_show_image, shadowOf(convert.compoundDrawables[1]).createdFromResId)
        val text = activity.findViewById<TextView>(R.id.result_text)
        // The text comes from the server's word reading of the image, so the check waits for it.
        waitUntil { text.text.contains("HELLO") }

        activity.findViewById<TextView>(R.id.action_translate).performClick()
        assertEquals(app.getString(R.string.save_success), ShadowToast.getTextOfLatestToast())
        val images = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        app.contentResolver.query(images, arrayOf(MediaStore.Images.Media._ID, MediaStore.Images.Media.DISPLAY_NAME), null, null, null)!!.use {
            assertTrue(it.moveToFirst())
            assertTrue(it.getString(1).contains("-HandwritingRemove-"))
            val saved = app.contentResolver.openInputStream(ContentUris.withAppendedId(images, it.getLong(0)))!!
            // The gallery copy must match the processed file byte for byte.
            assertArrayEquals(File(path).readBytes(), saved.use { s -> s.readBytes() })
        }

        // Save runs the removal again and keeps the one row up to date.
        activity.findViewById<TextView>(R.id.action_save).performClick()
        // A second removal writes a new path into the content, so the old path vanishing shows it
        // finished.
        waitUntil { !doc.content.contains(path) }
        assertEquals(doc.content, AppDatabase.instance.documentDao().get("")!!.content)

        activity.findViewById<ImageView>(R.id.back).performClick()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        // The confirm button of the leave dialog opens MainIVActivity with type "OCR" and finishes
        // the page.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(getMainLooper()).idle()
        val main = shadowOf(activity).nextStartedActivity
        assertEquals(MainIVActivity::class.java.name, main.component!!.className)
        assertEquals("OCR", main.getStringExtra("type"))
        assertTrue(activity.isFinishing)

        // The saved result shows at once, with no request.
        val again = open(doc)
        // Checked with no wait, so the saved content must be laid out during setup.
        assertEquals(1, again.findViewById<ConstraintLayout>(R.id.result_content).childCount)
    }

    @Test
    fun failedRemovalKeepsPageTurnsSavingOffAndSharesEndCleanly() {
        // Text, not an image, under the photo's name, so the removal fails.
        val notImage = File(app.cacheDir, "photo.png").apply { writeText("not an image") }
        val activity = open(document(notImage))
        val error = app.getString(R.string.recog_error_toast_common)
        waitUntil { ShadowToast.getTextOfLatestToast() == error }
        val content = activity.findViewById<ConstraintLayout>(R.id.result_content)
        assertEquals(0, content.childCount)

        // With no result, share and share-image end at once.
        activity.findViewById<TextView>(R.id.action_copy).performClick()
        activity.findViewById<TextView>(R.id.action_word).performClick()
        shadowOf(getMainLooper()).idle()
        assertFalse(activity.isFinishing)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)

        // ModelStateEvent turned saving off: a retry that works shows its result and adds no row.
        photo()
        activity.findViewById<TextView>(R.id.action_save).performClick()
        waitUntil { content.childCount > 0 }
        // A null id shows the retry inserted no row.
        assertNull(activity.document!!.id)
    }
}
