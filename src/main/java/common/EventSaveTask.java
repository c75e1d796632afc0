/*
 * Receives the result of storing one event and logs the key and extras when nothing was saved. The
 * database passed to the constructor is not kept.
 */
package common;

import com.milavia.report.sdk.EventDatabase;

import java.util.Map;

/**
 * Result of storing one event: logs an event the database could not keep.
 */
public class EventSaveTask implements ResultCallback<Integer> {
    public final String key;
    public final Map<String, Object> extraEvents;

    public EventSaveTask(EventDatabase database, String key, Map<String, Object> extraEvents) {
        this.key = key;
        this.extraEvents = extraEvents;
    }

    @Override
    public void onResult(Integer result) {
        // Both null and 0 count as failure. Any other value, a negative one included, is taken as
        // stored.
        if (result == null || result == 0) {
            Logger.log("save event failed: " + key + " " + extraEvents);
        }
    }
}
