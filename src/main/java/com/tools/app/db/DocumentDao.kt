/*
 * Room data access for Document rows, with lookup by path, insert with replace, update and delete
 * calls. insertWithTimestamps wraps insert to prepare the row and set its times first.
 */
package com.tools.app.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.tools.app.common.DocumentStore

@Dao
interface DocumentDao {

    /**
     * Returns null when no row has this path.
     */
    @Query("select * from Document where path = :path")
    fun get(path: String): Document?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(doc: Document): Long

    @Update
    fun update(doc: Document): Int

    @Delete
    fun delete(doc: Document)

    @Query("delete from Document")
    fun deleteAll()

    /**
     * Both times get the current millis after DocumentStore.prepare runs. Because insert uses
     * REPLACE, a doc whose id already exists overwrites that row, and the returned row id is
     * written back to doc.
     */
    fun insertWithTimestamps(doc: Document) {
        DocumentStore.prepare(doc)
        doc.editTime = System.currentTimeMillis()
        doc.createTime = System.currentTimeMillis()
        doc.id = insert(doc)
    }
}
