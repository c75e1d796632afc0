package com.tools.app.factory

import android.content.Context
import android.graphics.BitmapFactory
import android.util.Base64
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.tools.app.common.ModelStateEvent
import com.tools.app.db.AppDatabase
import com.tools.app.db.Document
import com.tools.app.flowbus.post
import com.tools.app.net.ApiClient
import com.tools.app.net.FileUtils
import databinding.LayoutPicTranslateImageResultBinding
import databinding.LayoutPicTranslateTextResultBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.FormBody
import java.io.File

/**
 * Removes the handwriting from a document's first photo through the OCR server and keeps the
 * processed image as the document's result. The context must be a LifecycleOwner (the page).
 */
class OcrHandwritingRemoveModule(private val context: Context) {

    /** The stored result (Document.content as JSON): the processed image's file path. */
    class Content(val path: String? = null)

    interface PathCallback {
        fun onPathReady(path: String)
    }

    /** Receiver of setSavedResult's block: onResultReady sets what runs when a result is ready. */
    class ResultListener {
        internal var ready: (Boolean) -> Unit = {}

        fun onResultReady(block: (Boolean) -> Unit) {
            ready = block
        }
    }

    private val scope = (context as LifecycleOwner).lifecycleScope
    private var doc: Document? = null
    private var listener = ResultListener()
    private var resultPath: String? = null
    private var text: String? = null
    private var title = ""
    private var saveEnabled = true

    /**
     * Reports at once a result that doc.content already holds (its file still there), else asks
     * the server for one.
     */
    fun setSavedResult(doc: Document, block: ResultListener.() -> Unit) {
        this.doc = doc
        listener = ResultListener().apply(block)
        val saved = Gson().fromJson(doc.content, Content::class.java)?.path
        if (saved != null && File(saved).exists()) {
            resultPath = saved
            listener.ready(true)
        } else {
            retry()
        }
    }

    /**
     * Sends the photo again; the listener gets true with a new result, false on any failure, and
     * ModelStateEvent is posted.
     */
    fun retry() {
        val doc = doc ?: return
        scope.launch {
            val path = withContext(Dispatchers.IO) { runCatching { removeHandwriting(doc) }.getOrNull() }
            if (path != null) {
                resultPath = path
                text = null
            }
            listener.ready(path != null)
            post(ModelStateEvent)
        }
    }

    private fun removeHandwriting(doc: Document): String? {
        val body = FormBody.Builder().add("image", base64(doc.imageArrayList()[0])).build()
        val reply = ApiClient.ocrService.removeHandwriting(body).execute().body()
        if (reply == null || !reply.isSuccess) return null
        val file = File(context.filesDir, "hwremove_${System.currentTimeMillis()}.jpg")
        file.writeBytes(Base64.decode(reply.imageProcessed, Base64.DEFAULT))
        doc.content = Gson().toJson(Content(file.path))
        if (saveEnabled) {
            val dao = AppDatabase.instance.documentDao()
            if (doc.id == null) dao.insertWithTimestamps(doc) else dao.update(doc)
        }
        return file.path
    }

    private fun base64(path: String): String = Base64.encodeToString(FileUtils.readFileBytes(path), Base64.NO_WRAP)

    /** The words read from the processed image, one per line; "" while they can't be had. */
    private suspend fun loadText(): String {
        text?.let { return it }
        val path = resultPath ?: return ""
        val words = withContext(Dispatchers.IO) {
            runCatching {
                val body = FormBody.Builder().add("image", base64(path)).build()
                ApiClient.ocrService.accurateBasic(body).execute().body()?.wordsResult
            }.getOrNull()
        } ?: return ""
        return words.joinToString("\n") { it.words ?: "" }.also { text = it }
    }

    fun bindImageResult(binding: LayoutPicTranslateImageResultBinding) {
        binding.image.setImageBitmap(resultPath?.let { BitmapFactory.decodeFile(it) })
    }

    fun bindTextResult(binding: LayoutPicTranslateTextResultBinding) {
        scope.launch { binding.text.text = loadText() }
    }

    fun getResultPath(): String = resultPath ?: ""

    fun getResultType(): String = "image/jpeg"

    /** Hands over the processed image's path; "" while there is no result. */
    fun prepareImageShare(callback: PathCallback) {
        callback.onPathReady(getResultPath())
    }

    /** Writes the text to <title>.txt in the cache and hands over its path. */
    suspend fun prepareTextShare(callback: PathCallback) {
        val file = File(context.cacheDir, "$title.txt")
        val content = loadText()
        withContext(Dispatchers.IO) { file.writeText(content) }
        callback.onPathReady(file.path)
    }

    fun isResultReady(): Boolean = resultPath != null

    /** Off: new results are no longer saved to the document store. */
    fun setSaveEnabled(enabled: Boolean) {
        saveEnabled = enabled
    }

    fun setTitle(title: String) {
        this.title = title
    }
}
