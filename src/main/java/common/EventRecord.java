/*
 * A stored event row kept as a plain value: its id, its key, its timestamp and a map of extra
 * values.
 */
package common;

import java.util.Map;

/**
 * One stored event row.
 */
public class EventRecord {
    public final long id;
    public final String key;
    public final long timestamp;
    public final Map<String, Object> extraEvents;

    public EventRecord(long id, String key, long timestamp, Map<String, Object> extraEvents) {
        this.id = id;
        this.key = key;
        this.timestamp = timestamp;
        // The map is kept by reference, not copied, so later changes to the caller's map show up
        // here too.
        this.extraEvents = extraEvents;
    }
}
