/*
 * Carries the single required ProxProfile argument of the bot conversation screen and converts it
 * between a Bundle and a typed object. fromBundle checks the profile and reads it into the shared
 * arguments map. getProfile reads it back, and toBundle writes it out again under the same
 * "profile" key. equals, hashCode and toString all go through getProfile. The nested Builder keeps
 * its own map, which build() copies into a new instance, so args can be assembled from a profile
 * or from existing args and then changed.
 */
package me.solvotix.android.presentation.messaging.bots;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import app.home.BundleChecks;

import java.io.Serializable;
import java.util.HashMap;

import me.solvotix.android.data.database.entity.ProxProfile;

import util.ClassNameAppender;

@SuppressWarnings("unused")
public class BotConversationFragmentArgs implements NavArgs {
    @SuppressWarnings("WeakerAccess")
    public BotConversationFragmentArgs() {
    }

    /**
     * Backing store for every argument, keyed by name; values of any type share one raw map and
     * are cast on read.
     */
    @SuppressWarnings({"unchecked"})
    public final HashMap arguments = new HashMap();

    /**
     * HashMap.putAll copies the entries, so later changes to the passed map do not reach this
     * instance, though the values are shared references.
     */
    public BotConversationFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public static BotConversationFragmentArgs fromBundle(@NonNull Bundle bundle) {
        BotConversationFragmentArgs result = new BotConversationFragmentArgs();
        // When the check on the bundle fails, reading stops with a message that names the
        // argument, instead of a null surfacing later in the screen.
        if (!BundleChecks.hasArgument(BotConversationFragmentArgs.class, bundle, "profile")) {
            throw new IllegalArgumentException("Required argument \"profile\" is missing and does not have an android:defaultValue");
        }

        // This class-level test gives the same answer on every call for the ProxProfile type, and
        // reading is refused outright when that type is neither Parcelable nor Serializable.
        if (Parcelable.class.isAssignableFrom(ProxProfile.class) ||
                Serializable.class.isAssignableFrom(ProxProfile.class)) {
            ProxProfile profile = (ProxProfile) bundle.get("profile");
            // A key can be present with a null value, so the non-null contract is checked here at
            // runtime.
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
        return result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ProxProfile getProfile() {
        // Returns null only when the map lacks the key, as after the no-argument constructor;
        // fromBundle and the profile-taking Builder constructor store a non-null profile.
        return (ProxProfile) arguments.get("profile");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // An absent key is skipped, which gives an empty bundle rather than an error.
        if (arguments.containsKey("profile")) {
            ProxProfile profile = (ProxProfile) arguments.get("profile");
            // A null profile takes this branch whatever its type, since casting null succeeds and
            // putParcelable stores a null entry.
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
        return __result;
    }

    @SuppressWarnings("unchecked")
    @Override
    public int hashCode() {
        int result = 1;
        // With profile hash h the result is 31 * 1 + h = 31 + h; a missing profile gives 31.
        result = 31 * result + (getProfile() != null ? getProfile().hashCode() : 0);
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
        @SuppressWarnings("unchecked") BotConversationFragmentArgs that = (BotConversationFragmentArgs) object;
        // Key presence is compared first, so an absent key and a key mapped to null are told
        // apart.
        if (arguments.containsKey("profile") != that.arguments.containsKey("profile")) {
            return false;
        }
        if (getProfile() != null ? !getProfile().equals(that.getProfile()) : that.getProfile() != null) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return new StringBuilder("BotConversationFragmentArgs{")
                .append("profile=")
                .append(getProfile())
                .append("}")
                .toString();
    }

    public static class Builder {
        @SuppressWarnings({"unchecked"})
        public final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        public Builder(BotConversationFragmentArgs original) {
            // Starts from the same entries as the given args; the profile object is shared, not
            // cloned.
            this.arguments.putAll(original.arguments);
        }

        @SuppressWarnings({"WeakerAccess", "unchecked"})
        public Builder(@NonNull ProxProfile profile) {
            if (profile == null) {
                throw new IllegalArgumentException("Argument \"profile\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("profile", profile);
        }

        @SuppressWarnings({"unchecked", "unused"})
        @NonNull
        public BotConversationFragmentArgs build() {
            // The constructor copies this map, so later setProfile calls on the builder leave the
            // built args unchanged.
            BotConversationFragmentArgs result = new BotConversationFragmentArgs(arguments);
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
        public ProxProfile getProfile() {
            return (ProxProfile) arguments.get("profile");
        }
    }
}
