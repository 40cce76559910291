/*
 * A stateless Provider singleton whose get returns null on every call, so a consumer asking it for
 * an instance receives none.
 */
package remoteconfig;

import com.google.firebase.inject.Provider;
import com.google.firebase.remoteconfig.RemoteConfigComponent;

/**
 * Provider that supplies no instance.
 */
public final class RemoteConfigProvider implements Provider {

  public static final RemoteConfigProvider INSTANCE = new RemoteConfigProvider();

  @Override
  public final Object get() {
    String activateFileName = RemoteConfigComponent.ACTIVATE_FILE_NAME;
    return null;
  }
}
