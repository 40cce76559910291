/*
 * Wraps the bot description screen's seven views in typed, non-null fields. These are a toolbar,
 * two image views, a frame, a title, a description and an invite button. Both the constructor and
 * the root field are private, so an instance comes only from inflate or bind, and the root only
 * from getRoot. inflate builds the layout and passes its root to bind. bind resolves the seven
 * children by id in a fixed order and throws a NullPointerException naming the first id it cannot
 * find.
 */
package me.solvotix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.google.android.material.appbar.MaterialToolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.solvotix.android.R;

/**
 * Generated class from viewBinding
 */
public final class FragmentSolvotixBotDescriptionBinding implements ViewBinding {
    /**
     * Private, unlike the public child fields, so outside code reaches the root only through
     * getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * Image view looked up separately from shareIconBtn, which is a FrameLayout. Each is a
     * required child, and either one missing fails bind.
     */
    @NonNull
    public final ImageView iconShare;

    @NonNull
    public final FrameLayout shareIconBtn;

    @NonNull
    public final ImageView bigBanner;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView description;

    @NonNull
    public final Button inviteFriendsButton;

    /**
     * Private constructor: no caller outside this class can build a binding from views that bind
     * has not found.
     */
    private FragmentSolvotixBotDescriptionBinding(@NonNull LinearLayout rootView,
            @NonNull MaterialToolbar toolbar,
            @NonNull ImageView iconShare,
            @NonNull FrameLayout shareIconBtn,
            @NonNull ImageView bigBanner,
            @NonNull TextView title,
            @NonNull TextView description,
            @NonNull Button inviteFriendsButton) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.iconShare = iconShare;
        this.shareIconBtn = shareIconBtn;
        this.bigBanner = bigBanner;
        this.title = title;
        this.description = description;
        this.inviteFriendsButton = inviteFriendsButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSolvotixBotDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for inflating with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSolvotixBotDescriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attaching, because the parent serves here only to
        // produce the root's LayoutParams. Attaching is done below and requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_solvotix_bot_description, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSolvotixBotDescriptionBinding bind(@NonNull View rootView) {
        int id;
        // All seven lookups break to the same error path, and id then holds the id of the lookup
        // that failed. The block ends only by returning once all lookups succeed.
        missingId:
        {
            // Unlike the other screens' bindings, the toolbar comes first here. A missing toolbar
            // is reported before any missing content view.
            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.iconShare;
            ImageView iconShare = ViewBindings.findChildViewById(rootView, id);
            if (iconShare == null) {
                break missingId;
            }

            id = R.id.shareIconBtn;
            FrameLayout shareIconBtn = ViewBindings.findChildViewById(rootView, id);
            if (shareIconBtn == null) {
                break missingId;
            }

            id = R.id.bigBanner;
            ImageView bigBanner = ViewBindings.findChildViewById(rootView, id);
            if (bigBanner == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.description;
            TextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            id = R.id.inviteFriendsButton;
            Button inviteFriendsButton = ViewBindings.findChildViewById(rootView, id);
            if (inviteFriendsButton == null) {
                break missingId;
            }

            // Casting the root requires it to be a LinearLayout; another root type throws
            // ClassCastException.
            return new FragmentSolvotixBotDescriptionBinding((LinearLayout) rootView, toolbar, iconShare, shareIconBtn, bigBanner, title, description, inviteFriendsButton);
        }
        // Only the first missing id is named. For example, with both title and inviteFriendsButton
        // absent, title is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
