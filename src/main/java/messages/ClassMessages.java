package messages;

/**
 * The safe-args error message that names an argument's class, as {@link util.ClassMessages} builds it.
 */
public final class ClassMessages {
    private ClassMessages() {
    }

    public static String withClassName(Class<?> type, StringBuilder builder, String text) {
        return util.ClassMessages.join(type, builder, text);
    }
}
