package ar

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import com.yandex.mobile.drive.R
import io.flutter.embedding.engine.FlutterEngine

/**
 * Base of the newer version's activities, the host of its Flutter engine: on create it makes the engine, lets the subclass configure it, and shows the root view
 * (R.id.content_view) that the engine draws into. The engine is released on destroy.
 */
open class BaseActivity : ComponentActivity() {

    private var flutterEngine: FlutterEngine? = null

    val context: Context
        get() = this

    val activity: Activity
        get() = this

    fun getFlutterEngine(): FlutterEngine? = flutterEngine

    open fun configureFlutterEngine(flutterEngine: FlutterEngine) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val engine = FlutterEngine(this)
        flutterEngine = engine
        configureFlutterEngine(engine)
        setContentView(FrameLayout(this).apply { id = R.id.content_view })
    }

    override fun onDestroy() {
        flutterEngine?.destroy()
        flutterEngine = null
        super.onDestroy()
    }
}
