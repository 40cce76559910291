package util;

/**
 * Builds the safe-args error messages that name an argument's class: the class name, then the given text.
 */
public final class ClassMessages {
    private ClassMessages() {
    }

    public static String join(Class<?> type, StringBuilder builder, String text) {
        return builder.append(type.getName()).append(text).toString();
    }
}
