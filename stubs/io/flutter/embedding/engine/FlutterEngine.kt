// Stand-in for the Flutter engine (io.flutter.embedding.engine.FlutterEngine): the engine is a host that can't be had
// here. It holds its Dart executor (the messenger the app's bridge talks through) and the plugins registered on it;
// it runs no Dart code.
package io.flutter.embedding.engine

import android.content.Context
import io.flutter.embedding.engine.dart.DartExecutor

class FlutterEngine(context: Context) {

    private val dartExecutor = DartExecutor()

    fun getDartExecutor(): DartExecutor = dartExecutor

    fun destroy() {
        dartExecutor.clear()
    }
}
