package text;

/**
 * String utility class
 *
 */
public final class Strings {

  /**
   * Concatenates the given string, number and string.
   *
   * @param input the leading string.
   * @param amount the number placed in the middle.
   * @param makeup the trailing string.
   * @return the concatenated string.
   */
  public static String stringOf(final String input, final long amount, final String makeup) {
    // Example: stringOf("x", 5, "y") gives "x5y"; null strings appear as "null".
    return input + amount + makeup;
  }
}
