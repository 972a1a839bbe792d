/*
 * Declares two print methods taking a tab string, one also given a Grid.
 */
package imap;

import zalveria.Grid;

import java.io.IOException;

public interface Printable{
	public void print(String tab) throws IOException;
	public void print(String tab,Grid g) throws IOException;
}
