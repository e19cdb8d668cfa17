package com.garsatia.core.utils.permissions

import android.content.Context
import android.os.Build

interface PermissionsManagerContract {

    /**
     * Takes a raw manifest permission name, such as "android.permission.INTERNET", with no API
     * level attached.
     */
    fun checkSelfPermission(context: Context, permission: String) : Boolean

    fun checkSelfPermission(context: Context, permission: Permission) : Boolean

    /**
     * Identifies the permission only by its class, as in Permission.Internet::class.java; the
     * nullable bound lets T be a nullable Permission type as well.
     */
    fun <T : Permission?> checkSelfPermission(context: Context, type: Class<T>) : Boolean

    /**
     * The feature is a plain string, as with PackageManager feature names, and is not tied to the
     * Permission types.
     */
    fun hasSystemFeature(context: Context, feature: String): Boolean

    /**
     * Sealed, so every permission type is declared here and a when over Permission can be
     * exhaustive; each data class defaults name to its manifest string and fromSdk to a
     * Build.VERSION_CODES level.
     */
    sealed interface Permission {
        /**
         * Both properties are var, so an instance can be altered after construction, and
         * data-class equality and hashCode follow the current values.
         */
        var fromSdk: Int
        var name: String

        data class Internet(
            override var name: String = "android.permission.INTERNET",
            override var fromSdk: Int = Build.VERSION_CODES.LOLLIPOP,
        ) : Permission

        data class AccessNetworkState(
            override var name: String = "android.permission.ACCESS_NETWORK_STATE",
            override var fromSdk: Int = Build.VERSION_CODES.LOLLIPOP,
        ) : Permission

        data class ChangeNetworkState(
            override var name: String = "android.permission.CHANGE_NETWORK_STATE",
            override var fromSdk: Int = Build.VERSION_CODES.LOLLIPOP,
        ) : Permission

        data class AccessWifiState(
            override var name: String = "android.permission.ACCESS_WIFI_STATE",
            override var fromSdk: Int = Build.VERSION_CODES.LOLLIPOP,
        ) : Permission

        data class Bluetooth(
            override var name: String = "android.permission.BLUETOOTH",
            override var fromSdk: Int = Build.VERSION_CODES.LOLLIPOP,
        ) : Permission

        /**
         * Defaults to S, API 31, the level at which BLUETOOTH_CONNECT exists, unlike the LOLLIPOP
         * default that most entries here use.
         */
        data class BluetoothConnect(
            override var name: String = "android.permission.BLUETOOTH_CONNECT",
            override var fromSdk: Int = Build.VERSION_CODES.S,
        ) : Permission

        data class CoarseLocation(
            override var name: String = "android.permission.ACCESS_COARSE_LOCATION",
            override var fromSdk: Int = Build.VERSION_CODES.LOLLIPOP,
        ) : Permission

        data class FineLocation(
            override var name: String = "android.permission.ACCESS_FINE_LOCATION",
            override var fromSdk: Int = Build.VERSION_CODES.LOLLIPOP,
        ) : Permission

        data class ReadPhoneNumbers(
            override var name: String = "android.permission.READ_PHONE_NUMBERS",
            override var fromSdk: Int = Build.VERSION_CODES.O,
        ) : Permission

        data class ReadPhoneState(
            override var name: String = "android.permission.READ_PHONE_STATE",
            override var fromSdk: Int = Build.VERSION_CODES.LOLLIPOP,
        ) : Permission

        /**
         * Defaults to TIRAMISU, API 33, the newest level in this list.
         */
        data class ReadBasicPhoneState(
            override var name: String = "android.permission.READ_BASIC_PHONE_STATE",
            override var fromSdk: Int = Build.VERSION_CODES.TIRAMISU,
        ) : Permission

        data class SendSms(
            override var name: String = "android.permission.SEND_SMS",
            override var fromSdk: Int = Build.VERSION_CODES.LOLLIPOP,
        ) : Permission

        /**
         * Defaults fromSdk to M, API 23.
         */
        data class PackagesInstall(
            override var name: String = "android.permission.REQUEST_INSTALL_PACKAGES",
            override var fromSdk: Int = Build.VERSION_CODES.M,
        ) : Permission
    }
}
