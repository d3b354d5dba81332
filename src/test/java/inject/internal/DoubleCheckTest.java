package inject.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.atomic.AtomicInteger;

/** The scoped providers of the sign-in SDK's components: one instance per scope, and no circular scope. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DoubleCheckTest {

    @Test
    public void scopedProviderAsksItsFactoryOnce() {
        final AtomicInteger calls = new AtomicInteger();
        javax.inject.Provider<Object> scoped = DoubleCheck.provider(new Factory<Object>() {
            @Override
            public Object get() {
                calls.incrementAndGet();
                return new Object();
            }
        });
        assertSame(scoped.get(), scoped.get());
        assertEquals(1, calls.get());
    }

    @Test
    public void recursiveScopeWithAnotherResultIsRejected() {
        final DelegateFactory<Object> self = new DelegateFactory<>();
        final javax.inject.Provider<Object> scoped = DoubleCheck.provider(new Factory<Object>() {
            private boolean inner;

            @Override
            public Object get() {
                if (!inner) {
                    inner = true;
                    self.get();
                }
                return new Object();
            }
        });
        self.setDelegate(scoped);
        try {
            scoped.get();
            fail("a scope that reaches itself with another instance must fail");
        } catch (IllegalStateException expected) {
            // circular dependency
        }
    }
}
