/*
 * Performs one of two reads, chosen by the constructor. Type 0 returns getInfo() from a
 * FirebaseRemoteConfig, and type 1 returns read() from a ConfigStorageClient, which may throw
 * IOException.
 */
package remoteconfig;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigStorageClient;

import java.io.IOException;
import java.util.concurrent.Callable;

public final class RemoteConfigCallable implements Callable {

  public final int type;
  public final Object target;

  public RemoteConfigCallable(FirebaseRemoteConfig firebaseRemoteConfig) {
    this.type = 0;
    this.target = firebaseRemoteConfig;
  }

  public RemoteConfigCallable(ConfigStorageClient configStorageClient) {
    this.type = 1;
    this.target = configStorageClient;
  }

  @Override
  public final Object call() throws IOException {
    // Any type other than 0 is treated as the storage client, and since only the two constructors
    // set type, it is always 0 or 1.
    if (this.type != 0) {
      return ((ConfigStorageClient) this.target).read();
    }
    return ((FirebaseRemoteConfig) this.target).getInfo();
  }
}
