/*
 * Runs as a thread that spells out "Loading..." on the animation panel one character every 200 ms,
 * redrawing through getGraphics and update, then pauses another 200 ms and starts over for as long
 * as the owning panel's loading flag stays true.
 */
package cinema;

import java.awt.Graphics;

class LoadingTextAnimator extends Thread {
  private final CreatePlayer.MyPanel.AnimationJPanel animation;
  LoadingTextAnimator(CreatePlayer.MyPanel.AnimationJPanel animation) {
    this.animation = animation;
  }
  public void run() {
    String mes="Loading...";
    char[] buf=mes.toCharArray();
    int len=mes.length();
    Graphics g;
    // reveal the message one character at a time while loading
    while(animation.panel.loading) {
         animation.text="";
        for(int j=0; j<len; j++) {
          animation.text=animation.text+buf[j];
          g = animation.getGraphics();
          animation.update(g);
          try {
            Thread.sleep(200);
          } catch(Exception e) {};
        }
        try {
          Thread.sleep(200);
        } catch(Exception e) {};
        
       }
  }
}
