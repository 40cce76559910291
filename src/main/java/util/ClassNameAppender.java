package util;

/**
 * Builds the safe-args error messages that name an argument's class: the class name, then the given text.
 */
public final class ClassNameAppender {
    private ClassNameAppender() {
    }

    public static String appendClassName(Class<?> type, StringBuilder builder, String text) {
        return builder.append(type.getName()).append(text).toString();
    }
}
