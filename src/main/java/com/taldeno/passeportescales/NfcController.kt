/*
 * Exposes NFC queries and actions to the app: feature and adapter checks against the platform, a
 * jump to the system NFC settings screen for both switching directions, and a save of the
 * PassportSettings values into private shared preferences.
 */
package com.taldeno.passeportescales

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.nfc.NfcAdapter
import android.provider.Settings

object NfcController {

    // An app cannot switch NFC itself.
    fun enableNfc(activity: Activity) = activity.startActivity(Intent(Settings.ACTION_NFC_SETTINGS))

    fun disableNfc(activity: Activity) = enableNfc(activity)

    fun getSupportedNfc(activity: Activity) = activity.packageManager.hasSystemFeature(PackageManager.FEATURE_NFC)

    /**
     * True when an adapter exists, even if it is switched off.
     */
    fun getNfcServiceState(activity: Activity) = NfcAdapter.getDefaultAdapter(activity) != null

    /**
     * No adapter gives false.
     */
    fun getNfcEnablingState(activity: Activity) = NfcAdapter.getDefaultAdapter(activity)?.isEnabled == true

    fun updateSettings(activity: Activity) = with(PassportSettings) {
        activity.getSharedPreferences("passport_settings", Context.MODE_PRIVATE).edit().putInt("personId", personId)
            .putInt("ag1", ag1).putInt("ag2", ag2).putInt("ag3", ag3).putInt("ag4", ag4).apply()
    }
}
