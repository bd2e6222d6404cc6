/*
 * Drives MainActivity from Robolectric the way Dart code would, through the handler its engine
 * keeps for the battery channel. start gives a created and resumed activity, and send turns each
 * "method=value" string into a call with a "value" argument and collects the replies in order.
 * DartSide prints the replies for ad hoc calls, and MainActivityTest checks settings saving, the
 * NFC settings intent and the getters.
 */
package com.taldeno.passeportescales

import android.content.Context
import android.content.pm.PackageManager.FEATURE_NFC
import android.nfc.NfcAdapter
import android.provider.Settings.ACTION_NFC_SETTINGS
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import x5.j_2
import x5.k_2

fun start(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

fun MainActivity.send(vararg calls: String) = calls.map {
    // Limit 2 keeps any later "=" in the value: "setAG1=5" gives setAG1 with "5", and "getBattery"
    // gives a null value.
    val parts = it.split("=", limit = 2)
    // Stays null if the handler returns without answering.
    var reply: Any? = null
    engine.handlers["com.taldeno.passeportescales/battery"]!!.a(j_2(parts[0], mapOf("value" to parts.getOrNull(1))), object : k_2.d_2 {
        override fun a(result: Any?) { reply = result }
        override fun c() { reply = "<not implemented>" }
    })
    reply
}

// The start: sends -Dcalls.
@RunWith(RobolectricTestRunner::class)
class DartSide {
    @Test
    fun run() = with(start()) {
        // Calls are separated by spaces, e.g. -Dcalls="setAG1=5 getBattery"; an exception is
        // printed in place of a reply.
        for (call in System.getProperty("calls").split(" ")) println("$call -> " + try { send(call)[0] } catch (e: Exception) { e })
    }
}

val getters = arrayOf("getSupportedNfc", "getNfcServiceState", "getNfcEnablingState")

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Test
    fun settingsAreSavedOnSetAG4() = with(start()) {
        val saved = getSharedPreferences("passport_settings", Context.MODE_PRIVATE)
        // Each setter replies 1, and the preferences stay empty until setAG4, after which all five
        // values are stored.
        assertEquals(
            listOf(1, 1, mapOf<String, Int>(), 1, 1, 1, mapOf("personId" to 42, "ag1" to 5, "ag2" to 6, "ag3" to 7, "ag4" to 8)),
            send("setPersonId=42", "setAG1=5") + saved.all + send("setAG2=6", "setAG3=7", "setAG4=8") + saved.all)
    }

    @Test
    fun nfcActionsOpenNfcSettings() = with(start()) {
        val started = { shadowOf(this).nextStartedActivity.action }
        assertEquals(listOf(1, ACTION_NFC_SETTINGS, 1, ACTION_NFC_SETTINGS), send("enableNfc") + started() + send("disableNfc") + started())
    }

    @Test
    fun withoutNfcGettersGiveFalse() = assertEquals(listOf(false, false, false, "<not implemented>"), start().send(*getters, "getBattery"))

    @Test
    fun withNfcGettersGiveTrueOnceSwitchedOn() = with(start()) {
        shadowOf(packageManager).setSystemFeature(FEATURE_NFC, true)
        val off = send("getNfcEnablingState")
        shadowOf(NfcAdapter.getDefaultAdapter(this)).setEnabled(true)
        assertEquals(listOf(false, true, true, true), off + send(*getters))
    }
}
