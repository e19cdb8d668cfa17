/*
 * Answers permission and system-feature queries against a Context. A Permission object is checked
 * by its name only when the device SDK is at least its fromSdk. A Permission class is first
 * instantiated through its no-argument constructor and then checked the same way. A plain
 * permission string goes straight to ContextCompat and counts only when the result equals
 * PERMISSION_GRANTED.
 */
package com.garsatia.core.utils.permissions

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat

internal class PermissionsManager : PermissionsManagerContract {

    @SuppressLint("ObsoleteSdkInt")
    override fun checkSelfPermission(context: Context, permission: PermissionsManagerContract.Permission): Boolean =
        if (Build.VERSION.SDK_INT >= permission.fromSdk) {
            checkSelfPermission(context, permission.name)
        } else {
            // On SDKs older than fromSdk the permission counts as granted without a query, e.g.
            // fromSdk 33 on an SDK 30 device returns true.
            true
        }

    override fun <T : PermissionsManagerContract.Permission?> checkSelfPermission(context: Context, type: Class<T>): Boolean {
        try {
            val permission = type.getDeclaredConstructor().newInstance() as PermissionsManagerContract.Permission
            return checkSelfPermission(context, permission)
        } catch (ignore: Exception) {
            // IllegalAccessException, InstantiationException, InvocationTargetException, NoSuchMethodException
        }

        // Any reflection or cast failure is swallowed above, so a class that cannot be
        // instantiated reports the permission as not granted.
        return false
    }

    override fun checkSelfPermission(context: Context, permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    override fun hasSystemFeature(context: Context, feature: String): Boolean =
        context.packageManager.hasSystemFeature(feature)
}
