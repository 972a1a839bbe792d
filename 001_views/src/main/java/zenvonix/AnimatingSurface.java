/*
 * Repaints a Surface periodically on a low-priority background thread. start launches the thread
 * unless one already exists or threading is disabled. run first waits until the surface is showing
 * with a nonzero width, then repaints and sleeps in a loop. stop ends the loop by clearing the
 * thread field.
 */
package zenvonix;


public abstract class AnimatingSurface extends Surface
                             implements Runnable {

  public Thread thread = null;
  
  public AnimatingSurface() { }
  
  public abstract void step(int curr, int graphNo);
  public abstract void reset(int curr, int graphNo);
  
  public void start() {
    if (thread == null && !dontThread) {
      thread = new Thread(this);
      thread.setPriority(Thread.MIN_PRIORITY);
      thread.setName(name+"aNIMa");
      thread.start();
    }
  }
  
  public boolean isStarted() {
    if ((thread != null) && thread.isAlive()) {
      return true;
    }
    return false;
  }
  
  public synchronized void stop() {
    if (thread != null) {
      thread.interrupt();
    }
    thread = null;
    // Wakes any thread waiting on this surface's monitor.
    notifyAll();
  }
  
  public void run() {
    
    Thread me = Thread.currentThread();
    
    // wait until the surface is shown and has a size
    while (thread == me && (!isShowing() || getSize().width == 0)) {
      try   { Thread.sleep(200);  }
      catch ( java.lang.InterruptedException e ) {  }
    }
    
    // Interrupts are swallowed; the loop ends only once the thread field no longer refers to this
    // thread.
    while (thread == me) {
      repaint();
      try   { Thread.sleep(sleepAmount);  }
      catch ( java.lang.InterruptedException e ) {  }
    }
    
    if (thread == me) thread = null;
  }

}
