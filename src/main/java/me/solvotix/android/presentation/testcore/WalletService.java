/*
 * Lazily creates one shared WalletService through double-checked locking and exposes a native
 * sendMessage that takes a method name and a JSON payload string.
 */
package me.solvotix.android.presentation.testcore;

public class WalletService {
	public static final String TAG = "WalletService";
	public static volatile WalletService instance = null;
	public native String sendMessage(String method_name, String json_payload);

	public static WalletService getInstance() {
		WalletService localInstance = instance;
		if (localInstance == null) {
			synchronized (WalletService.class) {
				// Re-reading under the lock stops two threads that both saw null from each
				// creating an instance.
				localInstance = instance;
				if (localInstance == null) {
					instance = localInstance = new WalletService();
				}
			}
		}
		return localInstance;
	}
}
