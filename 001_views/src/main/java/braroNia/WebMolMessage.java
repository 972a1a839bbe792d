/*
 * Shows a message in its own titled window with an ok button, and closes the window when an action
 * event arrives.
 */
package braroNia;

import java.awt.Button;
import java.awt.Event;
import java.awt.Frame;
import java.awt.Label;

public class WebMolMessage extends Frame {
    public WebMolMessage(String title,String message)
    {
        super("WebMol: " + title);
        resize(300,200);

	add("South",new Button("ok"));
	Label l = new Label(message);
	l.setAlignment(Label.CENTER);
	add("Center",l);
	show();


    }

    public boolean handleEvent(Event evt)
    {
        // Any action event disposes the window; other events return false so default handling
        // continues.
        switch (evt.id) {
	case Event.ACTION_EVENT:
	    dispose();
	    return true;
        }

        return false;
    }


}
