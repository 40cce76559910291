package maps;

import java.util.HashMap;

/**
 * Puts the optional draft and the note flag of a conversation action into its argument map.
 */
public final class NavArgsPutter {
    private NavArgsPutter() {
    }

    @SuppressWarnings("unchecked")
    public static void putDraftAndIsNote(HashMap arguments, String draftKey, Object draft, boolean isNote, String noteKey) {
        arguments.put(draftKey, draft);
        arguments.put(noteKey, isNote);
    }
}
