package android.support.v4.media;

/**
 * Stand-in for the minified app's shared StringBuilder helper (an R8-outlined class that no library
 * exports), which the safe-args toString() methods call: a new StringBuilder holding the given text.
 */
public final class i_2 {
    private i_2() {
    }

    public static StringBuilder a(String text) {
        return new StringBuilder(text);
    }
}
