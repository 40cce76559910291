/*
 * Holds the single required navigation argument, botType, for the bot description screen in a raw
 * HashMap under the key "botType". fromBundle reads it from an incoming Bundle and rejects a
 * missing key or a null value, and toBundle writes it back out under the same key. The nested
 * Builder either copies an existing instance's map or starts from a given botType, and build
 * copies its map into a new instance. equals, hashCode and toString look only at that one entry.
 */
package me.solvotix.android.presentation.whosaround;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

import me.solvotix.android.domain.model.BotTypeEnum;

public class SolvotixBotDescriptionFragmentArgs implements NavArgs {
	@NonNull
	public final HashMap arguments = new HashMap<>();

	public SolvotixBotDescriptionFragmentArgs() {
	}

	@SuppressWarnings("unchecked")
	@NonNull
	public static SolvotixBotDescriptionFragmentArgs fromBundle(@NonNull Bundle bundle) {
		SolvotixBotDescriptionFragmentArgs __result = new SolvotixBotDescriptionFragmentArgs();
		// Setting the class loader lets the bundle rebuild Parcelable or Serializable values using
		// this app's classes when the value is read.
		bundle.setClassLoader(SolvotixBotDescriptionFragmentArgs.class.getClassLoader());
		if (bundle.containsKey("botType")) {
			BotTypeEnum botType;
			// The check is on the class, not the value, so its result is the same on every call
			// for a given BotTypeEnum.
			if (Parcelable.class.isAssignableFrom(BotTypeEnum.class) || Serializable.class.isAssignableFrom(BotTypeEnum.class)) {
				// The cast throws ClassCastException if some other type is stored under "botType".
				botType = (BotTypeEnum) bundle.get("botType");
			}
			else {
				throw new UnsupportedOperationException(BotTypeEnum.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
			}
			// A key that is present but holds null is rejected, just as an absent key is rejected
			// below.
			if (botType == null) {
				throw new IllegalArgumentException("Argument \"botType\" is marked as non-null but was passed a null value.");
			}
			__result.arguments.put("botType", botType);
		}
		else {
			throw new IllegalArgumentException("Required argument \"botType\" is missing and does not have an android:defaultValue");
		}
		return __result;
	}

	@Override
	public boolean equals(Object object) {
		if (this == object) {
			return true;
		}
		if (object == null || getClass() != object.getClass()) {
			return false;
		}
		SolvotixBotDescriptionFragmentArgs that = (SolvotixBotDescriptionFragmentArgs) object;
		// Key presence is compared first, so an instance from the no-arg constructor is never
		// equal to one holding a value.
		if (arguments.containsKey("botType") != that.arguments.containsKey("botType")) {
			return false;
		}
		if (getBotType() != null ? !getBotType().equals(that.getBotType()) : that.getBotType() != null) {
			return false;
		}
		return true;
	}

	@NonNull
	@SuppressWarnings("unchecked")
	public BotTypeEnum getBotType() {
		// Returns null when "botType" was never put, for example on an instance made with the
		// no-arg constructor.
		return (BotTypeEnum) arguments.get("botType");
	}

	@Override
	public int hashCode() {
		int result = 1;
		// With no value the hash is 31*1 + 0 = 31; otherwise it is 31 plus the enum's hash.
		result = 31 * result + (getBotType() != null ? getBotType().hashCode() : 0);
		return result;
	}

	@NonNull
	@SuppressWarnings("unchecked")
	public Bundle toBundle() {
		Bundle __result = new Bundle();
		if (arguments.containsKey("botType")) {
			BotTypeEnum botType = (BotTypeEnum) arguments.get("botType");
			// A null value goes down the putParcelable branch because Parcelable.class.cast(null)
			// returns null, so the key is still written.
			if (Parcelable.class.isAssignableFrom(BotTypeEnum.class) || botType == null) {
				__result.putParcelable("botType", (Parcelable) Parcelable.class.cast(botType));
			}
			else if (Serializable.class.isAssignableFrom(BotTypeEnum.class)) {
				__result.putSerializable("botType", (Serializable) Serializable.class.cast(botType));
			}
			else {
				throw new UnsupportedOperationException(BotTypeEnum.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
			}
		}
		return __result;
	}

	@Override
	public String toString() {
		return "SolvotixBotDescriptionFragmentArgs{"
				+ "botType=" + getBotType()
				+ "}";
	}

	public static class Builder {
		@NonNull
		public final HashMap arguments = new HashMap<>();

		@SuppressWarnings("unchecked")
		public Builder(@NonNull SolvotixBotDescriptionFragmentArgs original) {
			// putAll copies the entries, so later changes to this builder do not reach the
			// original, though both maps refer to the same BotTypeEnum value.
			this.arguments.putAll(original.arguments);
		}

		@SuppressWarnings("unchecked")
		public Builder(@NonNull BotTypeEnum botType) {
			if (botType == null) {
				throw new IllegalArgumentException("Argument \"botType\" is marked as non-null but was passed a null value.");
			}
			this.arguments.put("botType", botType);
		}

		@NonNull
		public SolvotixBotDescriptionFragmentArgs build() {
			SolvotixBotDescriptionFragmentArgs result = new SolvotixBotDescriptionFragmentArgs();
			// build copies the map, so calling setBotType on the builder afterwards leaves
			// instances it already built unchanged.
			result.arguments.putAll(arguments);
			return result;
		}

		@NonNull
		@SuppressWarnings("unchecked")
		public BotTypeEnum getBotType() {
			return (BotTypeEnum) arguments.get("botType");
		}

		@NonNull
		@SuppressWarnings("unchecked")
		public Builder setBotType(@NonNull BotTypeEnum botType) {
			if (botType == null) {
				throw new IllegalArgumentException("Argument \"botType\" is marked as non-null but was passed a null value.");
			}
			this.arguments.put("botType", botType);
			return this;
		}
	}
}
