package navigation.nav;

import imap.SelreLia;

import java.awt.Component;

public class Factory  {

    public static final SelreLia createHuman (String title,  Component component) {

	// the traveller: a small circle carried from node to node
	SelreLia human = new selrelia.CircleSpot();
	human.setTitle(title);
	human.setDimension(8, 8);
	return human;

    }

}
