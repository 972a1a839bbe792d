/*
 * A button that adds panels as named tabs to the tabbed pane given at construction; with a null
 * pane, setTools does nothing.
 */
package rennotia.tools;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

public class InsertViewJButton extends JButton{

    private JTabbedPane tabbedPane=null;

    public InsertViewJButton(String name,JTabbedPane tabbedPane) {
        super(name);
        this.tabbedPane=tabbedPane;
    }
    public void setTools(String name,JPanel panel){
        if(tabbedPane!=null)
            tabbedPane.addTab(name,panel);
    }

    public JTabbedPane getTabbedPane() {
        return tabbedPane;
    }
}
