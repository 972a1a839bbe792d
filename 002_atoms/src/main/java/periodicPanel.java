/*
 * A panel holding the main table and the lanthanide/actinide block, which initialize links to each
 * other. The no-argument constructor stacks them with BorderLayout. The other two put the table
 * over the block in a left GridBag column with weightx 0.7 and place config's ec component to the
 * right. Every constructor calls initialize last, after both tables exist, and the ProgressBar
 * form then disposes the bar.
 */
import atoms.Periodic_Table;
import atoms.configPanel;
import atoms.lantactinides;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JPanel;

public class periodicPanel extends JPanel {

    private Periodic_Table period;
	private lantactinides la;

    public periodicPanel() {
        setBackground(Color.white);
	period= new Periodic_Table();
	la = new lantactinides();
	setLayout(new BorderLayout());
	add(period,"Center");
	add(la,"South");
	initialize();
    }
    public periodicPanel(configPanel config,ProgressBar pBar) {
	GridBagLayout gridBag=new GridBagLayout();
	setLayout(gridBag);
   	GridBagConstraints c = new GridBagConstraints();
	setBackground(Color.white);
	
        period= new Periodic_Table(config.ec);
	la = new lantactinides(config.ec);
	
	c.fill=GridBagConstraints.BOTH;
   	c.gridx=0;c.gridy=0;
   	c.weightx=0.7;c.weighty=0.75;
   	gridBag.setConstraints(period,c);
   	add(period);

   	c.gridx=0;c.gridy=1;
   	// The constraints object is reused: fill BOTH and weightx 0.7 carry over, and setConstraints
   	// stores a copy, so the table's settings are unaffected.
   	c.weighty=0.3;
   	gridBag.setConstraints(la,c);
   	add(la);

	// With gridy 0 and gridx RELATIVE, ec goes right after the last component in row 0, the table;
	// REMAINDER width and height let it span both rows.
	c.gridy=0;
	c.weightx=0.3;
	c.anchor=GridBagConstraints.CENTER;
	c.gridwidth=GridBagConstraints.REMAINDER;
	c.gridheight=GridBagConstraints.REMAINDER;
	c.gridx=GridBagConstraints.RELATIVE;
	
	gridBag.setConstraints(config.ec,c);
	add(config.ec);
	initialize();
	// The bar is disposed only once layout is built and the tables are linked.
	pBar.dispose();
    }
    public periodicPanel(configPanel config) {
	GridBagLayout gridBag=new GridBagLayout();
	setLayout(gridBag);
   	GridBagConstraints c = new GridBagConstraints();
	setBackground(Color.white);
	
        period= new Periodic_Table(config.ec);
	la = new lantactinides(config.ec);
	
	c.fill=GridBagConstraints.BOTH;
   	c.gridx=0;c.gridy=0;
   	c.weightx=0.7;c.weighty=0.75;
   	gridBag.setConstraints(period,c);
   	add(period);

   	c.gridx=0;c.gridy=1;
   	c.weighty=0.3;
   	gridBag.setConstraints(la,c);
   	add(la);

	c.gridy=0;
	c.weightx=0.3;
	c.anchor=GridBagConstraints.CENTER;
	c.gridwidth=GridBagConstraints.REMAINDER;
	c.gridheight=GridBagConstraints.REMAINDER;
	c.gridx=GridBagConstraints.RELATIVE;
	
	gridBag.setConstraints(config.ec,c);
	add(config.ec);
	initialize();
    }

	// set the elements so that they know about each other.
    public void initialize() {
	la.setPointer(period);
	period.setPointer(la);
    }
}
