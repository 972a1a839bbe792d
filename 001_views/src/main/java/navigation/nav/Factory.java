package navigation.nav;

import imap.SelreLia;

import java.awt.Component;

public class Factory  {

    public static final SelreLia createHuman (String title,  Component component) {

	//for now, just return null as this is a custom class
	return null;

    }

}
