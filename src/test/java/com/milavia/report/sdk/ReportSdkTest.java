/*
 * Drives the report SDK under Robolectric with a MockWebServer as its backend. It covers event
 * logging and upload with retry, the app-action and upgrade replies, the RetryLoader back-off
 * table, ReportRequest failures and BehaviorReporter batching. setUp clears the SDK's static flags
 * and database instance and points ReportConfig at the mock server. Work runs on background
 * threads and posts back to the main looper, so tests advance virtual time on the shadow main
 * looper and poll with await.
 */
package com.milavia.report.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Looper;
import android.os.SystemClock;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

import analytics.Analytics;
import common.EventRecord;
import common.EventStore;
import common.ReportConfig;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import p1.OaidHelper;

@RunWith(RobolectricTestRunner.class)
public class ReportSdkTest {
    /**
     * JUnit makes a new instance per test, so each test gets its own server and port.
     */
    private final MockWebServer server = new MockWebServer();
    private Application app;

    @Before
    public void setUp() throws Exception {
        server.start();
        app = RuntimeEnvironment.getApplication();
        // ReportSdk.init ran in App.onCreate; the SDK's statics outlive one test's application.
        EventDatabase.instance = null;
        ReportUploader.requesting = false;
        ReportSdk.activityCreated = false;
        RetryLoader.canLoad = false;
        // Drops the trailing slash from the server root so the SDK can append paths such as
        // /adtrack. Activity.class is the configured page that the type 3 test waits on.
        ReportSdk.config = new ReportConfig(server.url("").toString().replaceAll("/$", ""), Activity.class);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void loggedEventIsKeptOn500_thenUploadedAndDeletedOn200() throws Exception {
        // The first upload gets 500 and the retry gets a success body; replies are served in
        // request order.
        server.enqueue(new MockResponse().setResponseCode(500));
        server.enqueue(new MockResponse().setBody("{\"ret\":200}"));
        // The counter map holds p1 {a:2, b:1} and p2 {a:4}. The body must carry ad_s_count 7,
        // which is 2 + 1 + 4, the sum over every page and key.
        EventStore.getPreferences().edit().putString("key_ad_show_counter_map", "{\"p1\":{\"a\":2,\"b\":1},\"p2\":{\"a\":4}}").commit();
        Analytics.log("pzfy");
        // Advances virtual time one second so the delayed upload runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        RecordedRequest sent = server.takeRequest(10, TimeUnit.SECONDS);
        assertTrue(sent.getPath().startsWith("/adtrack?"));
        String body = sent.getBody().readUtf8();
        assertTrue(body.contains("\"key\":\"pzfy\"") && body.contains("\"ad_s_count\":7"));
        // After the 500 the requesting flag clears but the row stays, so exactly one report_event
        // is left for the retry.
        await(() -> !ReportUploader.requesting);
        assertEquals(1, rows().size());

        // The test expects the retry within thirty virtual seconds. Its 200 reply must lead to the
        // row being deleted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertTrue(server.takeRequest(10, TimeUnit.SECONDS).getBody().readUtf8().contains("pzfy"));
        await(() -> rows().isEmpty());
    }

    @Test
    public void type3OpensStatusPage_deferredUntilConfiguredPageIsOnTop() throws Exception {
        JSONObject reply = new JSONObject("{\"ret\":200,\"data\":{\"type\":3,\"content\":\"paused\"}}");
        new AppActionHandler().onSuccess(reply);
        // No activity exists yet, so the action is held instead of starting AppStatusActivity.
        assertNull(shadowOf(app).getNextStartedActivity());

        // Creating an Activity of the configured class releases the held action. A second reply
        // while that page is up starts the status page straight away.
        Robolectric.buildActivity(Activity.class).setup();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(AppStatusActivity.class.getName(), started.getComponent().getClassName());
        new AppActionHandler().onSuccess(reply);
        assertEquals(AppStatusActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // The status page built from the started intent must show the reply's content as the first
        // child of its content view.
        Activity page = Robolectric.buildActivity(AppStatusActivity.class, started).setup().get();
        ViewGroup content = page.findViewById(android.R.id.content);
        assertEquals("paused", ((TextView) content.getChildAt(0)).getText().toString());
    }

    @Test
    public void upgradeReplyDownloadsApk_verifiesSigner_opensUpgradePage() throws Exception {
        server.enqueue(new MockResponse().setBody("apk"));
        String url = server.url("/app.apk").toString();
        // The handler is expected to save the download as digest(url)_appvn_appvc.apk in the
        // external files dir; 2.0 and 2 come from the reply below.
        File apk = new File(app.getExternalFilesDir(null), OaidHelper.digest(url) + "_2.0_2.apk");
        Signature[] signer = {new Signature("0a0b")};
        PackageInfo archive = new PackageInfo();
        archive.packageName = app.getPackageName();
        archive.signatures = signer;
        // The archive and the installed package report the same signer, which is the case the
        // verifier accepts.
        shadowOf(app.getPackageManager()).setPackageArchiveInfo(apk.getPath(), archive);
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures = signer;

        new AppUpgradeResponseHandler(ApkVerifier.instance).onSuccess(new JSONObject().put("ret", 200)
                .put("data", new JSONObject().put("appvn", "2.0").put("appvc", 2).put("url", url).put("content", "fixes")));
        // Polls until the handler, working off the main thread, has started an activity.
        Intent started = await(() -> shadowOf(app).getNextStartedActivity());
        assertEquals(AppUpgradeActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(apk.getPath(), started.getStringExtra("apkPath"));
        assertEquals("fixes", started.getStringExtra("content"));
        assertTrue(apk.exists());
        // No .temp file with the same base name may remain beside the finished apk.
        assertFalse(new File(apk.getPath().replace(".apk", ".temp")).exists());
    }

    @Test
    public void retryLoaderBacksOffByItsTable_andStopsAt100() {
        TestLoader loader = new TestLoader();
        SharedPreferences prefs = EventStore.getPreferences();
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        main.idle();
        // Each pair is a stored failure count and the delay in ms the loader must schedule for it.
        // For example, a count of 5 must give 10000.
        int[][] steps = {{0, 1000}, {3, 3000}, {5, 10000}, {10, 15000}, {20, 60000}, {30, 120000}};
        for (int[] step : steps) {
            // The loader reads its count under key_event_count_ plus getEventKey, which is "test"
            // here.
            prefs.edit().putInt("key_event_count_test", step[0]).commit();
            loader.retryLoad(false);
            // The delay is the next scheduled time minus the current uptime, because the shadow
            // looper schedules on SystemClock uptime.
            assertEquals(step[1], main.getNextScheduledTaskTime().toMillis() - SystemClock.uptimeMillis());
            // Clears the pending task so the next step sees only its own schedule.
            loader.handler.removeCallbacksAndMessages(null);
        }
        prefs.edit().putInt("key_event_count_test", 100).commit();
        loader.retryLoad(false);
        // At a count of 100 nothing is scheduled, and an empty queue reports a next time of zero.
        assertEquals(Duration.ZERO, main.getNextScheduledTaskTime());
    }

    @Test
    public void retryLoaderRetriesAFailedLoadOnceTheFirstPageIsCreated() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(500));
        server.enqueue(new MockResponse().setBody("{\"ret\":200,\"data\":{}}"));
        TestLoader loader = new TestLoader();
        loader.scheduleLoad(0);
        shadowOf(Looper.getMainLooper()).idle();
        // The query's retryCount is the stored failure count, 0 on the first attempt.
        assertTrue(server.takeRequest(10, TimeUnit.SECONDS).getPath().startsWith("/load?retryCount=0"));
        // Idles one second per poll until the failed load has left a pendingTask waiting for a
        // page.
        await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return loader.pendingTask != null;
        });

        // Creating the first activity runs the pending retry, which is now sent with retryCount=1.
        Robolectric.buildActivity(Activity.class).setup();
        assertTrue(server.takeRequest(10, TimeUnit.SECONDS).getPath().startsWith("/load?retryCount=1"));
        await(() -> loader.parsed);
        // A load that succeeds clears the count, so the next start loads again from retryCount=0.
        assertEquals(0, EventStore.getEventCount("test"));
    }

    /** A reply that is not JSON fails with code 0, on the main thread. */
    @Test
    public void reportRequestFailsWithCode0OnAReplyThatIsNotJson() {
        server.enqueue(new MockResponse().setBody("not json"));
        List<String> results = new ArrayList<>();
        new ReportRequest(server.url("/r").toString(), new JSONObject(), new ReportRequest.Callback() {
            @Override
            public void onSuccess(JSONObject json) {
                results.add("success");
            }

            @Override
            public void onFailure(int code, String message) {
                // Records whether the callback ran on the main looper together with the code, so
                // one string checks both.
                results.add((Looper.myLooper() == Looper.getMainLooper()) + " " + code);
            }
        }).postAsync();
        await(() -> !results.isEmpty());
        // Exactly one callback fired, and it was onFailure.
        assertEquals(Arrays.asList("true 0"), results);
    }

    @Test
    public void behaviorEventsGoFiveAtATimeWithCommonParams_andAreDeletedOn200() throws Exception {
        // BehaviorReporter posts to its fixed https host: route only that host to the local server.
        if (System.getProperty("bb.port") == null) {
            URL https = new URL("https://localhost/");
            // Returning null for other protocols keeps the JDK defaults. For https, the host named
            // here is rewritten to plain http on localhost at bb.port. Any other host is opened
            // relative to the https URL made before the factory, so it reuses that URL's default
            // handler instead of calling back into this one.
            URL.setURLStreamHandlerFactory(p -> !"https".equals(p) ? null : new URLStreamHandler() {
                @Override
                protected URLConnection openConnection(URL u) throws IOException {
                    return "bb.report.example".equals(u.getHost())
                            ? new URL("http://localhost:" + System.getProperty("bb.port") + u.getFile()).openConnection()
                            : new URL(https, u.toExternalForm()).openConnection();
                }
            });
        }
        // The handler reads this property at connect time, so setting it here retargets a factory
        // installed by an earlier run.
        System.setProperty("bb.port", String.valueOf(server.getPort()));
        server.enqueue(new MockResponse().setBody("{\"ret\":200}"));
        server.enqueue(new MockResponse().setBody("{\"ret\":200}"));
        EventDatabase db = EventDatabase.getInstance(ReportSdk.context);
        List<Integer> inserted = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            // The callback is expected to get 1 for each of the seven rows.
            db.insertEvent("behavior_event", "b" + i, i, null, inserted::add);
        }
        assertEquals(Arrays.asList(1, 1, 1, 1, 1, 1, 1), inserted);
        BehaviorReporter.requesting = false;
        // Clears a flag an earlier flush may have left set, then sends one batch.
        BehaviorReporter.flushEvents();
        JSONArray sent = new JSONArray(server.takeRequest(10, TimeUnit.SECONDS).getBody().readUtf8());
        // Seven rows go out as a first batch of five, oldest first. Each carries the common fields
        // plat, app, ts and model.
        assertEquals(5, sent.length());
        for (int i = 0; i < 5; i++) {
            JSONObject e = sent.getJSONObject(i);
            assertEquals("b" + i, e.getString("eventId"));
            assertEquals("a", e.getString("plat"));
            assertEquals(app.getPackageName(), e.getString("app"));
            assertTrue(e.has("ts") && e.has("model"));
        }
        // The five acknowledged rows are deleted, leaving two.
        await(() -> db.queryEvents("behavior_event", "20").size() == 2);

        // With activityCreated set, scheduleFlush sends the remaining two rows. takeRequest blocks
        // until they arrive.
        ReportSdk.activityCreated = true;
        BehaviorReporter.scheduleFlush();
        assertEquals(2, new JSONArray(server.takeRequest(10, TimeUnit.SECONDS).getBody().readUtf8()).length());
        await(() -> db.queryEvents("behavior_event", "20").isEmpty());
    }

    private List<EventRecord> rows() {
        return EventDatabase.getInstance(ReportSdk.context).queryEvents("report_event", "20");
    }

    /** Idles the main looper until value gives non-null and not false. */
    private static <T> T await(Supplier<T> value) {
        // Ten seconds of wall-clock time, because the background threads and the mock server run
        // in real time. The main looper moves only when idled.
        long end = System.currentTimeMillis() + 10_000;
        T v;
        // Any result that is neither null nor false counts as done, so the Supplier can return an
        // Intent as well as a Boolean.
        while ((v = value.get()) == null || Boolean.FALSE.equals(v)) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Runs due main-looper tasks so that callbacks posted from background threads are
            // delivered between polls.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        return v;
    }

    /**
     * A minimal RetryLoader that is always enabled and keyed "test", so its failure count lives
     * under key_event_count_test. It loads from the mock server's /load and records in parsed that
     * a reply reached parseResponse.
     */
    private class TestLoader extends RetryLoader {
        boolean parsed;

        @Override
        public boolean isEnabled() {
            return true;
        }

        @Override
        public boolean parseResponse(JSONObject data) {
            parsed = true;
            return true;
        }

        @Override
        public String getEventKey() {
            return "test";
        }

        @Override
        public String getRequestUrl() {
            return server.url("/load").toString();
        }
    }
}
