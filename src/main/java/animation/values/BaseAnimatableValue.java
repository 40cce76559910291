package animation.values;

import com.airbnb.lottie.model.animatable.AnimatableValue;
import com.airbnb.lottie.value.Keyframe;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Base {@link AnimatableValue} backed by a list of keyframes.
 *
 */
public abstract class BaseAnimatableValue<V, O> implements AnimatableValue<V, O> {

  /**
   * A list of already defined keyframes
   */
  public final List<Keyframe<V>> keyframes;

  public BaseAnimatableValue(V value) {
    // A single value is wrapped in an immutable one-keyframe list.
    this(Collections.<Keyframe<V>>singletonList(new Keyframe<>(value)));
  }

  public BaseAnimatableValue(List<Keyframe<V>> keyframes) {
    // The list is stored as given, so later changes by the caller show through getKeyframes.
    this.keyframes = keyframes;
  }

  /**
   * @return the list of keyframes, we want to animate.
   */
  @Override public List<Keyframe<V>> getKeyframes() {
    return keyframes;
  }

  /**
   * @return {@code true} if there are no keyframes or only one keyframe that is static.
   */
  @Override public boolean isStatic() {
    // Two or more keyframes always count as animated, even if each is static.
    return keyframes.isEmpty() ||
        keyframes.size() == 1 && keyframes.get(0).isStatic();
  }

  /**
   * @return a string representation of the current keyframes.
   */
  @Override public String toString() {
    final StringBuilder sb = new StringBuilder();
    if (!keyframes.isEmpty()) {
      // An empty list yields an empty string.
      sb.append("values=").append(Arrays.toString(keyframes.toArray()));
    }
    return sb.toString();
  }
}
