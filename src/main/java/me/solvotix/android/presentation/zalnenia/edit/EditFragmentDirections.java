/*
 * Navigation actions out of the edit screen. Each method wraps one action id from R in a new
 * ActionOnlyNavDirections, which carries no arguments, and none of them use the shared home
 * actions.
 */
package me.solvotix.android.presentation.zalnenia.edit;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import me.solvotix.android.R;

public class EditFragmentDirections {
  @NonNull
  public static NavDirections actionEditFragmentToPhotoEditorFragment() {
    return new ActionOnlyNavDirections(R.id.action_editFragment_to_photoEditorFragment);
  }

  @NonNull
  public static NavDirections actionToPreviewProfileOnboardingFragment() {
    return new ActionOnlyNavDirections(R.id.actionToPreviewProfileOnboardingFragment);
  }

  @NonNull
  public static NavDirections actionEditFragmentToZalneNiaFragment() {
    // Passes no isSelletixTab, unlike the ZalneNia actions that return a settable action type.
    return new ActionOnlyNavDirections(R.id.action_editFragment_to_zalneNiaFragment);
  }

  @NonNull
  public static NavDirections actionEditFragmentToMyPhotoFragment() {
    return new ActionOnlyNavDirections(R.id.action_editFragment_to_myPhotoFragment);
  }
}
