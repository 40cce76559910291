/*
 * Builds navigation directions for leaving this screen: two actions without arguments and one that
 * must carry a non-null BotTypeEnum. The argument-free actions wrap a resource id in
 * ActionOnlyNavDirections. The bot-type action keeps its value in a map and rejects null in both
 * its constructor and its setter. At navigation time, getArguments picks how to write the value
 * into a Bundle based on which interfaces BotTypeEnum implements. equals, hashCode and toString
 * each combine the stored value with the action id.
 */
package me.solvotix.android.presentation.onboarding.welcomwhosaround;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import text.ClassNameAppender;

import java.io.Serializable;
import java.util.HashMap;

import me.solvotix.android.R;
import me.solvotix.android.domain.model.BotTypeEnum;

public class FensaRiaFragmentDirections {
    @NonNull
    public static ActionFensaRiaFragmentToSolvotixBotDescriptionFragment2 actionFensaRiaFragmentToSolvotixBotDescriptionFragment2(@NonNull BotTypeEnum botType) {
        return new ActionFensaRiaFragmentToSolvotixBotDescriptionFragment2(botType);
    }

    @NonNull
    public static NavDirections actionFensaRiaFragmentToEditFragment() {
        return new ActionOnlyNavDirections(R.id.action_fensaRiaFragment_to_editFragment);
    }

    @NonNull
    public static NavDirections actionFensaRiaFragmentToPreviewProfileOnboardingFragment() {
        return new ActionOnlyNavDirections(R.id.action_fensaRiaFragment_to_previewProfileOnboardingFragment);
    }

    public static class ActionFensaRiaFragmentToSolvotixBotDescriptionFragment2 implements NavDirections {
        public final HashMap arguments = new HashMap();

        public ActionFensaRiaFragmentToSolvotixBotDescriptionFragment2(@NonNull BotTypeEnum botType) {
            // Null is rejected here and in setBotType, so the map always holds a non-null value
            // and getBotType can keep its @NonNull promise.
            if (botType == null) {
                throw new IllegalArgumentException("Argument \"botType\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("botType", botType);
        }

        @NonNull
        public ActionFensaRiaFragmentToSolvotixBotDescriptionFragment2 setBotType(@NonNull BotTypeEnum botType) {
            if (botType == null) {
                throw new IllegalArgumentException("Argument \"botType\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("botType", botType);
            return this;
        }

        @NonNull
        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("botType")) {
                BotTypeEnum botType = (BotTypeEnum) arguments.get("botType");
                // Parcelable is preferred when the type implements it; the null test would also
                // route null here, though the constructor and setter keep null out of the map.
                if (Parcelable.class.isAssignableFrom(BotTypeEnum.class) || botType == null) {
                    __result.putParcelable("botType", (Parcelable) Parcelable.class.cast(botType));
                } else if (Serializable.class.isAssignableFrom(BotTypeEnum.class)) {
                    __result.putSerializable("botType", (Serializable) Serializable.class.cast(botType));
                } else {
                    // This is reached only by a type implementing neither interface; the test is
                    // on the class, not the value, so every value fails the same way.
                    throw new UnsupportedOperationException(ClassNameAppender.appendClassName(BotTypeEnum.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
                }
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.action_fensaRiaFragment_to_solvotixBotDescriptionFragment2;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public BotTypeEnum getBotType() {
            return (BotTypeEnum) arguments.get("botType");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionFensaRiaFragmentToSolvotixBotDescriptionFragment2 that = (ActionFensaRiaFragmentToSolvotixBotDescriptionFragment2) object;
            if (arguments.containsKey("botType") != that.arguments.containsKey("botType")) {
                return false;
            }
            // The null-safe comparison delegates to BotTypeEnum.equals; since null is never
            // stored, in practice this is a plain equals call.
            if (getBotType() != null ? !getBotType().equals(that.getBotType()) : that.getBotType() != null) {
                return false;
            }
            return getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            int result = 1;
            // The result is 31 * (31 + botType.hashCode()) + actionId, so a change in either the
            // bot type or the action id changes the hash.
            result = 31 * result + (getBotType() != null ? getBotType().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionFensaRiaFragmentToSolvotixBotDescriptionFragment2(actionId=" + getActionId() + "){"
                    + "botType=" + getBotType()
                    + "}";
        }
    }
}
