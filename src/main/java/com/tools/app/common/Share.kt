package com.tools.app.common

import android.content.Context
import android.content.Intent
import androidx.core.content.FileProvider
import java.io.File
import java.net.URLConnection

/**
 * Offers the file at path to other apps (an ACTION_SEND chooser) as MIME type type; nothing
 * happens when there is no such file.
 */
fun shareResult(context: Context, path: String, type: String) {
    if (!File(path).isFile) return
    val send = Intent(Intent.ACTION_SEND)
        .setType(type)
        .putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, context.packageName + ".fileprovider", File(path)))
        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    context.startActivity(Intent.createChooser(send, null))
}

/**
 * Like shareResult, with the MIME type guessed from the file name.
 */
fun shareFile(context: Context, file: File) {
    shareResult(context, file.path, URLConnection.guessContentTypeFromName(file.name) ?: "*/*")
}
