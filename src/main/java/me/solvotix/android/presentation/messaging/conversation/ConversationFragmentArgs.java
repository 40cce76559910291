/*
 * Carries the arguments of the conversation screen: a required ProxProfile, an optional Draft and
 * an isNote flag. fromBundle reads all three into the shared arguments map and refuses a bundle
 * that lacks any key or holds a null profile. toBundle writes back only the keys the map holds.
 * The getters, equals, hashCode and toString read the same map, and the Builder keeps a separate
 * map that build() copies. Every key must be present before hashCode or toString runs, because
 * getIsNote unboxes the stored flag.
 */
package me.solvotix.android.presentation.messaging.conversation;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import app.home.BundleChecks;

import app.maps.ArgumentPutter;

import java.io.Serializable;
import java.util.HashMap;

import me.solvotix.android.data.database.entity.Draft;
import me.solvotix.android.data.database.entity.ProxProfile;

import util.ClassNameAppender;

@SuppressWarnings("unused")
public class ConversationFragmentArgs implements NavArgs {
    @SuppressWarnings("WeakerAccess")
    public ConversationFragmentArgs() {
    }

    /**
     * Name-to-value store for all three arguments; an absent key is treated differently from a key
     * mapped to null in equals and toBundle.
     */
    @SuppressWarnings({"unchecked"})
    public final HashMap arguments = new HashMap();

    /**
     * HashMap.putAll copies the entries into this map, so the caller's map can change afterwards
     * without affecting these args.
     */
    public ConversationFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public static ConversationFragmentArgs fromBundle(@NonNull Bundle bundle) {
        ConversationFragmentArgs result = new ConversationFragmentArgs();
        // The profile is checked first, and a failing check throws before anything is read.
        if (!BundleChecks.hasArgument(ConversationFragmentArgs.class, bundle, "profile")) {
            throw new IllegalArgumentException("Required argument \"profile\" is missing and does not have an android:defaultValue");
        }

        if (Parcelable.class.isAssignableFrom(ProxProfile.class) ||
                Serializable.class.isAssignableFrom(ProxProfile.class)) {
            // Bundle.get returns the stored object without converting it, so a value of another
            // type fails at this cast with ClassCastException.
            ProxProfile profile = (ProxProfile) bundle.get("profile");
            if (profile == null) {
                throw new IllegalArgumentException("Argument \"profile\" is marked as non-null but was passed a null value.");
            }
            result.arguments.put("profile", profile);
        } else {
            throw new UnsupportedOperationException(
                    ClassNameAppender.appendClassName(ProxProfile.class, new StringBuilder(),
                            " must implement Parcelable or Serializable or must be an Enum.")
            );
        }
        // The key must exist even though its value may be null, so a caller with no draft still
        // has to put the key with a null value.
        if (!bundle.containsKey("draft")) {
            throw new IllegalArgumentException("Required argument \"draft\" is missing and does not have an android:defaultValue");
        }

        if (Parcelable.class.isAssignableFrom(Draft.class) ||
                Serializable.class.isAssignableFrom(Draft.class)) {
            // Unlike profile, a null draft is accepted and stored, which keeps the key present so
            // that getDraft returns null and toBundle writes it back.
            Draft draft = (Draft) bundle.get("draft");
            result.arguments.put("draft", draft);
        } else {
            throw new UnsupportedOperationException(
                    ClassNameAppender.appendClassName(Draft.class, new StringBuilder(),
                            " must implement Parcelable or Serializable or must be an Enum.")
            );
        }
        // The flag is also mandatory as a key, because getBoolean would otherwise quietly yield
        // false.
        if (!bundle.containsKey("isNote")) {
            throw new IllegalArgumentException("Required argument \"isNote\" is missing and does not have an android:defaultValue");
        }

        // Stored boxed in the map; for example, a bundle with isNote true leaves Boolean.TRUE
        // under "isNote".
        boolean isNote = bundle.getBoolean("isNote");
        result.arguments.put("isNote", isNote);
        return result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ProxProfile getProfile() {
        return (ProxProfile) arguments.get("profile");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public Draft getDraft() {
        return (Draft) arguments.get("draft");
    }

    @SuppressWarnings("unchecked")
    public boolean getIsNote() {
        // Unboxing a missing entry throws NullPointerException, so this needs isNote in the map,
        // which a successful fromBundle always puts there.
        return (boolean) arguments.get("isNote");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("profile")) {
            ProxProfile profile = (ProxProfile) arguments.get("profile");
            if (Parcelable.class.isAssignableFrom(ProxProfile.class) || profile == null) {
                __result.putParcelable("profile", Parcelable.class.cast(profile));
            } else if (Serializable.class.isAssignableFrom(ProxProfile.class)) {
                __result.putSerializable("profile", Serializable.class.cast(profile));
            } else {
                throw new UnsupportedOperationException(
                        ClassNameAppender.appendClassName(ProxProfile.class, new StringBuilder(),
                                " must implement Parcelable or Serializable or must be an Enum.")
                );
            }
        }
        if (arguments.containsKey("draft")) {
            Draft draft = (Draft) arguments.get("draft");
            // A null draft is written with putParcelable whatever the Draft type, which keeps the
            // key in the bundle so that a later fromBundle finds it.
            if (Parcelable.class.isAssignableFrom(Draft.class) || draft == null) {
                __result.putParcelable("draft", Parcelable.class.cast(draft));
            } else if (Serializable.class.isAssignableFrom(Draft.class)) {
                __result.putSerializable("draft", Serializable.class.cast(draft));
            } else {
                throw new UnsupportedOperationException(
                        ClassNameAppender.appendClassName(Draft.class, new StringBuilder(),
                                " must implement Parcelable or Serializable or must be an Enum.")
                );
            }
        }
        // Written only when present, so a round trip through toBundle and fromBundle works only
        // for args that hold all three keys.
        if (arguments.containsKey("isNote")) {
            boolean isNote = (boolean) arguments.get("isNote");
            __result.putBoolean("isNote", isNote);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + (getProfile() != null ? getProfile().hashCode() : 0);
        result = 31 * result + (getDraft() != null ? getDraft().hashCode() : 0);
        // For example, profile hash p, a null draft and isNote true give ((31 + p) * 31 + 0) * 31
        // + 1 = 29792 + 961p.
        result = 31 * result + (getIsNote() ? 1 : 0);
        return result;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        @SuppressWarnings("unchecked") ConversationFragmentArgs that = (ConversationFragmentArgs) object;
        if (arguments.containsKey("profile") != that.arguments.containsKey("profile")) {
            return false;
        }
        if (getProfile() != null ? !getProfile().equals(that.getProfile()) : that.getProfile() != null) {
            return false;
        }
        // Each argument is compared by presence and then by value, so an instance with draft
        // mapped to null differs from one without the key.
        if (arguments.containsKey("draft") != that.arguments.containsKey("draft")) {
            return false;
        }
        if (getDraft() != null ? !getDraft().equals(that.getDraft()) : that.getDraft() != null) {
            return false;
        }
        if (arguments.containsKey("isNote") != that.arguments.containsKey("isNote")) {
            return false;
        }
        if (getIsNote() != that.getIsNote()) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return new StringBuilder("ConversationFragmentArgs{")
                .append("profile=")
                .append(getProfile())
                .append(", draft=")
                .append(getDraft())
                .append(", isNote=")
                .append(getIsNote())
                .append("}")
                .toString();
    }

    public static class Builder {
        @SuppressWarnings({"unchecked"})
        public final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        public Builder(ConversationFragmentArgs original) {
            // Copies entry references from the given args; the profile and draft objects are
            // shared, not cloned.
            this.arguments.putAll(original.arguments);
        }

        @SuppressWarnings({"WeakerAccess", "unchecked", "SameParameterValue"})
        public Builder(@NonNull ProxProfile profile,
                @Nullable Draft draft, boolean isNote) {
            if (profile == null) {
                throw new IllegalArgumentException("Argument \"profile\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("profile", profile);
            // Draft and isNote go to ArgumentPutter.putPair together with their keys rather than
            // being put one by one, and only the profile is null-checked here.
            ArgumentPutter.putPair(this.arguments, "draft", draft, isNote, "isNote");
        }

        @SuppressWarnings({"unchecked", "unused"})
        @NonNull
        public ConversationFragmentArgs build() {
            // The new args copy this map, so later setter calls on the builder do not alter args
            // already built.
            ConversationFragmentArgs result = new ConversationFragmentArgs(arguments);
            return result;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public Builder setProfile(@NonNull ProxProfile profile) {
            if (profile == null) {
                throw new IllegalArgumentException("Argument \"profile\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("profile", profile);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public Builder setDraft(@Nullable Draft draft) {
            // No null check is made because draft is optional, and storing null keeps the key
            // present.
            this.arguments.put("draft", draft);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public Builder setIsNote(boolean isNote) {
            this.arguments.put("isNote", isNote);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ProxProfile getProfile() {
            return (ProxProfile) arguments.get("profile");
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public Draft getDraft() {
            return (Draft) arguments.get("draft");
        }

        @SuppressWarnings("unchecked")
        public boolean getIsNote() {
            // Throws NullPointerException when isNote is not in this builder's map, for instance
            // in a Builder copied from args made by the no-argument constructor.
            return (boolean) arguments.get("isNote");
        }
    }
}
