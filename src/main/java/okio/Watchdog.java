/*
 * Runs as a daemon thread that repeatedly waits, under AsyncTimeout's shared lock, for the next
 * timed-out entry and then fires it. It stops when the wait returns the queue head, clearing head
 * first.
 */
package okio;

import java.util.concurrent.locks.ReentrantLock;

public final class Watchdog extends Thread {
   public Watchdog() {
      super("Okio Watchdog");
      // Daemon status lets the JVM exit while this thread is still waiting.
      this.setDaemon(true);
   }

   @Override
   public final void run() {
      while(true) {
         try {
            while(true) {
               ReentrantLock lock = AsyncTimeout.lock;
               lock.lock();
               AsyncTimeout timedOut;
               try {
                  timedOut = AsyncTimeout.Companion.awaitTimeout();
                  // Reaching the queue head means the watchdog itself timed out and should stop.
                  if (timedOut == AsyncTimeout.head) {
                     AsyncTimeout.head = null;
                     return;
                  }
               } finally {
                  lock.unlock();
               }
               if (timedOut != null) {
                  // Fired after the lock is released, so the timeout callback runs without holding
                  // the shared lock.
                  timedOut.timedOut();
               }
            }
         } catch (InterruptedException e) {
         }
      }
   }
}
