/*
 * Uses one stored name for two purposes: choosing the easing curve and serving as the action of a
 * request sent through a messaging subscriber. The int constructor argument is ignored.
 */
package telemetry.callbacks;

import androidx.constraintlayout.core.motion.utils.Easing;
import androidx.constraintlayout.core.state.Interpolator;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.g_2;

import tasklisteners.TokenRequest2;

import java.util.Objects;

public final class TokenContinuation implements Interpolator, SuccessContinuation {
    public final String easingName;

    public TokenContinuation(String easingName, int i) {
        this.easingName = easingName;
    }


    @Override
    public float getInterpolation(float input) {
        // The curve is looked up by the stored name on each call.
        return (float) Easing.getInterpolator(easingName).get(input);
    }

    @Override
    public Task then(Object o) {
        String action = easingName;
        g_2 subscriber = (g_2)o;
        String scope = FirebaseMessaging.INSTANCE_ID_SCOPE;
        // A null subscriber throws NullPointerException before any request is built.
        Objects.requireNonNull(subscriber);
        // The request carries "U" and the stored name. The task from e is returned as is, after g
        // has been called, without waiting on the task.
        Task<Void> task = subscriber.e(new TokenRequest2("U", action));
        subscriber.g();
        return task;
    }
}
