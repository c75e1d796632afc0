package com.tools.app.common

import com.tools.app.db.Document
import org.json.JSONArray
import java.io.File

object DocumentStore {
    /**
     * Fills what the row takes from its file before the insert: the size of the file at doc.path.
     */
    fun prepare(doc: Document) {
        doc.size = File(doc.path).length()
    }
}

/**
 * The array's items as strings, in order.
 */
fun JSONArray.toStringList(): ArrayList<String> {
    val list = ArrayList<String>()
    for (i in 0 until length()) {
        list.add(getString(i))
    }
    return list
}
