package anima;

import java.awt.Graphics;

import javax.swing.JMenuItem;
import javax.swing.JPanel;

/**
 * The mouse behaviour of a SpriteBench (implementations are mouse and mouse
 * motion listeners); it may draw over the bench and offer options.
 */
public interface SketchBenchMouseManager {

	String getName();

	void display(Graphics g);

	JMenuItem[] getActionOptions();

	JPanel getActionOptionParamPanel();
}
