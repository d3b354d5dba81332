// Stand-in for the Flutter engine's Dart executor (io.flutter.embedding.engine.dart.DartExecutor), the messenger between
// the host and Dart. No Dart runs here: what the host sends on a channel is kept in order (sent()), as the Dart side
// would receive it, until the engine is destroyed.
package io.flutter.embedding.engine.dart

import java.nio.ByteBuffer

class DartExecutor {

    private val messages = mutableListOf<Pair<String, ByteBuffer?>>()

    fun send(channel: String, message: ByteBuffer?) {
        synchronized(messages) { messages.add(channel to message) }
    }

    fun sent(): List<Pair<String, ByteBuffer?>> = synchronized(messages) { messages.toList() }

    fun clear() {
        synchronized(messages) { messages.clear() }
    }
}
