/*
 * Boots the launcher activity against a StubServer that is started before the application exists.
 * When start.image names a photo, it drives the handwriting-removal page through loading, convert
 * and save, then lists the report event keys the StubServer collected. Results come back on other
 * threads, so waitFor alternates real sleeps with idling the main looper. shown gathers the
 * visible texts for the printed traces.
 */
package com.tools.app

import android.app.Activity
import android.content.Intent
import android.os.Looper.getMainLooper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.bjhytc.love.plants.R
import com.tools.app.db.Document
import com.tools.app.ui.HandwritingRemoveResultActivity
import com.tools.app.ui.MainIVActivity
import stub.StubServer
import org.json.JSONArray
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/**
 * The app's start, as the README runs it: the stand-in server, then the launcher activity that
 * the manifest names, and what it shows. With -Dstart.image=PHOTO it also opens the
 * handwriting-removal page on that photo, toggles it, saves the image and prints the events that
 * the report stand-in received.
 */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    companion object {
        private lateinit var server: StubServer

        /** Before the application is created, which reads the settings. */
        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = startStandIn()
        }

        @JvmStatic
        @AfterClass
        fun stopServer() = server.stopStandIn()
    }

    @Test
    fun launcherStarts() {
        val app = RuntimeEnvironment.getApplication()
        // The launch intent comes from the manifest's launcher entry; the assertion below pins
        // which class that is.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val page = Class.forName(launch.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(page, launch).setup().get()
        // Idles so that posted startup work runs before the visible texts are printed.
        shadowOf(getMainLooper()).idle()
        println("started ${page.name}: ${shown(activity.window.decorView)}")

        assertEquals(MainIVActivity::class.java, page)

        // Without the property, the test ends after the launcher check.
        val photo = System.getProperty("start.image") ?: return
        // imgPath holds a JSON array of absolute paths, here with one element. type is the trial
        // tag string.
        HandwritingRemoveResultActivity.start(activity, Document().apply {
            title = File(photo).name
            type = app.getString(R.string.trial_tag)
            imgPath = JSONArray(listOf(File(photo).absolutePath)).toString()
        })
        // start only requests the activity. Robolectric records the intent, and the test then
        // builds the activity from it by hand.
        val intent: Intent = shadowOf(app).nextStartedActivity
        val result = Robolectric.buildActivity(HandwritingRemoveResultActivity::class.java, intent).setup().get()
        // Done when the result image has a drawable or any toast has been shown, so a toast
        // instead of an image also ends the wait.
        waitFor("result") { result.findViewById<ImageView>(R.id.result_image)?.drawable != null || ShadowToast.getLatestToast() != null }
        println("handwriting page: ${shown(result.window.decorView)} content=${result.document!!.content}")
        result.findViewById<View>(R.id.action_convert).performClick()
        waitFor("text") { result.findViewById<TextView>(R.id.result_text)?.text?.isNotEmpty() == true }
        println("after convert: ${shown(result.window.decorView)}")
        result.findViewById<View>(R.id.action_translate).performClick()
        shadowOf(getMainLooper()).idle()
        println("after save: toast=${ShadowToast.getTextOfLatestToast()}")
        // The report SDK sends the stored events a second after the last one.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1))
        waitFor("report") { server.received().isNotEmpty() }
        // Each received body is a JSON array of events, and their key fields are flattened in
        // arrival order.
        val keys = server.received().flatMap { body -> JSONArray(body).let { a -> (0 until a.length()).map { a.getJSONObject(it).getString("key") } } }
        println("report received: $keys")
    }

    private fun waitFor(what: String, done: () -> Boolean) {
        // Sixty seconds of real time, for work that runs on other threads.
        val deadline = System.currentTimeMillis() + 60_000
        while (!done()) {
            if (System.currentTimeMillis() > deadline) fail("no $what after 60 s")
            Thread.sleep(100)
            shadowOf(getMainLooper()).idle()
        }
    }

    /** The texts of the shown text views, in layout order. */
    private fun shown(view: View): List<String> = when {
        // A hidden view contributes nothing, whatever its descendants' own visibility.
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotEmpty() }
        view is ViewGroup -> (0 until view.childCount).flatMap { shown(view.getChildAt(it)) }
        else -> emptyList()
    }
}
