package threading;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * ThreadFactory implementation that produces named daemon threads.
 *
 */
public final class NamedThreadFactory implements ThreadFactory {

    public final int nameMode;
    public final String namePrefix;
    public final AtomicInteger counter;

    public NamedThreadFactory(final int nameMode, final String namePrefix, final AtomicInteger counter) {
        this.nameMode = nameMode;
        this.namePrefix = namePrefix;
        this.counter = counter;
    }

    /**
     * Create a new daemon {@link Thread} for the given {@link Runnable}.
     *
     * In name mode 1 the thread is named by the prefix alone, otherwise a running
     * number is appended to the prefix.
     * {@inheritDoc}
     */
    @Override
    public Thread newThread(final Runnable r) {
        // The counter is passed in and advanced only in numbered mode, so the first numbered
        // thread with prefix "worker" is "worker-1".
        final String name = nameMode == 1
                ? namePrefix
                : namePrefix + "-" + counter.incrementAndGet();
        final Thread t = new Thread(r, name);
        // Daemon threads do not keep the JVM alive once other threads finish.
        t.setDaemon(true);
        return t;
    }

}
