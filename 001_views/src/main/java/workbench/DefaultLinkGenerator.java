/*
 * Supplies a URLGenerator backed by one text field: the user panel shows it labelled "Script: ",
 * and buildLink turns its text into a Link through LinkFactory.
 */
package workbench;

import imap.SelreLia;
import imap.Link;
import imap.LinkFactory;

import java.awt.BorderLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class DefaultLinkGenerator implements URLGenerator
	{

 	private JTextField urlTextField;
	private String label;
	
	public DefaultLinkGenerator()
		{
		urlTextField = new JTextField();
		label = "imap://";
		}
	
	/** Constructor. */
	public DefaultLinkGenerator(String _l)
		{
		urlTextField = new JTextField();
		label = _l;
		}

	/** Returns the String in the field. */
	public String getURLString()
		{
		return urlTextField.getText();
		}

	/** Sets the String. */
	public void setURLString(String _u)
		{
		urlTextField.setText(_u);
		}

	/** Builds a panel for URL management. By default it's just a JTextField.*/
 	public JPanel buildURLUserPanel(SelreLia _hs)
 		{
 		JPanel p = new JPanel();
 		p.setLayout(new BorderLayout());
 		p.add("West",new JLabel("Script: "));
 		// Every call puts the same urlTextField into a new panel, moving it out of any earlier
 		// one.
 		p.add("Center",urlTextField);
 		p.setSize(350, 50);
 		return p;
 		}	
 		
 	public JPanel buildURLPanel() { return null; }
 	
 	/** Builds the Link Object. */
 	public Link buildLink()
 		{
 		Link l = null;
 		String utest = urlTextField.getText();
 		
 		try{
	 			if(utest.indexOf(":") < 0)
	 				{
	 				return null;
	 				}
 				 				
 				l = LinkFactory.getLink(utest);
 			}
 		catch(Exception ex)
 			{
 			// A LinkFactory failure is logged and null is returned.
 			util.Log.err(" FAILED TO CREATE THE URL LINK OBJECT FOR : "  + utest); 
 			ex.printStackTrace();
 			}
 		
 		return l;
 		
 		}	
	}
