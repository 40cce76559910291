/*
 * Builds the NavDirections for the three actions that leave the conversation screen. The profile
 * action carries no arguments. The other two put their values in a Bundle under fixed keys and
 * wrap it in BundleNavDirections, so each key must match the argument name its destination reads.
 */
package me.solvotix.android.presentation.messaging.conversation;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import me.solvotix.android.R;

/**
 * Navigation actions available from the conversation screen: the contact's profile, the support
 * (send coins) screen and the forward-to screen.
 */
public class ConversationFragmentDirections {
  /**
   * Has only static factory methods, so it is never instantiated.
   */
  private ConversationFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionConversationFragmentNewToUserProfileFragment() {
    return new ActionOnlyNavDirections(R.id.action_conversationFragmentNew_to_userProfileFragment);
  }

  @NonNull
  public static NavDirections actionConversationFragmentNewToSupportUserFragment(int colorId,
      @NonNull String nickname, @NonNull String btcAddress, @NonNull String selletixAddress,
      @NonNull String menaAddress) {
    // Every value goes in under its argument name; the four strings are declared non-null.
    Bundle arguments = new Bundle();
    arguments.putInt("colorId", colorId);
    arguments.putString("nickname", nickname);
    arguments.putString("btcAddress", btcAddress);
    arguments.putString("selletixAddress", selletixAddress);
    arguments.putString("menaAddress", menaAddress);
    return new BundleNavDirections(R.id.action_conversationFragmentNew_to_supportUserFragment, arguments);
  }

  @NonNull
  public static NavDirections actionConversationFragmentNewToSelectConversationFragment(
      @NonNull int[] messages) {
    // The selected messages travel as one int array under "messages".
    Bundle arguments = new Bundle();
    arguments.putIntArray("messages", messages);
    return new BundleNavDirections(R.id.action_conversationFragmentNew_to_selectConversationFragment, arguments);
  }

  /**
   * An action with its arguments already put in a Bundle under the destination's argument names.
   */
  static final class BundleNavDirections implements NavDirections {
    /**
     * The navigation action id that NavController resolves to the destination.
     */
    private final int actionId;
    /**
     * Returned as given from getArguments, so changes made to it later show up in the navigation.
     */
    private final Bundle arguments;

    BundleNavDirections(int actionId, @NonNull Bundle arguments) {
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
