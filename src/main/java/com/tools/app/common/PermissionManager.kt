package com.tools.app.common

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat

object PermissionManager {
    /**
     * Runs block once the gallery may be written: at once from API 29 (MediaStore inserts need no
     * permission) or when storage is already granted, else after the user grants it.
     */
    fun request(activity: ComponentActivity, block: () -> Unit) {
        val permission = Manifest.permission.WRITE_EXTERNAL_STORAGE
        if (Build.VERSION.SDK_INT >= 29 ||
            ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED
        ) {
            block()
            return
        }
        lateinit var launcher: ActivityResultLauncher<String>
        launcher = activity.activityResultRegistry.register("storage", ActivityResultContracts.RequestPermission()) {
            launcher.unregister()
            if (it) block()
        }
        launcher.launch(permission)
    }
}
