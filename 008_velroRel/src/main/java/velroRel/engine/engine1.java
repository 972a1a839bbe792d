/*
 * A Swing panel class whose main method does nothing when run.
 */
package velroRel.engine;

import javax.swing.JPanel;

public class engine1 extends JPanel
{
	public static void main(String[] _args)
	{
	}
}
