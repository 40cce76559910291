package app.maps;

import java.util.HashMap;

/**
 * Puts a pair of arguments (a nullable value and a flag) into an Args builder's map.
 */
public final class ArgumentPutter {
    private ArgumentPutter() {
    }

    @SuppressWarnings("unchecked")
    public static void putPair(HashMap arguments, String key, Object value, boolean flag, String flagKey) {
        arguments.put(key, value);
        arguments.put(flagKey, flag);
    }
}
