/*
 * A panel with one button that toggles between calling the owner's floatApp and unfloatApp,
 * swapping the label between "float" and "unfloat" to track which call comes next.
 */
import java.awt.Button;
import java.awt.Color;
import java.awt.Event;

import javax.swing.JPanel;

class Control extends JPanel
{
	PeriodicTable _parent;
	// states float or unfloat
    Button floatTable;

	public Control(PeriodicTable parent)
	{
		_parent=parent;

        floatTable = new Button("float");
        setBackground(Color.white);
        add( floatTable);
	}

    public boolean handleEvent(Event e) {


        // Every button action event is consumed with true; other events fall through to the
        // default handler.
        if (e.target instanceof Button && e.id == Event.ACTION_EVENT) {
            if (e.target == floatTable) {
				if (floatTable.getLabel()=="float")
				{
					floatTable.setLabel("unfloat");
					_parent.floatApp();
				}
				else if (floatTable.getLabel()=="unfloat") {
					floatTable.setLabel("float");
					_parent.unfloatApp();
				}
            	return true;
			} else
			return true;
		}
		return super.handleEvent(e);
	}
}
