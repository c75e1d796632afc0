/*
 * Robolectric tests of DocumentFile against the real database and a "docs" folder under the app's
 * files dir. Each test starts from an empty document table, so stored rows come only from the
 * stored helper. The helper writes a real file, inserts its row and reads it back by path. The
 * tests then check that rename, move and updatePathsAfterMove keep the file on disk and the stored
 * path in step. On a failed operation, both the file and the row must stay unchanged.
 */
package app.ocr

import com.tools.app.appContext
import com.tools.app.db.AppDatabase
import com.tools.app.db.Document
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class DocumentFileTest {
    /**
     * A getter, so every access fetches the DAO from the current AppDatabase.instance.
     */
    private val dao get() = AppDatabase.instance.documentDao()
    private lateinit var root: File

    @Before
    fun setUp() {
        // Only the table is cleared here, not the files under root, so each test creates the files
        // it relies on.
        dao.deleteAll()
        root = File(appContext.filesDir, "docs").apply { mkdirs() }
    }

    /** Writes a file under root, stores its row and returns the row as read back. */
    private fun stored(name: String, text: String = "pdf"): Document {
        // Parent folders are created first, so names with slashes, such as "a/b/c.pdf", create
        // nested folders.
        val file = File(root, name).apply { parentFile!!.mkdirs(); writeText(text) }
        dao.insertWithTimestamps(Document().apply {
            title = file.name
            path = file.path
            imgPath = """["p1.jpg","p2.jpg"]"""
        })
        // The row is read back by path, so later assertions see the stored values, including size
        // and timestamps.
        return dao.get(file.path)!!
    }

    @Test
    fun insertWithTimestampsFillsSizeFromTheFile() {
        val before = System.currentTimeMillis()
        val row = stored("a.pdf", "12345")
        // "12345" is 5 bytes, so the stored size has to come from the written file and not from
        // the row.
        assertEquals(5L, row.size)
        assertTrue(row.createTime >= before && row.editTime >= before)
        // The cover is the first entry of the stored JSON image list, and the full list keeps its
        // order.
        assertEquals("p1.jpg", row.cover())
        assertEquals(listOf("p1.jpg", "p2.jpg"), row.imageArrayList())
    }

    @Test
    fun renameOntoAFreeName() {
        val row = stored("a.pdf")
        assertTrue(DocumentFile(File(row.path), row).rename("b.pdf"))
        val b = File(root, "b.pdf")
        assertFalse(File(root, "a.pdf").exists())
        assertTrue(b.exists())
        assertNull(dao.get(File(root, "a.pdf").path))
        assertEquals("b.pdf", dao.get(b.path)!!.title)
    }

    @Test
    fun renameOntoAnExistingFileIsRefusedAndTheRowIsUntouched() {
        val row = stored("a.pdf", "a")
        File(root, "b.pdf").writeText("b")
        // The rename has to fail without touching either file, and the row must keep its title and
        // edit time.
        assertFalse(DocumentFile(File(row.path), row).rename("b.pdf"))
        assertEquals("a", File(root, "a.pdf").readText())
        assertEquals("b", File(root, "b.pdf").readText())
        val kept = dao.get(row.path)!!
        assertEquals(row.title, kept.title)
        assertEquals(row.editTime, kept.editTime)
    }

    @Test
    fun moveIntoAnotherFolder() {
        val row = stored("a.pdf")
        val dir = File(root, "sub").apply { mkdirs() }
        // The file keeps its name inside the new folder, and the row keeps its id while its path
        // changes.
        assertTrue(DocumentFile(File(row.path), row).moveIntoFolder(dir.path))
        val moved = File(dir, "a.pdf")
        assertTrue(moved.exists())
        assertFalse(File(root, "a.pdf").exists())
        assertEquals(row.id, dao.get(moved.path)!!.id)
    }

    @Test
    fun updatePathsAfterMoveRewritesOnlyPathsUnderTheOldParent() {
        // One stored file sits under the folder being moved and the other sits outside it, to show
        // that only matching paths are rewritten.
        val inside = stored("a/b/c.pdf")
        val outside = stored("other/d.pdf")
        val oldPath = inside.path
        val oldParent = File(root, "a")
        val newParent = File(root, "x")
        // The folder is renamed on disk first, so updatePathsAfterMove only has to correct the
        // rows.
        assertTrue(oldParent.renameTo(newParent))
        DocumentFile(File(inside.path), inside).updatePathsAfterMove(oldParent, newParent)
        DocumentFile(File(outside.path), outside).updatePathsAfterMove(oldParent, newParent)
        val moved = dao.get(File(newParent, "b/c.pdf").path)!!
        assertEquals(inside.id, moved.id)
        assertTrue(File(moved.path).exists())
        assertNull(dao.get(oldPath))
        // root/other/d.pdf does not start with root/a, so its row keeps its old path.
        assertNotNull(dao.get(outside.path))
    }
}
