/*
 * A queued lifecycle step at stage 0, the lowest of the stages these steps use, that calls
 * onInflate on the helper's delegate. It uses the activity and the two bundles captured at
 * construction, so the call can be made after the delegate has been created.
 */
package lifecycle;

import android.app.Activity;
import android.os.Bundle;

import com.google.android.gms.dynamic.DeferredLifecycleHelper;
import com.google.android.gms.dynamic.LifecycleDelegate;

public final class InflateStep implements LifecycleStep {

    public final DeferredLifecycleHelper helper;
    public final Activity activity;
    public final Bundle savedState;
    public final Bundle extras;

    public InflateStep(DeferredLifecycleHelper helper, Activity activity, Bundle bundle, Bundle bundle2) {
        this.helper = helper;
        this.activity = activity;
        this.savedState = bundle;
        this.extras = bundle2;
    }

    @Override
    public final int getStage() {
        return 0;
    }

    @Override
    public final void apply(LifecycleDelegate lifecycleDelegate) {
        // Uses helper.getDelegate(), not the argument; both are the same object when replayed from
        // onDelegateCreated.
        this.helper.getDelegate().onInflate(this.activity, this.savedState, this.extras);
    }
}
