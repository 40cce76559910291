/*
 * Implements eight callback interfaces in one class that keeps no per-instance state. The
 * constructor drops its argument, so every constant below behaves identically. The methods cover a
 * Crashlytics JSON parser, a linear easing curve, a cursor step, Sentry hint and options hooks, an
 * extractor for the app's minimum SDK version, and an activity result handler that logs when the
 * result map holds a false value.
 */
package telemetry.callbacks;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.util.JsonReader;

import androidx.activity.result.ActivityResultCallback;
import androidx.constraintlayout.core.motion.utils.Easing;
import androidx.constraintlayout.core.state.Interpolator;

import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.firebase.crashlytics.internal.model.serialization.CrashlyticsReportJsonTransform;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.google.firebase.platforminfo.LibraryVersionComponent;

import io.sentry.IHub;
import io.sentry.Sentry;
import io.sentry.SentryOptions;
import io.sentry.hints.SubmissionResult;
import io.sentry.util.HintUtils;

import java.io.IOException;
import java.util.Map;

import me.solvotix.android.presentation.zalnenia.ZalneNiaFragment;

import inject.DeferredRegistry;

import timber.log.Timber;

public final class ConfigCallbacks implements Interpolator, SQLiteEventStore.Function, LibraryVersionComponent.VersionExtractor, Deferred.DeferredHandler, CrashlyticsReportJsonTransform.ObjectParser, Sentry.OptionsConfiguration , HintUtils.SentryConsumer, ActivityResultCallback {

    /**
     * The argument is discarded, so the number a constant is built with has no effect.
     */
    public ConfigCallbacks(int i) {
    }

    @Override
    public Object parse(JsonReader reader) throws IOException {
        // Delegates to the transform's e parser.
        return CrashlyticsReportJsonTransform.e(reader);
    };

    @Override
    public float getInterpolation(float input) {
        // A linear curve, so the output follows the input.
        return (float) Easing.getInterpolator("linear").get(input);
    }

    @Override
    public Object apply(Object t) {
        // Advances the cursor one row and reports whether a row was there. An empty or exhausted
        // cursor gives false.
        return Boolean.valueOf(((Cursor)t).moveToNext());
    }

    /**
     * Marks the submission result as not successful.
     */
    @Override
    public void accept(Object o) {
        ((SubmissionResult)o).setResult(false);
    }

    @Override
    public void handle(Provider provider) {
        // Reads the registry's handler but leaves the given provider untouched.
        Deferred.DeferredHandler<Object> handler = DeferredRegistry.deferredHandler;
    }

    @Override
    public void configure(SentryOptions options) {
        ThreadLocal<IHub> hub = Sentry.a;
        // Enables Sentry's external configuration. No other option is set.
        options.setEnableExternalConfiguration(true);
    }

    @Override
    public String extract(Object context) {
        ApplicationInfo applicationInfo = ((Context) context).getApplicationInfo();
        // Returns minSdkVersion as a decimal string, for example 21 becomes "21". If there is no
        // ApplicationInfo, it returns an empty string.
        return applicationInfo != null ? String.valueOf(applicationInfo.minSdkVersion) : "";
    }

    @Override
    public void onActivityResult(Object o) {
        // Any result that is not a Map throws ClassCastException.
        Map result = (Map) o;
        ZalneNiaFragment.Companion companion = ZalneNiaFragment.Companion;
        // Logs only when at least one entry is false.
        if (result.containsValue(Boolean.FALSE)) {
            Timber.Forest.d("Handle no BT permissions");
        }
    }

    /**
     * The constants differ only in name, so each one supports every method with the same
     * behaviour.
     */
    public static final ConfigCallbacks NO_OP_CALLBACK = new ConfigCallbacks(0);
    public static final ConfigCallbacks ACTIVITY_RESULT_HANDLER = new ConfigCallbacks(1);
    public static final ConfigCallbacks CONTEXT_EXTRACTOR = new ConfigCallbacks(2);
    public static final ConfigCallbacks DEFERRED_HANDLER = new ConfigCallbacks(3);
    public static final ConfigCallbacks SENTRY_CONFIG_HANDLER = new ConfigCallbacks(5);
    public static final ConfigCallbacks MIN_SDK_EXTRACTOR = new ConfigCallbacks(6);
    public static final ConfigCallbacks CURSOR_MOVER = new ConfigCallbacks(7);
}
