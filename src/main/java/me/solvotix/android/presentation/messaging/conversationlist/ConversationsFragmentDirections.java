/*
 * Builds the NavDirections for the two actions that leave the conversation list. Each static
 * factory packs its arguments into a new Bundle under fixed keys and wraps it, with the action's
 * resource id, in an Action. The navigation controller then reads these back through getActionId
 * and getArguments. The class holds no state, and its private constructor stops it from being
 * instantiated.
 */
package me.solvotix.android.presentation.messaging.conversationlist;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import me.solvotix.android.R;
import me.solvotix.android.data.database.entity.Draft;
import me.solvotix.android.data.database.entity.ProxProfile;

/**
 * Navigation actions available from the conversation list (destination messagesFragment): open a
 * conversation, or a bot conversation.
 */
public class ConversationsFragmentDirections {
  private ConversationsFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionMessagesFragmentToConversationFragmentNew(
      @NonNull ProxProfile profile, @Nullable Draft draft, boolean isNote) {
    Bundle arguments = new Bundle();
    arguments.putParcelable("profile", profile);
    // A null draft is still stored under "draft", so the key is present in the Bundle either way.
    arguments.putParcelable("draft", draft);
    arguments.putBoolean("isNote", isNote);
    return new Action(R.id.action_messagesFragment_to_conversationFragmentNew, arguments);
  }

  @NonNull
  public static NavDirections actionMessagesFragmentToBotConversationFragment(
      @NonNull ProxProfile profile) {
    Bundle arguments = new Bundle();
    arguments.putParcelable("profile", profile);
    // The bot action carries only the profile, with no draft or note flag.
    return new Action(R.id.action_messagesFragment_to_botConversationFragment, arguments);
  }

  /**
   * An action with its arguments already put in a Bundle under the destination's argument names.
   */
  static final class Action implements NavDirections {
    private final int actionId;
    private final Bundle arguments;

    Action(int actionId, @NonNull Bundle arguments) {
      this.actionId = actionId;
      this.arguments = arguments;
    }

    @Override
    public int getActionId() {
      return actionId;
    }

    @NonNull
    @Override
    public Bundle getArguments() {
      return arguments;
    }
  }
}
