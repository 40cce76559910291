package lifecycle;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.view.View;

/**
 * On click listener that starts an activity when view is clicked.
 *
 */
public final class StartActivityClickListener implements View.OnClickListener {

    public final Context context;
    public final Intent intent;

    public StartActivityClickListener(Context context, Intent intent) {
        this.context = context;
        this.intent = intent;
    }

    @Override
    public final void onClick(View view) {
        try {
            // Only ActivityNotFoundException is caught; any other exception from startActivity
            // reaches the caller.
            this.context.startActivity(this.intent);
        } catch (ActivityNotFoundException unused) {
            // no activity handles the intent; the click is ignored
        }
    }
}
