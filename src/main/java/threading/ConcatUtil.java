package threading;

/**
 * String concatenation helper.
 *
 */
public final class ConcatUtil {

    /**
     * Appends the string form of {@code value} to {@code prefix}.
     *
     * @param prefix the leading string.
     * @param value the value to append.
     * @return the concatenated string.
     */
    public static String concat(final String prefix, final Object value) {
        // A null prefix or value is appended as the text "null".
        return (prefix + value).toString();
    }
}
