/*
 * Lets callers block until release() is called, while state is tracked in a volatile field that is
 * written under the instance lock.
 */
package app.analytics;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * 初始化等待器
 */
public class InitWaiter {

  private final Object lock = new Object();

  private volatile InitState state = null;
  private final CountDownLatch initLatch = new CountDownLatch(1);
  /**
   * With capacity one, later offers are dropped while a marker is still unconsumed.
   */
  private final LinkedBlockingQueue<Object> resultQueue = new LinkedBlockingQueue<>(1);

  public InitWaiter() {
  }

  public Object takeResult(long seconds) throws InterruptedException {
    // Returns null if nothing arrives within the given seconds.
    return resultQueue.poll(seconds, TimeUnit.SECONDS);
  }

  public synchronized void setState(InitState state) {
    this.state = state;
  }

  public void awaitInit(String tag, long millisecond) {
    // Waits only while initialization is unfinished; any other state returns at once.
    if(state == null || state == InitState.NOT_STARTED || state == InitState.RUNNING){
      resultQueue.offer(lock);
      try {
        // Returns on release() or at the timeout; an interrupt is logged.
        initLatch.await(millisecond, TimeUnit.MILLISECONDS);
      } catch (InterruptedException e) {
        Logger.logWarn("%s awaitInit timeout %d ms", tag, millisecond);
      }
    }
  }

  public boolean isReady(){
    return state == InitState.READY;
  }

  public boolean isActive(){
    return state == InitState.LIMITED || state == InitState.READY;
  }

  public synchronized InitState getState(){
      return state;
  }

  public void release() {
    // The latch starts at one, so one call frees every waiter and makes later awaits return
    // immediately.
    initLatch.countDown();
  }


}
