/*
 * Keeps analytics events in a local SQLite database and returns them in batches for upload.
 * getInstance creates one shared helper on first use. Every operation first calls openDatabase,
 * which caches the writable handle in a field that all callers share. Inserts and deletes run
 * inside a transaction that is ended in a finally block. Failures are caught rather than thrown,
 * so callers see a null handle, an empty or partial list, an unchanged table or a callback result
 * of 0.
 */
package com.milavia.report.sdk;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

import common.EventRecord;
import common.JsonUtil;
import common.ResultCallback;

public class EventDatabase extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "fun_report_sdk_v4.db";
    private static final int DATABASE_VERSION = 1;
    /**
     * Volatile so the unsynchronized first check in getInstance sees a fully constructed helper.
     */
    public static volatile EventDatabase instance;
    /**
     * Counts calls to openDatabase; only the value 1, on the very first call, forces a fresh
     * getWritableDatabase.
     */
    public final AtomicInteger openCount = new AtomicInteger(0);
    public SQLiteDatabase database;

    public EventDatabase(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Double-checked locking: the lock makes sure two racing first callers still create only one
     * helper, and the context from that first call is the one kept.
     */
    public static EventDatabase getInstance(Context context) {
        if (null == instance) {
            synchronized (EventDatabase.class) {
                if (null == instance) {
                    instance = new EventDatabase(context);
                }
            }
        }
        return instance;
    }

    @Nullable
    public final SQLiteDatabase openDatabase() {
        try {
            // Opens on the first call or whenever the cached handle is null, for example after an
            // earlier failure. Otherwise it reuses the handle: the second call sees a count of 2
            // and a non-null field.
            if (1 == openCount.incrementAndGet() || database == null) {
                database = getWritableDatabase();
            }
        } catch (Exception e) {
            // Clearing the cache makes the next call try to open again instead of returning a
            // stale handle.
            database = null;
            e.printStackTrace();
        }
        return database;
    }

    public final void deleteEvents(String table, List<Long> ids) {
        SQLiteDatabase db = openDatabase();
        if (db == null) {
            return;
        }
        try {
            // If any delete throws, setTransactionSuccessful is skipped and endTransaction rolls
            // back the whole batch. Ids that are no longer present delete nothing, and an empty
            // list commits an empty transaction.
            db.beginTransaction();
            // 按 _id 批量删除事件
            for (long id : ids) {
                db.delete(table, "_id = ?", new String[]{String.valueOf(id)});
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                // Must run even after a failure so the connection leaves the transaction; its own
                // exceptions are swallowed.
                db.endTransaction();
            } catch (Exception ignore) {
            }
        }
    }

    /**
     * limit is the SQL LIMIT text, so "20" returns at most 20 rows. No ordering is requested, so
     * the rows come in whatever order SQLite yields.
     */
    public final List<EventRecord> queryEvents(String table, String limit) {
        List<EventRecord> records = new ArrayList<>();
        SQLiteDatabase db = openDatabase();
        if (db == null) {
            return records;
        }
        try (Cursor cursor = db.query(table, null, null, null, null, null, null, limit)) {
            // An empty table returns the empty list without entering the loop.
            if (cursor == null || !cursor.moveToFirst()) return records;
            do {
                long id = cursor.getLong(cursor.getColumnIndex("_id"));
                String key = cursor.getString(cursor.getColumnIndex("event_key"));
                long eventTimestamp = cursor.getLong(cursor.getColumnIndex("event_timestamp"));
                String extraEvents = cursor.getString(cursor.getColumnIndex("event_extra_events"));
                // Null or empty extras text yields a record with null extras; any other text is
                // parsed as a JSON object into a map.
                boolean isValidString = !TextUtils.isEmpty(extraEvents);
                EventRecord record = !isValidString ? new EventRecord(id, key, eventTimestamp, null) :
                        new EventRecord(id, key, eventTimestamp, JsonUtil.toMap(new JSONObject(extraEvents)));

                records.add(record);

            } while (cursor.moveToNext());
        } catch (Exception ignore) {
        }
        // Also reached after any exception while reading or parsing, in which case the list holds
        // only the rows parsed before it.
        return records;
    }

    /**
     * Extras are stored as a single JSON text, and null extras leave the column NULL. The callback
     * gets 1 when the row is stored, and 0 when the database can't be opened or the insert fails.
     */
    public final void insertEvent(String table, String key, long timestamp, Map<String, Object> extraEvents, @NonNull ResultCallback<Integer> callback) {
        SQLiteDatabase db = openDatabase();
        if (db == null) {
            callback.onResult(0);
            return;
        }
        try {
            db.beginTransaction();

            ContentValues values = new ContentValues();
            values.put("event_key", key);
            values.put("event_timestamp", timestamp);

            if (extraEvents != null)
                values.put("event_extra_events", (new JSONObject(extraEvents)).toString());

            // insert reports failures such as a NOT NULL violation by returning -1 instead of
            // throwing, so a null key ends up as a result of 0 here.
            long rowId = db.insert(table, null, values);
            db.setTransactionSuccessful();
            // The callback runs before endTransaction, while this thread still holds the open
            // transaction.
            callback.onResult(rowId == -1 ? 0 : 1);

        } catch (Exception e) {
            e.printStackTrace();
            callback.onResult(0);
        } finally {
            try {
                db.endTransaction();
            } catch (Exception ignore) {
            }
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // report_event and behavior_event have identical columns; applog_event keeps only an id
        // and the extras text. AUTOINCREMENT stops deleted ids from being reused.
        String createReportEventTableSQL = "CREATE TABLE report_event (_id INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "event_key TEXT NOT NULL " + ",event_extra_events TEXT " + ",event_timestamp LONG)";
        db.execSQL(createReportEventTableSQL);

        String createBehaviorEventTableSQL = "CREATE TABLE behavior_event (_id INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "event_key TEXT NOT NULL " + ",event_extra_events TEXT " + ",event_timestamp LONG)";
        db.execSQL(createBehaviorEventTableSQL);

        String createAppLogEventTableSQL = "CREATE TABLE applog_event (_id INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "event_extra_events TEXT " + ")";

        db.execSQL(createAppLogEventTableSQL);
    }

    /**
     * With the version fixed at 1 this is not called; raising DATABASE_VERSION keeps the old
     * tables unchanged.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

}
