// Stand-in for Flutter's engine, Dart executor and messenger: keeps the channels' handlers.
package io.flutter.embedding.engine

import x5.k_2

class a_2 {
    val handlers = HashMap<String, k_2.c_2>()

    fun i() = this

    fun k() = this
}
