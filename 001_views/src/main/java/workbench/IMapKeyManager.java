package workbench;

import java.awt.event.KeyAdapter;

/**
 * Key listener where every KeyAdapter callback is left empty.
 */
public class IMapKeyManager extends KeyAdapter {
   public IMapKeyManager () {


   }
}
