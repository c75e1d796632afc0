/*
 * Room entity for one saved document row, also Serializable so it can be passed whole. imgPath
 * holds a JSON array string of image paths that cover and imageArrayList parse again on each call.
 */
package com.tools.app.db

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.tools.app.common.toStringList
import org.json.JSONArray
import java.io.Serializable

@Entity
class Document : Serializable {
    /**
     * Stays null until inserted, when Room assigns the generated row id.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Long? = null
    var title: String = ""
    var path: String = ""
    var imgPath: String = ""
    var content: String = ""
    var type: String = ""
    var size: Long = 0
    var createTime: Long = 0
    var editTime: Long = 0

    /**
     * Not stored in the table, so every loaded row starts unchecked.
     */
    @Ignore
    var checked = false

    var savedPdfPath = ""
    var savedWordPath = ""

    fun cover(): String {
        // Throws JSONException when imgPath is not a JSON array or the array is empty.
        return JSONArray(imgPath).get(0).toString()
    }

    fun imageArrayList(): ArrayList<String> {
        return JSONArray(imgPath).toStringList()
    }

    override fun toString(): String {
        return "Document(id=$id, title=$title,imgPath=$imgPath size=$size, path=$path, type=$type, createTime=$createTime, editTime=$editTime,\n content:$content)"
    }
}
