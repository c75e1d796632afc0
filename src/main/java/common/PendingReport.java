/*
 * Registered as activity lifecycle callbacks, this class keeps the list of live activities and the
 * class of the one resumed last. The first activity created in the process flips the SDK's ready
 * flags and tells every InitListener once. A pendingTask set elsewhere waits until an activity
 * whose class appears in ReportSdk.config's pages is resumed, and then runs once.
 */
package common;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.milavia.report.sdk.ReportSdk;
import com.milavia.report.sdk.RetryLoader;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Tracks the app's pages: the top one, a task waiting for a configured page, and the listeners
 * told when the first page is created.
 */
public class PendingReport implements Application.ActivityLifecycleCallbacks {
    /**
     * Copy-on-write lists let callbacks add or remove entries while another loop is iterating
     * them.
     */
    public final List<InitListener> listeners = new CopyOnWriteArrayList<>();
    public final List<Activity> activities = new CopyOnWriteArrayList<>();
    public Class<?> topActivityClass;
    /** Runs once a configured page comes on top. */
    public Runnable pendingTask;

    public void finishActivities() {
        // The loop walks a snapshot of the list, so an activity removed by onActivityDestroyed
        // during the loop does not disturb it.
        for (Activity activity : activities) {
            activity.finish();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.add(activity);
        // Runs only for the first activity while ReportSdk.activityCreated is false. Listeners
        // added after that point are not called back from here.
        if (!ReportSdk.activityCreated) {
            ReportSdk.activityCreated = true;
            RetryLoader.canLoad = true;
            for (InitListener listener : listeners) {
                listener.onInit(true);
            }
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        topActivityClass = activity.getClass();
        Runnable task = pendingTask;
        // Nothing runs until a config exists and the resumed class is one of its pages. With a
        // config that lists no pages, the task waits forever.
        if (task != null && ReportSdk.config != null && ReportSdk.config.getPages().contains(topActivityClass)) {
            // The task is cleared before it runs, so it cannot run twice, and a task that sets a
            // new pendingTask keeps it.
            pendingTask = null;
            task.run();
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
