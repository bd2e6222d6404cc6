// Stand-in for Flutter's activity: hands its engine to the app's configure step.
package io.flutter.embedding.android

import android.app.Activity
import android.os.Bundle
import io.flutter.embedding.engine.a_2

open class d_2 : Activity() {
    val engine = a_2()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        D(engine)
    }

    open fun D(flutterEngine: a_2) {}
}
