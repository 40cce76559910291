package maps;

import java.util.HashMap;

/**
 * Puts the optional draft and the note flag of a conversation action into its argument map.
 */
public final class ArgumentMaps {
    private ArgumentMaps() {
    }

    @SuppressWarnings("unchecked")
    public static void putDraftAndNote(HashMap map, String draftKey, Object draft, boolean isNote, String noteKey) {
        map.put(draftKey, draft);
        map.put(noteKey, isNote);
    }
}
