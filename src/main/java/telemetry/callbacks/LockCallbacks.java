/*
 * Groups a few library callbacks that keep no per-instance state, because the constructor drops
 * its argument. The callbacks are a config continuation, a Crashlytics parser, a standard easing
 * curve, a Sentry submission hook and a store function that turns a lock timeout into a
 * SynchronizationException.
 */
package telemetry.callbacks;

import android.util.JsonReader;

import androidx.constraintlayout.core.motion.utils.Easing;
import androidx.constraintlayout.core.state.Interpolator;

import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationException;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.crashlytics.internal.model.serialization.CrashlyticsReportJsonTransform;
import com.google.firebase.remoteconfig.internal.ConfigContainer;

import io.sentry.hints.SubmissionResult;
import io.sentry.util.HintUtils;

public final class LockCallbacks implements Interpolator, SQLiteEventStore.Function, CrashlyticsReportJsonTransform.ObjectParser, SuccessContinuation, HintUtils.SentryConsumer {

    /**
     * The argument is discarded, so all four constants below behave identically.
     */
    public LockCallbacks(int i) {
    }

    @Override
    public Task then(Object container) {
        ConfigContainer configContainer = (ConfigContainer) container;
        return Tasks.forResult((Void)null);
    }

    @Override
    public Object parse(JsonReader reader) {
        // Delegates to the transform's a parser.
        return CrashlyticsReportJsonTransform.a(reader);
    };

    @Override
    public float getInterpolation(float input) {
        // Uses the named "standard" easing curve.
        return (float) Easing.getInterpolator("standard").get(input);

    }

    @Override
    public Object apply(Object thrown) {
        // Never returns normally: the given Throwable becomes the cause of the thrown
        // SynchronizationException. A non-Throwable argument throws ClassCastException instead.
        Throwable e = (Throwable)thrown;
        Encoding encoding = SQLiteEventStore.f;
        throw new SynchronizationException("Timed out while trying to acquire the lock.", e);
    }

    /**
     * Marks the submission result as not successful.
     */
    @Override
    public void accept(Object o) {
        ((SubmissionResult)o).setResult(false);
    }


    public static final LockCallbacks TIMEOUT_MAPPER = new LockCallbacks(0);
    public static final LockCallbacks RESULT_SETTER = new LockCallbacks(2);
    public static final LockCallbacks CONTAINER_HANDLER = new LockCallbacks(3);
    public static final LockCallbacks SHARED_LOCK_CALLBACK = new LockCallbacks(4);
}
