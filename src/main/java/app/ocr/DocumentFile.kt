/*
 * Wraps a file on disk together with its optional database Document row and keeps the two in step
 * when the file is renamed, moved or deleted. rename and moveIntoFolder each build a target path
 * and call moveTo, which renames the file on disk and then updates the row's title, path and edit
 * time. updatePathsAfterMove rewrites only the stored path after a parent folder has moved
 * elsewhere.
 */
package app.ocr

import android.text.TextUtils
import com.tools.app.db.AppDatabase
import com.tools.app.db.Document
import com.tools.app.utils.Logger
import java.io.File

class DocumentFile(
    val file: File,
    val document: Document? = null,
    var flag: Boolean = false
) {

    private fun moveTo(path: String): Boolean {
        // If the target is the current path, nothing is renamed on disk: only the edit time is
        // refreshed, and the call counts as success.
        if (TextUtils.equals(path, file.path)) {
            document?.let {
                it.editTime = System.currentTimeMillis()
                AppDatabase.instance.documentDao().update(it)
            }
            return true
        }

        val target = File(path)
        // An existing file at the target blocks the move, so nothing is overwritten.
        if (target.exists() && target.isFile) return false
        // When renameTo fails, the row is left unchanged and false is returned. Because file is a
        // val, after a successful move this object still holds the old path, and only document
        // carries the new one.
        if (file.renameTo(target)) {
            document?.let {
                it.title = target.name
                it.path = target.path
                it.editTime = System.currentTimeMillis()
                AppDatabase.instance.documentDao().update(it)
            }
            Logger.log("move to ${target.path}")
            return true
        }
        return false
    }

    fun delete() {
        // The row is removed whatever file.delete returns.
        file.delete()
        document?.let {
            AppDatabase.instance.documentDao().delete(it)
        }
    }

    fun updatePathsAfterMove(oldParent: File, newParent: File) {
        Logger.log("move from ${oldParent.path} to ${newParent.path}")
        document?.let {
            if (it.path.startsWith(oldParent.path)) {
                // For example, oldParent /a/b, newParent /c and a stored path /a/b/x.pdf give the
                // diff /x.pdf, so the new path is /c/x.pdf.
                val diff = it.path.substring(oldParent.path.length)
                Logger.log("append $diff")
                it.path = newParent.path + diff
                AppDatabase.instance.documentDao().update(it)
            }
        }
    }

    fun moveIntoFolder(path: String): Boolean {
        val dir = File(path)
        if (dir.exists() && dir.isDirectory) {
            // If the file is already in this folder, the call succeeds without touching the disk
            // or the row.
            if (path == file.parent) {
                Logger.log("same folder, return")
                return true
            }
            return moveTo(path + "/" + file.name)
        }
        return false
    }

    fun rename(fileName: String): Boolean {
        // The file stays in its current folder, and only the name changes.
        return moveTo(file.parent + "/" + fileName)
    }
}
