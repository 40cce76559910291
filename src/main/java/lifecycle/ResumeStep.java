package lifecycle;

import com.google.android.gms.dynamic.DeferredLifecycleHelper;
import com.google.android.gms.dynamic.LifecycleDelegate;

public final class ResumeStep implements LifecycleStep {

    public final DeferredLifecycleHelper helper;

    public ResumeStep(DeferredLifecycleHelper helper) {
        this.helper = helper;
    }

    @Override
    public final int getStage() {
        return 5;
    }

    @Override
    public final void apply(LifecycleDelegate lifecycleDelegate) {
        // Resumes the helper's stored delegate; the passed delegate is ignored, so it must
        // be set first.
        this.helper.getDelegate().onResume();
    }
}
