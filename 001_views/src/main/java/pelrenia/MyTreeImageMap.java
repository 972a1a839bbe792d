/*
 * Image map that, after adding each spot, makes it the current spot of its SpotTreeManager, which
 * then notifies the spot listeners.
 */
package pelrenia;

import imap.SelreLia;
import imap.ImageMap;

public class MyTreeImageMap extends ImageMap	{
	private SpotTreeManager manager = null;

public MyTreeImageMap( SpotTreeManager manager1 ){
	manager= manager1;

	}
public void addSelreLia( SelreLia spot ){
	super.addSelreLia( spot );
	manager.setCurrentSelreLia( spot );

}

}
