package navargs;

import java.util.HashMap;

/**
 * Puts a nullable argument (stored even when null) and the flag that goes with it into an argument map.
 */
public final class OptionalArgs {
    private OptionalArgs() {
    }

    @SuppressWarnings("unchecked")
    public static void putNullable(HashMap arguments, String key, Object value, boolean flag, String flagKey) {
        arguments.put(key, value);
        arguments.put(flagKey, flag);
    }
}
