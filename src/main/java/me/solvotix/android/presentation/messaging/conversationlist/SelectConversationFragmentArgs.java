/*
 * Carries one navigation argument, an int array under the key "messages", in a raw map keyed by
 * argument name. fromBundle fills the map from a Bundle and fails when the check for the key
 * fails. toBundle writes the entry back only if the key is present. The Builder gathers entries in
 * its own map, and build copies that map into a new instance.
 */
package me.solvotix.android.presentation.messaging.conversationlist;

import android.os.Bundle;
import android.support.v4.media.i_2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import java.util.Arrays;
import java.util.HashMap;

import app.home.BundleChecks;

public class SelectConversationFragmentArgs implements NavArgs {
  /**
   * A missing key and a key mapped to null are different states here: toBundle and equals test
   * containsKey, but getMessages returns null for both.
   */
  public final HashMap arguments = new HashMap();

  public SelectConversationFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static SelectConversationFragmentArgs fromBundle(@NonNull Bundle bundle) {
    SelectConversationFragmentArgs __result = new SelectConversationFragmentArgs();
    // When the key passes the check, its value is stored even if it is null, because the argument
    // is nullable and nothing tests it.
    if (BundleChecks.hasArgument(SelectConversationFragmentArgs.class, bundle, "messages")) {
      int[] messages;
      messages = bundle.getIntArray("messages");
      __result.arguments.put("messages", messages);
    } else {
      throw new IllegalArgumentException("Required argument \"messages\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public int[] getMessages() {
    return (int[]) arguments.get("messages");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("messages")) {
      int[] messages = (int[]) arguments.get("messages");
      __result.putIntArray("messages", messages);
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
    SelectConversationFragmentArgs that = (SelectConversationFragmentArgs) object;
    // Key presence is compared before the value, so an instance holding "messages" mapped to null
    // is not equal to an empty one.
    if (arguments.containsKey("messages") != that.arguments.containsKey("messages")) {
      return false;
    }
    if (getMessages() != null ? !getMessages().equals(that.getMessages()) : that.getMessages() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Hashes the array contents: for {5}, Arrays.hashCode gives 31*1+5 = 36, so the result is
    // 31+36 = 67; with no array the result is 31.
    result = 31 * result + (getMessages() != null ? Arrays.hashCode(getMessages()) : 0);
    return result;
  }

  @Override
  public String toString() {
    return i_2.a("SelectConversationFragmentArgs{messages=").append(getMessages()).append("}").toString();
  }

  @SuppressWarnings("unchecked")
  public SelectConversationFragmentArgs(HashMap argumentsMap) {
    // The entries are copied, so later puts on the caller's map leave this instance unchanged, but
    // the array object itself is shared.
    this.arguments.putAll(argumentsMap);
  }

  public static class Builder {
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(SelectConversationFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@Nullable int[] messages) {
      // The key is put even when messages is null, so the built instance's toBundle still writes a
      // "messages" entry.
      this.arguments.put("messages", messages);
    }

    @NonNull
    public SelectConversationFragmentArgs build() {
      SelectConversationFragmentArgs result = new SelectConversationFragmentArgs(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setMessages(@Nullable int[] messages) {
      this.arguments.put("messages", messages);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public int[] getMessages() {
      return (int[]) arguments.get("messages");
    }
  }
}
