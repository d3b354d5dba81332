package Sr

import android.os.Bundle
import ar.BaseActivity
import com.yandex.mobile.drive.tools.LifecycleReporter

/** The launcher's start: reported as cold, warm or recreated (LifecycleReporter). */
object StartupHelper {
    fun onCreate(activity: BaseActivity, savedInstanceState: Bundle?) {
        LifecycleReporter.onActivityCreated(activity, savedInstanceState)
    }
}
