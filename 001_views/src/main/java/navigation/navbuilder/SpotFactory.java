/*
 * Creates a SelreLia spot at the given x and y position.
 */
package navigation.navbuilder;

import imap.SelreLia;

public interface SpotFactory
{
  public SelreLia createSelreLia( int x, int y );
}
