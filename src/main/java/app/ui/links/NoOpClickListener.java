package app.ui.links;

import android.view.View;

/**
 * No-Op click listener which does nothing.
 *
 */
public final class NoOpClickListener implements View.OnClickListener {

    /**
     * Stateless, so this one instance can serve every view.
     */
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    @Override
    public void onClick(final View view) {

    }
}
