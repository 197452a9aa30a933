/*
 * Provides a process-wide reentrant lock for native calls, built on wait and notifyAll of one
 * static instance. lock blocks until no other thread owns it, then records the caller as owner and
 * counts nesting; unlock lowers the count and, at zero, clears the owner and wakes waiters. Each
 * lock call must be matched by one unlock.
 */
package com.ibm.iminer.scoringapi;

/***************************************************************
*
* A blocking lock for threads
*
***************************************************************/

public class IDMJniLock {
  private static IDMJniLock  ivJniLock = new IDMJniLock();
  private int                ivUseCount = 0;
  private Thread             ivThread = null;

  private IDMJniLock() {
  }

  private IDMJniLock getSingelton() {
    if (ivJniLock == null) {
      ivJniLock = new IDMJniLock();
    }
    return ivJniLock;
  }

  public static void lock() {
    // This fresh instance serves only to reach getSingelton; all lock state lives in the static
    // instance.
    IDMJniLock jnilock = new IDMJniLock();
    Thread thread = Thread.currentThread();
    synchronized(jnilock.getSingelton()){
      // the owning thread may lock again; other threads wait
      while( jnilock.getSingelton().ivThread != null
             && !jnilock.getSingelton().ivThread.equals(thread) ) {
        try{
          jnilock.getSingelton().wait();
        }
        catch(InterruptedException ex){
        }
      }
      jnilock.getSingelton().ivUseCount++;
      jnilock.getSingelton().ivThread = thread;
    }
  }

  public static void unlock() {
    IDMJniLock jnilock = new IDMJniLock();
    Thread thread = Thread.currentThread();
    synchronized(jnilock.getSingelton()){
      jnilock.getSingelton().ivUseCount--;
      if( jnilock.getSingelton().ivUseCount == 0 ) {
        jnilock.getSingelton().ivThread = null;
        jnilock.getSingelton().notifyAll();
      }
    }
  }
}
