/*
 * A deferred lifecycle call: getStage gives its stage number, and apply performs the call against
 * a delegate.
 */
package lifecycle;

import com.google.android.gms.dynamic.LifecycleDelegate;

public interface LifecycleStep {

    int getStage();

    void apply(LifecycleDelegate lifecycleDelegate);
}
