/*
 * Groups several library callbacks, and a tag chooses between two behaviours in apply. With tag 1,
 * apply queries the transport store for each distinct transport context that has at least one
 * event, then passes that cursor and TELEVISION_DEVICE_EXTRACTOR to the store's f. Any other tag,
 * including that extractor's tag 2, turns cursor rows into a list of TransportContext. The other
 * methods parse a Crashlytics file payload from JSON, report the device form factor by system
 * feature and give an easing curve; the Sentry hooks do nothing.
 */
package telemetry.callbacks;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;
import android.util.JsonReader;

import androidx.constraintlayout.core.motion.utils.Easing;
import androidx.constraintlayout.core.state.Interpolator;

import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.datatransport.runtime.util.PriorityMapping;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.google.firebase.crashlytics.internal.model.serialization.CrashlyticsReportJsonTransform;
import com.google.firebase.encoders.DataEncoder;
import com.google.firebase.platforminfo.LibraryVersionComponent;

import io.sentry.JsonObjectDeserializer;
import io.sentry.Scope;
import io.sentry.util.HintUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class CursorMappers implements Interpolator, SQLiteEventStore.Function, LibraryVersionComponent.VersionExtractor, CrashlyticsReportJsonTransform.ObjectParser, JsonObjectDeserializer.b_2, Scope.a_2, HintUtils.SentryHintFallback {

    // Selects which of the merged callbacks this instance acts as.
    public final int tag;

    public CursorMappers(int i) {
        this.tag = i;
    }

    /**
     * Ignores both the hint and the class.
     */
    @Override
    public void accept(Object hint, Class clazz) {
    }

    /**
     * Returns null for every instance.
     */
    @Override
    public Object b() {
        return null;
    }

    @Override
    public Object parse(JsonReader reader) throws IOException {
        DataEncoder dataEncoder = CrashlyticsReportJsonTransform.a;
        CrashlyticsReport.FilesPayload.File.Builder builder = CrashlyticsReport.FilesPayload.File.builder();

        // The reader must be positioned at an object; beginObject and endObject bracket the field
        // loop.
        reader.beginObject();

        while (reader.hasNext()) {
            String name = reader.nextName();
            Objects.requireNonNull(name);
            // Only filename and contents are kept. Any other key is skipped, so extra fields do
            // not break parsing.
            if (name.equals("filename")) {
                builder.setFilename(reader.nextString());
            } else if (name.equals("contents")) {
                // Contents arrive as base64 text. Flag 2 is Base64.NO_WRAP.
                builder.setContents(Base64.decode(reader.nextString(), 2));
            } else {
                reader.skipValue();
            }
        }

        reader.endObject();
        CrashlyticsReport.FilesPayload.File file = builder.build();
        return file;
    }

    @Override
    public Object apply(Object o) {
        // Tag 1 runs the query branch, and every other tag maps an already open cursor.
        switch (tag) {
            case 1: {
                SQLiteDatabase db = (SQLiteDatabase) o;
                Encoding encoding = SQLiteEventStore.f;
                // The join excludes contexts that have no events. DISTINCT collapses the repeats,
                // because each matching event would otherwise repeat its context. Columns 1 to 3
                // line up with the indexes that the default branch reads.
                return (List) SQLiteEventStore.f(db.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]), TELEVISION_DEVICE_EXTRACTOR);
            }
            default: {
                Cursor cursor = (Cursor) o;
                Encoding encoding = SQLiteEventStore.f;
                ArrayList list = new ArrayList();
                // Reads every remaining row. Column 0, the id, is never read.
                while (cursor.moveToNext()) {
                    TransportContext.Builder builder =
                            TransportContext.builder().setBackendName(cursor.getString(1)).setPriority(PriorityMapping.valueOf(cursor.getInt(2)));
                    String string = cursor.getString(3);
                    // Null extras stay null. Otherwise they are decoded from base64 with flag 0,
                    // Base64.DEFAULT.
                    list.add(builder.setExtras(string == null ? null : Base64.decode(string, 0)).build());
                }
                return list;
            }
        }
    }

    @Override
    public String extract(Object context) {
        // Features are checked in the order television, watch, automotive, embedded, and the first
        // match wins. A device with none of them gets an empty string.
        return ((Context)context).getPackageManager().hasSystemFeature("android.hardware.type.television") ? "tv" : (((Context)context).getPackageManager().hasSystemFeature("android.hardware.type.watch") ? "watch" : (((Context)context).getPackageManager().hasSystemFeature("android.hardware.type.automotive") ? "auto" : (((Context)context).getPackageManager().hasSystemFeature("android.hardware.type.embedded") ? "embedded" : "")));
    }

    @Override
    public float getInterpolation(float input) {
        // Uses the named "anticipate" easing curve.
        return (float) Easing.getInterpolator("anticipate").get(input);
    }

    /**
     * Only CONTEXT_CURSOR_MAPPER (tag 1) queries the store. Every other constant,
     * TELEVISION_DEVICE_EXTRACTOR included, maps cursor rows in apply.
     */
    public static final CursorMappers FILES_PAYLOAD_READER = new CursorMappers(0);
    public static final CursorMappers CONTEXT_CURSOR_MAPPER = new CursorMappers(1);
    public static final CursorMappers TELEVISION_DEVICE_EXTRACTOR = new CursorMappers(2);
    public static final CursorMappers DEVICE_TYPE_EXTRACTOR = new CursorMappers(3);
    public static final CursorMappers DEFAULT_CONTEXT_MAPPER = new CursorMappers(7);
}
