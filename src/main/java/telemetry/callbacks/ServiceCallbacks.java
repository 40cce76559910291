/*
 * Bundles several library callbacks, and a tag chooses only what apply does. With tag 2, apply
 * reports whether a cursor has any rows; any other tag serializes a messaging client event
 * extension to bytes. The other methods set up Sentry for production with Timber logging, return
 * the app's target SDK version, ignore scheduling errors and fetch responses, mark hints as
 * retryable, parse Crashlytics JSON and give a decelerate easing curve.
 */
package telemetry.callbacks;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.util.JsonReader;

import androidx.constraintlayout.core.motion.utils.Easing;
import androidx.constraintlayout.core.state.Interpolator;

import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.Transformer;
import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.crashlytics.internal.model.serialization.CrashlyticsReportJsonTransform;
import com.google.firebase.messaging.reporting.MessagingClientEventExtension;
import com.google.firebase.platforminfo.LibraryVersionComponent;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

import io.sentry.Sentry;
import io.sentry.SentryLevel;
import io.sentry.SentryOptions;
import io.sentry.android.core.SentryAndroidOptions;
import io.sentry.android.timber.SentryTimberIntegration;
import io.sentry.hints.Retryable;
import io.sentry.util.HintUtils;

public final class ServiceCallbacks implements Interpolator, TransportScheduleCallback, SQLiteEventStore.Function, LibraryVersionComponent.VersionExtractor, CrashlyticsReportJsonTransform.ObjectParser, Transformer, SuccessContinuation, HintUtils.SentryConsumer, Sentry.OptionsConfiguration {
    /**
     * The scheduling error is ignored.
     */
    @Override
    public void onSchedule(Exception error) {
    }

    /**
     * Marks every hint as retryable, whatever the tag.
     */
    @Override
    public void accept(Object o) {
        ((Retryable)o).setRetry(true);
    }

    // Selects which of the merged callbacks this instance acts as.
    public final int tag;

    /**
     * Only apply reads the stored tag.
     */
    public ServiceCallbacks(int i) {
        this.tag = i;
    }


    @Override
    public Object parse(JsonReader reader) {
        // Delegates to the transform's b parser.
        return CrashlyticsReportJsonTransform.b(reader);
    };

    @Override
    public float getInterpolation(float input) {
        // Uses the named "decelerate" easing curve.
        return (float) Easing.getInterpolator("decelerate").get(input);
    }

    @Override
    public Object apply(Object o) {
        // Tag 2 returns a boxed Boolean: true for one row or more, false for zero rows. Any other
        // tag needs a MessagingClientEventExtension, otherwise the cast throws.
        switch (tag) {
            case 2:
                Cursor cursor = (Cursor)o;
                Encoding encoding = SQLiteEventStore.f;
                return cursor.getCount() > 0;
            default:
                return ((MessagingClientEventExtension)o).toByteArray();
        }
    }

    @Override
    public void configure(SentryOptions options) {
        SentryAndroidOptions androidOptions = (SentryAndroidOptions)options;
        // A rate of 1.0 samples every transaction. The environment is fixed to "prod", and ERROR
        // and WARNING are passed as the Timber integration's two minimum levels.
        androidOptions.setTracesSampleRate(1.0);
        androidOptions.setEnvironment("prod");
        androidOptions.addIntegration(new SentryTimberIntegration(SentryLevel.ERROR, SentryLevel.WARNING));
    }

    @Override
    public String extract(Object context) {
        ApplicationInfo applicationInfo = ((Context) context).getApplicationInfo();
        // Returns targetSdkVersion as a decimal string, for example 33 becomes "33". If there is
        // no ApplicationInfo, it returns an empty string. Every constant returns this value,
        // whatever its name.
        return applicationInfo != null ? String.valueOf(applicationInfo.targetSdkVersion) : "";
    }

    @Override
    public Task then(Object response) {
        ConfigFetchHandler.FetchResponse fetchResponse = (ConfigFetchHandler.FetchResponse) response;
        // The response is ignored, and the method returns a completed task with a null result.
        return Tasks.forResult((Void)null);
    }

    /**
     * Only CURSOR_NONEMPTY_CHECKER (tag 2) checks a cursor in apply. All other constants serialize
     * in apply.
     */
    public static final ServiceCallbacks SENTRY_CONFIGURER = new ServiceCallbacks(0);
    public static final ServiceCallbacks MESSAGE_BYTES_MAPPER = new ServiceCallbacks(1);
    public static final ServiceCallbacks CURSOR_NONEMPTY_CHECKER = new ServiceCallbacks(2);
    public static final ServiceCallbacks DEFAULT_PERMISSION_HANDLER = new ServiceCallbacks(3);
    public static final ServiceCallbacks CLOCK_ACCESSOR = new ServiceCallbacks(4);
    public static final ServiceCallbacks ENCODING_MAPPER = new ServiceCallbacks(5);
    public static final ServiceCallbacks ERROR_HANDLER = new ServiceCallbacks(6);
    public static final ServiceCallbacks CONFIG_EXTRACTOR = new ServiceCallbacks(7);
    public static final ServiceCallbacks SDK_MIN_EXTRACTOR = new ServiceCallbacks(8);
}
