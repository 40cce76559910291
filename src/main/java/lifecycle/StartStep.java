/*
 * A lifecycle step at stage 4 that calls onStart on the helper's own delegate. The delegate passed
 * to apply is not used, so the helper's delegate must already be set.
 */
package lifecycle;

import com.google.android.gms.dynamic.DeferredLifecycleHelper;
import com.google.android.gms.dynamic.LifecycleDelegate;

public final class StartStep implements LifecycleStep {

    public final DeferredLifecycleHelper helper;

    public StartStep(DeferredLifecycleHelper helper) {
        this.helper = helper;
    }

    @Override
    public final int getStage() {
        return 4;
    }

    @Override
    public final void apply(LifecycleDelegate lifecycleDelegate) {
        this.helper.getDelegate().onStart();
    }
}
