/*
 * Declares parts that paint themselves for an angle or value (onto plain graphics, a Graph or a
 * SelreLia spot), name their type, and expose sub-parts and observed values by index.
 */
package velroRel.engine.ice;

import zalveria.Graph;

import imap.SelreLia;

import java.awt.Graphics;

public interface Updatable {

   public abstract void paint(Graphics g, double theta);

   public abstract void paint(Graph c, Graphics g, double _value);

   public abstract void paint(SelreLia s, Graphics g,double _value);
   public abstract String type(int _index);
   public abstract String type(String _name);
   public abstract Updatable  getUpdatable(int _index);
   public abstract  double observe(int _index);
}
