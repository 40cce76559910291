/*
 * A queued lifecycle step at stage 2 that fills the container frame with the view made by the
 * helper's delegate. The inflater, parent and saved state are captured at construction and used
 * only when apply runs, which can be later, once a delegate exists.
 */
package lifecycle;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.dynamic.DeferredLifecycleHelper;
import com.google.android.gms.dynamic.LifecycleDelegate;

public final class CreateViewStep implements LifecycleStep {

    public final DeferredLifecycleHelper helper;
    public final FrameLayout container;
    public final LayoutInflater inflater;
    public final ViewGroup parent;
    public final Bundle savedState;

    public CreateViewStep(DeferredLifecycleHelper helper, FrameLayout frameLayout, LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.helper = helper;
        this.container = frameLayout;
        this.inflater = layoutInflater;
        this.parent = viewGroup;
        this.savedState = bundle;
    }

    @Override
    public final int getStage() {
        return 2;
    }

    @Override
    public final void apply(LifecycleDelegate lifecycleDelegate) {
        // Clearing first leaves the container holding only the new view, even if this step is
        // applied more than once.
        this.container.removeAllViews();
        this.container.addView(this.helper.getDelegate().onCreateView(this.inflater, this.parent, this.savedState));
    }
}
