package cinema;

import java.awt.Graphics;

class CreatePlayerClosure4 extends Thread {
  private final CreatePlayer.MyPanel.AnimationJPanel h;
  CreatePlayerClosure4(CreatePlayer.MyPanel.AnimationJPanel it) {
    h = it;
  }
  public void run() {
    String mes="Loading...";
    char[] buf=mes.toCharArray();
    int len=mes.length();
    Graphics g;
    // reveal the message one character at a time while loading
    while(h.panel.loading) {
         h.text="";
        for(int j=0; j<len; j++) {
          h.text=h.text+buf[j];
          g = h.getGraphics();
          h.update(g);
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
