/*
 * Dispatches string-named calls from a channel, registered in D, to NfcController and
 * PassportSettings. D stores the engine in a companion field and registers a handler that passes
 * each call, with this activity, to handleMethodCall. Query names hand NfcController data to
 * result and return early. Setter names parse the "value" argument as Int into PassportSettings,
 * and only setAG4 also calls NfcController.updateSettings.
 */
package com.taldeno.passeportescales

import android.util.Log
import io.flutter.embedding.android.d_2
import io.flutter.embedding.engine.a_2
import x5.j_2
import x5.k_2

class MainActivity : d_2() {

    private val batteryChannel = "com.taldeno.passeportescales/battery"

    companion object{
        /**
         * Held in the companion, so the engine from the most recent D call is kept apart from any
         * single activity instance.
         */
        private var flutterEngine: a_2? = null

        // Handles the calls coming from the Dart side on the channel
        private fun handleMethodCall(activity: MainActivity, call: j_2, result: k_2.d_2) {
            // Branches that return skip the shared result.a(1) at the end, while enableNfc,
            // disableNfc and the setters fall through to it.
            when (call.a) {
                "enableNfc" -> NfcController.enableNfc(activity)
                "disableNfc" -> NfcController.disableNfc(activity)
                "getNfcServiceState" -> run {
                    Log.d("myTag", "getNfcServiceState An")
                    val data = NfcController.getNfcServiceState(activity)
                    result.a(data)
                    return
                }
                "getNfcEnablingState" -> run {
                    Log.d("myTag", "getNfcEnablingState An")
                    val data = NfcController.getNfcEnablingState(activity)
                    result.a(data)
                    return
                }
                "getSupportedNfc" -> run {
                    Log.d("myTag", "getSupportedNfc An")
                    val data = NfcController.getSupportedNfc(activity)
                    result.a(data)
                    return
                }
                "setPersonId" -> {
                    val num = call.a("value") as String?
                    Log.d("myTag", "setPersonId An: $num")
                    // A missing "value" throws at !!, and a non-numeric string such as "12a"
                    // throws NumberFormatException from toInt, so the result.a(1) below is not
                    // reached.
                    PassportSettings.personId = num!!.toInt()
                }
                "setAG1" -> {
                    val num = call.a("value") as String?
                    Log.d("myTag", "setAG1 An: $num")
                    PassportSettings.ag1 = num!!.toInt()
                }
                "setAG2" -> {
                    val num = call.a("value") as String?
                    Log.d("myTag", "setAG2 An: $num")
                    PassportSettings.ag2 = num!!.toInt()
                }
                "setAG3" -> {
                    val num = call.a("value") as String?
                    Log.d("myTag", "setAG3 An: $num")
                    PassportSettings.ag3 = num!!.toInt()
                }
                "setAG4" -> {
                    val num = call.a("value") as String?
                    Log.d("myTag", "setAG4 An: $num")
                    PassportSettings.ag4 = num!!.toInt()
                    // Only this setter calls updateSettings, after ag4 has been stored.
                    NfcController.updateSettings(activity)
                }
                else -> {
                    // Unrecognized names end here without reaching result.a(1).
                    result.c()
                    return
                }
            }
            result.a(1)
        }
    }

    override fun D(flutterEngine: a_2) {
        Log.d("myTag", "Kotlin construct")
        super.D(flutterEngine)

        Companion.flutterEngine = flutterEngine

        // The lambda captures this activity and passes it, with each call and result, to
        // handleMethodCall.
        k_2(flutterEngine.i().k(), batteryChannel).e { call, result ->
            handleMethodCall(this, call, result)
        }
    }
}
