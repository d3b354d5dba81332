/*
 * Queues submitted tasks and hands them to the wrapped executor one at a time, in submission
 * order. Each task is wrapped so that the next queued task is submitted when it finishes or
 * throws. Both methods lock the instance, which guards tasks and active.
 */
package app.pulse.reporting;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/**
 * Runs its tasks one after another, in order, on the given executor.
 */
public class SerialExecutor implements Executor {
    private final Executor executor;
    private final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
    private Runnable active;

    public SerialExecutor(Executor executor) {
        this.executor = executor;
    }

    @Override
    public synchronized void execute(Runnable task) {
        tasks.add(() -> {
            try {
                task.run();
            } finally {
                scheduleNext();
            }
        });
        // A new chain starts only when nothing is running; otherwise the running task's finally
        // block submits this task later.
        if (active == null) {
            scheduleNext();
        }
    }

    private synchronized void scheduleNext() {
        active = tasks.poll();
        if (active != null) {
            executor.execute(active);
        }
    }
}
