// Stand-in for Flutter's method channel (k_2) and method call (j_2).
package x5

import io.flutter.embedding.engine.a_2

class j_2(@JvmField val a: String, private val arguments: Map<String, Any?>) {
    fun a(key: String) = arguments[key]
}

class k_2(private val messenger: a_2, private val name: String) {
    fun interface c_2 {
        fun a(call: j_2, result: d_2)
    }

    interface d_2 {
        fun a(result: Any?)
        fun c()
    }

    fun e(handler: c_2) {
        messenger.handlers[name] = handler
    }
}
