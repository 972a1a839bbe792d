package widgets;

import java.io.IOException;

import javax.swing.JFrame;

public class JTreeFromFileFrame extends JFrame {

	public JTreeFromFileFrame(String treeLabel) {
		super(treeLabel);

		try {
			JTreeFromFilePanel bap = new JTreeFromFilePanel(treeLabel);
			add("Center", bap);
		}
		catch (IOException ex) {
		}

		setSize(200, 200);
		setLocation(50, 50);
		setVisible(true);
	}

	public static void main(String[] argv) {
		if (argv.length < 1) {
			System.out.println("USAGE: java TocFrame tocFile");
			System.exit(1);
		}
		new JTreeFromFileFrame(argv[0]);
	}
}
