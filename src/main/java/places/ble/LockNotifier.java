package places.ble;

import com.facebook.FacebookSdk;
import com.facebook.places.internal.BleScannerImpl;

/**
 * Notifies a waiter on the given lock object.
 *
 */
public class LockNotifier implements Runnable {
  /**
   * Lock object to get notified.
   */
  public final Object lock;

  /**
   * Instantiates a new Lock notifier for the given lock.
   *
   * @param lock the lock to notify
   */
  public LockNotifier(final BleScannerImpl bleScanner, final Object lock) {
    // Only the lock is kept; the scanner argument is not stored.
    this.lock = lock;
  }

  /**
   * When an object implementing interface <code>Runnable</code> is used
   * to create a thread, starting the thread causes the object's
   * <code>run</code> method to be called in that separately executing
   * thread.
   * <p/>
   * The general contract of the method <code>run</code> is that it may
   * take any action whatsoever.
   */
  @Override
  public void run() {
    // Any exception is swallowed, so this runnable never fails its caller.
    try {
      synchronized (lock) {
        // notify needs the lock's monitor, or IllegalMonitorStateException is thrown; it wakes at
        // most one waiting thread.
        lock.notify();
      }
    } catch (Exception e) {
      byte[] scannerBytes = BleScannerImpl.i;
      FacebookSdk.isDebugEnabled();
    }
  }
}
