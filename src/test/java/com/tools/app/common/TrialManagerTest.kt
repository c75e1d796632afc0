/*
 * Tests the trial counter. Each recordTry on an allowed tag counts toward a global limit, and the
 * fifth posts TrialEvent.TRIAL_CHANGED through the flow bus and turns trials off. The count must
 * reach trial.xml on disk. VIP status, or a tag not in getTrialTags, also refuses a trial.
 * tearDown clears VIP so it cannot leak into other tests.
 */
package com.tools.app.common

import android.content.SharedPreferences
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.tools.app.appContext
import com.tools.app.flowbus.observe
import com.tools.pay.PaySdk
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class TrialManagerTest {

    @After
    fun tearDown() = PaySdk.setVipForTest(false)

    @Test
    fun fifthTryPostsTrialChangedAndTheCountSurvivesARestart() {
        // An owner held in RESUMED, so observe delivers events without an activity.
        val owner = object : LifecycleOwner {
            override val lifecycle = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
        }
        var changed = 0
        owner.observe(TrialEvent.TRIAL_CHANGED) { changed++ }
        shadowOf(Looper.getMainLooper()).idle()
        val tag = getTrialTags()[0]
        repeat(5) { i ->
            assertTrue(isTrialAllowed(tag))
            recordTry(tag)
            shadowOf(Looper.getMainLooper()).idle()
            // Only the fifth try, i = 4, fires the event.
            assertEquals(if (i < 4) 0 else 1, changed)
        }
        assertFalse(isTrialAllowed(tag))

        // A new process reads the preferences file from disk afresh.
        val fresh = Class.forName("android.app.SharedPreferencesImpl")
            .getDeclaredConstructor(File::class.java, Int::class.javaPrimitiveType)
            .apply { isAccessible = true }
            .newInstance(File(appContext.dataDir, "shared_prefs/trial.xml"), 0) as SharedPreferences
        assertEquals(5, fresh.getInt("global_try_count", 0))
    }

    @Test
    fun vipTurnsTrialsOffAndAnUnlistedTagIsRefused() {
        val tag = getTrialTags()[1]
        assertTrue(isTrialAllowed(tag))
        assertFalse(isTrialAllowed("wz"))
        PaySdk.setVipForTest(true)
        assertFalse(isTrialAllowed(tag))
    }
}
