/*
 * Bundles several unrelated library callbacks into one class, with an integer tag set at
 * construction. Only accept and parse read the tag; every other method behaves the same for every
 * instance. The callbacks cover remote config fetch continuations, component registration, Sentry
 * hint handling, Crashlytics JSON parsing, an easing curve, clearing the transport event store and
 * following HTTP redirects on retry. The static constants are prebuilt instances, each with its
 * own tag.
 */
package telemetry.callbacks;

import android.database.sqlite.SQLiteDatabase;
import android.util.JsonReader;

import androidx.constraintlayout.core.motion.utils.Easing;
import androidx.constraintlayout.core.state.Interpolator;

import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.runtime.logging.Logging;
import com.google.android.datatransport.runtime.retries.RetryStrategy;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.ComponentRegistrarProcessor;
import com.google.firebase.crashlytics.internal.model.serialization.CrashlyticsReportJsonTransform;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

import io.sentry.OutboxSender;
import io.sentry.Sentry;
import io.sentry.SentryDate;
import io.sentry.SentryOptions;
import io.sentry.android.core.SentryAndroid;
import io.sentry.android.core.SentryAndroidOptions;
import io.sentry.hints.Resettable;
import io.sentry.hints.Retryable;
import io.sentry.util.HintUtils;

import java.nio.charset.Charset;
import java.util.List;

import cct.CctModels;

public final class BackendCallbacks implements Interpolator, RetryStrategy, SQLiteEventStore.Function, ComponentRegistrarProcessor, CrashlyticsReportJsonTransform.ObjectParser, SuccessContinuation, HintUtils.SentryConsumer, Sentry.OptionsConfiguration {

    @Override
    public Task then(Object response) {
        ConfigFetchHandler.FetchResponse fetchResponse = (ConfigFetchHandler.FetchResponse) response;
        // The fetch response is ignored, and an already completed task with a null result is
        // returned.
        return Tasks.forResult((Void)null);
    }

    // Selects which of the merged callbacks this instance acts as.
    public final int tag;

    public BackendCallbacks(int i) {
        this.tag = i;
    }

    @Override
    public List processRegistrar(ComponentRegistrar registrar) {
        // Returns the registrar's components as they are, with no filtering.
        return registrar.getComponents();
    }

    @Override
    public void accept(Object o) {
        // Tag 7 resets a Resettable hint. Every other tag, including 3 and 8, marks a Retryable
        // hint for retry. A hint of the wrong type throws ClassCastException.
        switch (tag) {
            case 7:
                Resettable resettable = (Resettable)o;
                Charset charset = OutboxSender.g;
                resettable.reset();
                break;
            default:
                final Retryable retryable = (Retryable)o;
                retryable.setRetry(true);
        }
    }

    @Override
    public Object parse(JsonReader reader) {
        // Tag 4 delegates to the transform's b parser, and every other tag delegates to a.
        switch (tag) {
            case 4:
                return CrashlyticsReportJsonTransform.b(reader);
            default:
                return CrashlyticsReportJsonTransform.a(reader);
        }
    };

    @Override
    public float getInterpolation(float input) {
        // Maps the input through the named "accelerate" easing curve, which is looked up again on
        // each call.
        return (float) Easing.getInterpolator("accelerate").get(input);
    }

    @Override
    public Object apply(Object o) {
        SQLiteDatabase db = (SQLiteDatabase) o;
        Encoding encoding = SQLiteEventStore.f;
        // A null where clause deletes every row: all events first, then all transport contexts.
        // The method returns null.
        db.delete("events", null, new String[0]);
        db.delete("transport_contexts", null, new String[0]);
        return null;
    }

    @Override
    public void configure(SentryOptions options) {
        // The cast fails for options that are not SentryAndroidOptions. No option is changed here.
        SentryAndroidOptions it = (SentryAndroidOptions)options;
        SentryDate sentryDate = SentryAndroid.a;
    }

    /**
     * There are no constants for tags 2 and 5. Of these constants, only RESETTABLE_CALLBACK (7)
     * resets hints and only BACKEND_EXTRACTOR (4) parses with b.
     */
    public static final BackendCallbacks DEFAULT_BACKEND = new BackendCallbacks(0);
    public static final BackendCallbacks CLEANUP_CALLBACK = new BackendCallbacks(1);
    public static final BackendCallbacks RETRY_CALLBACK = new BackendCallbacks(3);
    public static final BackendCallbacks BACKEND_EXTRACTOR = new BackendCallbacks(4);
    public static final BackendCallbacks DATABASE_CLEANER = new BackendCallbacks(6);
    public static final BackendCallbacks RESETTABLE_CALLBACK = new BackendCallbacks(7);
    public static final BackendCallbacks RETRY_MARKER = new BackendCallbacks(8);
    public static final BackendCallbacks SENTRY_OPTIONS_SETTER = new BackendCallbacks(9);

    @Override
    public Object shouldRetry(Object request, Object result) {
        CctModels.HttpRequest previousRequest = (CctModels.HttpRequest)request;
        CctModels.HttpResponse response = (CctModels.HttpResponse)result;
        CctModels.HttpRequest nextRequest;
        // A redirect yields a new request to the redirect URL that reuses the old body and API
        // key. Otherwise the method returns null. For example, a response whose redirectUrl is X
        // produces a request to X.
        if (response.redirectUrl != null) {
            Logging.d("CctTransportBackend", "Following redirect to: %s", response.redirectUrl);
            nextRequest = new CctModels.HttpRequest(response.redirectUrl, previousRequest.requestBody, previousRequest.apiKey);
        } else {
            nextRequest = null;
        }
        return nextRequest;
    }
}
