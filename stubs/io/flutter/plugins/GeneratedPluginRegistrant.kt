// Stand-in for Flutter's generated plugin registrant (io.flutter.plugins.GeneratedPluginRegistrant): the Flutter
// build writes it from the Dart package's plugin list. This build has no Dart package, so it registers no plugin.
package io.flutter.plugins

import io.flutter.embedding.engine.FlutterEngine

object GeneratedPluginRegistrant {

    @JvmStatic
    fun registerWith(flutterEngine: FlutterEngine) {
        // no Dart plugins in this build
    }
}
