package lifecycle;

import android.os.Bundle;

import com.google.android.gms.dynamic.DeferredLifecycleHelper;
import com.google.android.gms.dynamic.LifecycleDelegate;

public final class CreateStep implements LifecycleStep {

    public final DeferredLifecycleHelper helper;
    public final Bundle savedState;

    public CreateStep(DeferredLifecycleHelper helper, Bundle bundle) {
        this.helper = helper;
        this.savedState = bundle;
    }

    @Override
    public final int getStage() {
        // Stage 1.
        return 1;
    }

    @Override
    public final void apply(LifecycleDelegate lifecycleDelegate) {
        // Uses helper.getDelegate() rather than the passed delegate, so it must be set before apply runs.
        this.helper.getDelegate().onCreate(this.savedState);
    }
}
