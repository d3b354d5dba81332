package app;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * On a device Retrofit hands a call's answer to the main thread; on the JVM it finds no Android and runs the answer on
 * OkHttp's thread, racing the screen that sent it (the wallet's CVN screen shows its progress after sending, and an
 * answer that came first was covered by it). Retrofit reads the VM's name once, when its platform is first used in the
 * test's class loader; this sets it up the way a device has it, before each test (from the second, once the main
 * looper is there) and from the set-up of JobHost and CardBindingTest, which runs after the main looper is made.
 */
public final class RetrofitOnMainThread implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        setUp();
    }

    public static void setUp() {
        ClassLoader sandbox = Thread.currentThread().getContextClassLoader();
        try {
            if (Class.forName("android.os.Looper", true, sandbox).getMethod("getMainLooper").invoke(null) == null) {
                return;
            }
            String vm = System.getProperty("java.vm.name");
            System.setProperty("java.vm.name", "Dalvik");
            try {
                Class.forName("retrofit2.Platform", true, sandbox);
            } finally {
                System.setProperty("java.vm.name", vm);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
