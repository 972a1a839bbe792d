/*
 * Hosts freely positioned desktop components in a null-layout Swing panel and keeps their
 * selection, stacking order, focus, clipboard operations and keyboard navigation in step. The
 * components vector is the stacking order: painting walks it from the end so index 0 ends on top,
 * and hit-testing returns the first match. Each selection change made through the setSelected
 * family reaches setSelected(Vector, boolean, boolean), which diffs against the selected vector,
 * moves focus, optionally bubbles selected components to the front, repaints the union of the
 * bounds it touched and notifies listeners. Actions for removing, selecting all and arrow-key
 * navigation are bound to keystrokes in the constructor and enabled as contents and selection
 * change.
 */
package syrodor.widgets;

import syrodor.util.Debug;
import syrodor.widgets.desktop.ClickAdapter;
import syrodor.widgets.desktop.DefaultClickAdapter;
import syrodor.widgets.desktop.DefaultDragAdapter;
import syrodor.widgets.desktop.DefaultRolloverAdapter;
import syrodor.widgets.desktop.DefaultRubberBandAdapter;
import syrodor.widgets.desktop.DragAdapter;
import syrodor.widgets.desktop.IDesktopComponent;
import syrodor.widgets.desktop.RolloverAdapter;
import syrodor.widgets.desktop.RubberBandAdapter;
import syrodor.widgets.event.DragListener;
import syrodor.widgets.event.SelectionEvent;
import syrodor.widgets.event.SelectionListener;

import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.KeyStroke;

/**
 * Panel that keeps IDesktopComponent instances in its own vectors rather than as Swing children,
 * paints them itself and acts as an IClipboardOwner for cut, copy and paste.
 */
public class IDesktop extends JPanel
   implements IClipboardOwner
{
   // AWT Adapters:
   protected ClickAdapter         clckAdptr;
   /**
    * All four adapters are created in the constructor with this desktop as owner; paintComponent
    * asks the rubber band adapter whether it is active before drawing its band.
    */
   protected RolloverAdapter      rllvrAdptr;
   protected DragAdapter          drgAdptr;
   protected RubberBandAdapter    rbbrBndAdptr;

   // Attributes:
   protected int                  margin = 5;       /**< The margin of the Desktop. */
   /**
    * Stacking order: index 0 is painted last and so lies on top, and after a reordering
    * setSelected the selected components occupy the leading indices.
    */
   protected Vector               components;       /**< The list of components. (Vector<IDesktopComponent>) */
   /**
    * Kept in step with each component's isSelected flag; its first element is the reference
    * component for the arrow-key actions and the one whose focus setSelected manages when it is
    * alone.
    */
   protected Vector               selectedComponents;  /**< The list of selected components. (Vector<IDesktopComponent>) */

   // Listeners:
   protected Vector               selectionListeners;  /**< The registered SelectionListeners. (Vector<SelectionListener>) */
   protected Vector               dragListeners;  /**< The registered DragListeners. (Vector<DragListener>) */

   {
      // This initializer runs before the constructor body, so the vectors exist before any method
      // the constructor triggers touches them.
      components = new Vector();
      selectedComponents = new Vector();
      selectionListeners = new Vector();
      dragListeners = new Vector();
   }

   // Public:
   public void add(IDesktopComponent c)
   {
      // Placement happens before the component is appended, so placeComponent only avoids the
      // components already present and handles the very first one as a special case.
      Debug.iAssert(c != null);
      placeComponent(c);
      c.setDesktop(this);
      components.addElement(c);
      // The new component becomes the sole selection, which also fires selectionChanged and moves
      // it to the front of the stacking order.
      setSelected(c);
      if (!hasFocus()) requestFocus();
      // Select All starts disabled and is switched on when the first component arrives.
      if (components.size() == 1) SELECT_ALL_ACTION.setEnabled(true);
   }

   public void add(Vector v)
   {
      Debug.iAssert(v != null);
      // Components are added one at a time, so after the loop only the last one is selected; an
      // element that is not an IDesktopComponent throws ClassCastException.
      for (int i = 0; i < v.size(); ++i) add((IDesktopComponent)v.elementAt(i));
   }

   public final int getIDesktopComponentCount()
   {
      return components == null ? 0 : components.size();
   }

   public IDesktopComponent getIDesktopComponent(int i)
   {
      return (IDesktopComponent)components.elementAt(i);
   }

   public IDesktopComponent getIDesktopComponentAt(int x, int y)
   {
      IDesktopComponent selectedC = null;
      IDesktopComponent c;
      for (Enumeration e = components.elements(); e.hasMoreElements(); )
      {
         c = (IDesktopComponent)e.nextElement();
         // contains takes coordinates relative to the component's origin; a point (50, 40) over a
         // component at (30, 30) is tested as (20, 10).
         if (c.contains(x - c.getX(), y - c.getY()))
         {
            selectedC = c;
            break;
         }
      }
      // The first hit in list order is returned, which is the topmost one on screen; null when
      // nothing lies under the point.
      return selectedC;
   }

   public void remove(int i)
   {
      remove(getIDesktopComponent(i));
   }

   public void remove(IDesktopComponent c)
   {
      Debug.iAssert(c != null);
      Debug.iAssert(c.getDesktop() == this);
      // Wrapping the single component in a vector gives removal, bounds tracking and focus
      // handling one code path.
      Vector components = new Vector();
      components.addElement(c);
      remove(components);
   }

   public void remove(Vector components)  // <IDesktopComponent>
   {
      Debug.iAssert(components != null);
      
      // The four accumulators start at sentinels and widen to enclose every removed component: x1
      // holds the smallest left edge, y1 the largest right edge, x2 the smallest top edge and y2
      // the largest bottom edge.
      int x1 = getWidth();
      int y1 = 0;
      int x2 = getHeight();
      int y2 = 0;
      IDesktopComponent c;
      int cx1;
      int cy1;
      int cx2;
      int cy2;
      for (Enumeration e = components.elements(); e.hasMoreElements(); )
      {
         c = (IDesktopComponent)e.nextElement();

         // Selection is dropped directly rather than through setSelected, so selection listeners
         // are not told about removed components.
         if (c.isSelected())
         {
            selectedComponents.removeElement(c);
            c.setSelected(false);
         }
         if (c.hasFocus()) c.focusLost();
         
         cx1 = c.getX();
         cy1 = c.getY();
         cx2 = cx1 + c.getWidth();
         cy2 = cy1 + c.getHeight();
         
         // Example: one removed component at (10, 20) sized 30 by 40 gives x1 = 10, y1 = 40, x2 =
         // 20, y2 = 60, so the repaint below covers x 10, y 20, width 30, height 40.
         x1 = cx1 < x1 ? cx1 : x1;
         y1 = cx2 > y1 ? cx2 : y1;
         x2 = cy1 < x2 ? cy1 : x2;
         y2 = cy2 > y2 ? cy2 : y2;

         // Deletes from the desktop's own list while the loop walks the argument, so callers pass
         // a copy whenever the argument would otherwise be one of the desktop's vectors.
         this.components.removeElement(c);
      }
      
      // Global Bounds Calculation:
      repaint(x1, x2, y1 - x1, y2 - x2);
      
      // Taking focus back keeps the WHEN_FOCUSED key bindings responsive after removal.
      if (!hasFocus()) requestFocus();
      if (this.components.size() == 0) REMOVE_ACTION.setEnabled(false);
   }

   public void removeAll()
   {
      // A clone is passed because remove walks its argument while deleting from components;
      // enumerating the live vector while it shrinks would skip elements.
      remove((Vector)components.clone());
   }

   public void removeCurrentlySelectedComponents()
   {
      if (selectedComponents.size() == 0) return;
      // Cloned because remove deletes each entry from selectedComponents while walking its
      // argument.
      remove((Vector)selectedComponents.clone());
      IDesktopComponent c = null;
      // The front component of the stacking order becomes the new sole selection; with no
      // components left the selection is cleared.
      if (components.size() > 0) c = (IDesktopComponent)components.elementAt(0);
      setSelected(c);
   }
      
   public void setSelected(IDesktopComponent c)
   {
      Vector components = new Vector();
      // A null component yields an empty vector, which clears the selection.
      if (c != null) components.addElement(c);
      setSelected(components);
   }

   public void setSelected(Vector selectedComponents)  // <IDesktopComponent>
   {
      Debug.iAssert(selectedComponents != null);
      // Reorders the stacking order and treats the change as final, so listeners get
      // selectionChanged.
      setSelected(selectedComponents, true, false);
   }
         
   /**
    * The vector passed is the complete desired selection. When it is the desktop's own selected
    * vector the diff is skipped and only reordering, focus and notification run. pending marks an
    * intermediate state: focus is not handed out and listeners get selectionPending instead of
    * selectionChanged.
    */
   public void setSelected(Vector selectedComponents,  // <IDesktopComponent>
                           boolean reorder,
                           boolean pending)
   {
      Debug.iAssert(selectedComponents != null);
      IDesktopComponent c;
      // Same accumulators as in remove, widened by every component whose appearance changes so a
      // single repaint covers them all.
      int x1 = getWidth();
      int y1 = 0;
      int x2 = getHeight();
      int y2 = 0;
      
      if (selectedComponents != this.selectedComponents)
      {
         Vector deselList = new Vector();
         Vector selList = new Vector();

         // Walking all desktop components ignores argument entries that are not on this desktop;
         // the diff yields the components to deselect and those to newly select.
         for (Enumeration e = components.elements(); e.hasMoreElements(); )
         {
            c = (IDesktopComponent)e.nextElement();
            if (c.isSelected() && !selectedComponents.contains(c)) deselList.addElement(c);
            else if (!c.isSelected() && selectedComponents.contains(c)) selList.addElement(c);
         }

         // Caring about focus:
         if (this.selectedComponents.size() == 1 && (selList.size() > 0 || deselList.size() > 0))
         {
            // Taking away focus:
            c = (IDesktopComponent)this.selectedComponents.elementAt(0);
            // When exactly one component was selected and anything changes, that component holds
            // focus and loses it; focus is handed out again below if one component ends up alone
            // in the selection.
            c.focusLost();
            int cx1 = c.getX();
            int cy1 = c.getY();
            int cx2 = cx1 + c.getWidth();
            int cy2 = cy1 + c.getHeight();

            x1 = cx1 < x1 ? cx1 : x1;
            y1 = cx2 > y1 ? cx2 : y1;
            x2 = cy1 < x2 ? cy1 : x2;
            y2 = cy2 > y2 ? cy2 : y2;
         }

         // Processing the lists:
         for (int i = selList.size() - 1; i > -1; --i)
         {
            c = (IDesktopComponent)selList.elementAt(i);
            // Walking selList backwards while inserting at index 0 keeps its order and puts newly
            // selected components ahead of those already selected; selList [A, B] with [C]
            // selected gives [A, B, C].
            this.selectedComponents.insertElementAt(c, 0);
            c.setSelected(true);
            int cx1 = c.getX();
            int cy1 = c.getY();
            int cx2 = cx1 + c.getWidth();
            int cy2 = cy1 + c.getHeight();

            x1 = cx1 < x1 ? cx1 : x1;
            y1 = cx2 > y1 ? cx2 : y1;
            x2 = cy1 < x2 ? cy1 : x2;
            y2 = cy2 > y2 ? cy2 : y2;
         }

         for (int i = deselList.size() - 1; i > -1; --i)
         {
            c = (IDesktopComponent)deselList.elementAt(i);
            // Deselected components are dropped from the selection and repainted without their
            // selected look.
            this.selectedComponents.removeElement(c);
            c.setSelected(false);
            int cx1 = c.getX();
            int cy1 = c.getY();
            int cx2 = cx1 + c.getWidth();
            int cy2 = cy1 + c.getHeight();

            x1 = cx1 < x1 ? cx1 : x1;
            y1 = cx2 > y1 ? cx2 : y1;
            x2 = cy1 < x2 ? cy1 : x2;
            y2 = cy2 > y2 ? cy2 : y2;
         }

         // Updating the Select Actions:
         boolean enable = this.selectedComponents.size() > 0;
         // Remove and the arrow actions are only usable with a non-empty selection.
         REMOVE_ACTION.setEnabled(enable);
         SELECT_UP_ACTION.setEnabled(enable);
         SELECT_DOWN_ACTION.setEnabled(enable);
         SELECT_RIGHT_ACTION.setEnabled(enable);
         SELECT_LEFT_ACTION.setEnabled(enable);
      }

      // Only the first selectedComponents.size() slots are visited; each unselected slot is filled
      // by pulling the next selected component forward, so the selected ones end at the front in
      // their previous relative order. Example: [A, b, C, d] with A and C selected becomes [A, C,
      // b, d].
      if (reorder)
      {
         // Reordering the components to keep the ordering imposed through
         // the selection:
         for (int i = 0; i < this.selectedComponents.size(); ++i)
         {
            c = getIDesktopComponent(i);

            // If not selected, bubbling up the next selected component:
            if (!c.isSelected())
            {
               IDesktopComponent nextSelected;
               for (int j = i + 1; j < components.size(); ++j)
               {
                  nextSelected = getIDesktopComponent(j);
                  if (nextSelected.isSelected())
                  {
                     components.removeElement(nextSelected);
                     components.insertElementAt(nextSelected, i);

                     // Moving the component changes paint order, so its bounds join the repaint
                     // area.
                     int cx1 = nextSelected.getX();
                     int cy1 = nextSelected.getY();
                     int cx2 = cx1 + nextSelected.getWidth();
                     int cy2 = cy1 + nextSelected.getHeight();

                     x1 = cx1 < x1 ? cx1 : x1;
                     y1 = cx2 > y1 ? cx2 : y1;
                     x2 = cy1 < x2 ? cy1 : x2;
                     y2 = cy2 > y2 ? cy2 : y2;
                     break;
                  }
               }
            }
         }
      }

      // A pending selection never receives focus; a final one gets it only when a single component
      // is selected.
      if (!pending && this.selectedComponents.size() == 1)
      {
         // Giving the focus to the selected components:
         c = (IDesktopComponent)this.selectedComponents.elementAt(0);
         c.focusGained();

         int cx1 = c.getX();
         int cy1 = c.getY();
         int cx2 = cx1 + c.getWidth();
         int cy2 = cy1 + c.getHeight();

         x1 = cx1 < x1 ? cx1 : x1;
         y1 = cx2 > y1 ? cx2 : y1;
         x2 = cy1 < x2 ? cy1 : x2;
         y2 = cy2 > y2 ? cy2 : y2;
      }

      // Repaints only when some component widened the accumulators away from their sentinel
      // values.
      if (x1 != getWidth() || y1 != 0 || x2 != getHeight() || y2 != 0)
         repaint(x1, x2, y1 - x1, y2 - x2);

      // Listeners receive a copy of the selection vector, so later changes to the selection do not
      // alter an event already delivered.
      SelectionEvent selectionEvent = new SelectionEvent(this, (Vector)this.selectedComponents.clone());
      for (int i = 0; i < selectionListeners.size(); ++i)
      {
         SelectionListener listener = (SelectionListener)selectionListeners.elementAt(i);
         if (pending)
         {
            try
            {
               // Exceptions from selectionPending are swallowed and the loop continues, while
               // exceptions from selectionChanged propagate and end the loop.
               listener.selectionPending(selectionEvent);
            }
            catch (Exception exception)
            {
            }
         }
         else listener.selectionChanged(selectionEvent);
      }
   }

   public void addSelected(IDesktopComponent c)
   {
      Debug.iAssert(c != null);
      Vector components = new Vector();
      components.addElement(c);
      addSelected(components);
   }

   public void addSelected(Vector components)  // <IDesktopComponent>
   {
      Debug.iAssert(components != null);
      // Builds the union with the current selection; a duplicate is harmless because setSelected
      // only tests membership with contains.
      Vector newSelection = (Vector)selectedComponents.clone();
      for (int i = 0; i < components.size(); ++i) newSelection.addElement(components.elementAt(i));
      setSelected(newSelection);
   }

   public void removeSelected(IDesktopComponent c)
   {
      Debug.iAssert(c != null);
      Debug.iAssert(c.isSelected());
      Vector components = new Vector();
      components.addElement(c);
      removeSelected(components);
   }

   public void removeSelected(Vector components)  // <IDesktopComponent>
   {
      Debug.iAssert(components != null);

      Vector newSelection = (Vector)selectedComponents.clone();
      // removeElement drops the first occurrence of each given component; components not in the
      // selection are ignored.
      for (int i = 0; i < components.size(); ++i) newSelection.removeElement(components.elementAt(i));
      setSelected(newSelection);
   }

   public void selectAll()
   {
      // With every component selected the reorder step in setSelected moves nothing.
      setSelected((Vector)components.clone());
   }

   public void selectRegion(int x1, int y1, int x2, int y2)
   {
      selectRegion(x1, y1, x2, y2, true, false);
   }

   /**
    * The new selection is every component whose intersects test passes for the rectangle;
    * setSelected runs only when at least one component would change state, so an unchanged region
    * fires no events.
    */
   public void selectRegion(int x1, int y1, int x2, int y2, boolean reorder, boolean pending)
   {
      Vector selected = new Vector();
      boolean changed = false;
      IDesktopComponent c;
      for (int i = 0; i < components.size(); ++i)
      {
         c = (IDesktopComponent)components.elementAt(i);
         if (c.intersects(x1, y1, x2, y2))
         {
            selected.addElement(c);
            if (!c.isSelected()) changed = true;
         }
         else if (c.isSelected()) changed = true;
      }
      if (changed) setSelected(selected, reorder, pending);
   }
      
   public void clearSelection()
   {
      setSelected(new Vector());
   }

   public void paintComponent(Graphics g)
   {
      // Paints each component directly, clipped to its own bounds, so the
      // individual components don't bleed into each other.

      Rectangle origClip = g.getClipBounds();

      // Remove Insets:
      Insets insets = getInsets();
      // Clipping to the area inside the insets keeps components and background from painting over
      // the border.
      g.clipRect(insets.left, insets.top, getWidth() - insets.left - insets.right, getHeight() - insets.top - insets.bottom);

      // r is the region being repainted; x2 and y2 are its inclusive far corner, so a clip at (0,
      // 0) sized 100 by 50 gives 99 and 49.
      Rectangle r = g.getClipBounds();
      int x = r.x;
      int y = r.y;
      int w = r.width;
      int h = r.height;
      int x2 = x + w - 1;
      int y2 = y + h - 1;

      // Paint the background of the dirty region:
      g.setColor(getBackground());
      g.fillRect(x, y, w, h);
      
      IDesktopComponent c;
      // Walking from the end paints index 0 last, so components at the front of the list appear on
      // top.
      for (int i = components.size() - 1; i > -1; --i)
      {
         c = (IDesktopComponent)components.elementAt(i);
         if (c.intersects(x, y, x2, y2))
         {
            int compX = c.getX();
            int compY = c.getY();

            g.translate(compX, compY);
            // The translation lets each component paint from its own origin, and the added clip
            // keeps it within its bounds.
            g.clipRect(0, 0, c.getWidth(), c.getHeight());
            c.paint(g);

            g.translate(-compX, -compY);
            // Resetting to r undoes the per-component clip before the next component is painted.
            g.setClip(r);
         }
      }

      // Paint the rubberband if necessary:
      if (rbbrBndAdptr != null && rbbrBndAdptr.isActive())
         rbbrBndAdptr.drawBand(g);

      // Restores the caller's clip so painting further up the Swing chain is unaffected.
      g.setClip(origClip);
   }

   // For ClipboardOwner:
   public void lostOwnership(IClipboard clipboard) {}

   // Methods for Cut/Copy/Paste/Delete:
   public boolean isPasteSupported()
   {
      Object o = IUtilities.getClipboard().getContents();
      boolean enabled = false;
      // Paste is offered only when the clipboard holds a non-empty Vector whose elements are all
      // IDesktopComponent; any other content gives false.
      if (o instanceof Vector)
      {
         Vector components = (Vector)o;
         if (components != null && components.size() > 0)
         {
            enabled = true;
            for (int i = 0; i < components.size(); ++i)
            {
               if (!(components.elementAt(i) instanceof IDesktopComponent))
               {
                  enabled = false;
                  break;
               }
            }
         }
      }
      return enabled;
   }

   public void paste()
   {
      // Expects isPasteSupported to have returned true; other clipboard content leads to a
      // ClassCastException or NullPointerException.
      Vector components = (Vector)IUtilities.getClipboard().getContents();
      Vector content = new Vector();
      for (int i = 0; i < components.size(); ++i)
      {
         // Each clipboard entry is cloned, so the clipboard keeps its own instances and the same
         // content can be pasted again.
         content.addElement((IDesktopComponent)((IDesktopComponent)components.elementAt(i)).clone());
      }
      // add selects each pasted component in turn, and the next call then selects the whole pasted
      // group.
      add(content);
      setSelected(content);
   }

   public boolean isCutSupported()
   {
      return selectedComponents.size() > 0;
   }

   public void cut()
   {
      // Copied first because removal empties selectedComponents; the removed instances themselves,
      // not clones, go onto the clipboard.
      Vector components = (Vector)selectedComponents.clone();
      removeCurrentlySelectedComponents();
      IUtilities.getClipboard().setContents(components);
   }

   public boolean isCopySupported()
   {
      return selectedComponents.size() > 0;
   }

   public void copy()
   {
      Vector content = new Vector();
      for (int i = 0; i < selectedComponents.size(); ++i)
      {
         // The clipboard receives what each selected component's clone returns, in selection
         // order.
         content.addElement((IDesktopComponent)((IDesktopComponent)selectedComponents.elementAt(i)).clone());
      }
      IUtilities.getClipboard().setContents(content);
   }

   public boolean isDeleteSupported()
   {
      return selectedComponents.size() > 0;
   }

   public void delete()
   {
      removeCurrentlySelectedComponents();
   }

   // Protected:
   protected void placeComponent(IDesktopComponent c)
   {
      // Finding the next free space for the component:
      int x1, y1, x2, y2;
      // Scans candidate positions in margin-sized steps, top to bottom and left to right, and
      // places the component at the first spot where its size plus a margin on each side hits no
      // existing component.
      int xSpace = getMargin();
      int ySpace = getMargin();
      int width = c.getWidth() + 2 * xSpace;
      int height = c.getHeight() + 2 * ySpace;
      
      Insets insets = getInsets();
      // maxX is the last top edge that keeps the component above the bottom inset and bounds the
      // outer loop; maxY is the last left edge before the right inset and bounds the inner loop.
      int maxX = getHeight() - c.getHeight() - insets.bottom;
      int maxY = getWidth() - c.getWidth() - insets.right;

      // The first component goes to (margin, margin) without scanning.
      if (components.size() == 0)
      {
         c.setLocation(new Point(xSpace, ySpace));
         return;
      }
      for (y1 = insets.top; y1 + ySpace <= maxX; y1 += ySpace)
      {
         for (x1 = insets.left; x1 + xSpace <= maxY; x1 += xSpace)
         {
            boolean intersection = false;
            IDesktopComponent c2;
            x2 = x1 + width;
            y2 = y1 + height;

            for (Enumeration e = components.elements(); e.hasMoreElements(); )
            {
               c2 = (IDesktopComponent)e.nextElement();
               if (c2.intersects(x1, y1, x2, y2))
               {
                  intersection = true;
                  // Skipping past the blocking component:
                  x1 = c2.getX() + c2.getWidth() + 1;
                  break;
               }
            }

            if (!intersection)
            {
               // The component sits one margin inside the tested box; with margin 5 a free
               // candidate at (10, 0) places it at (15, 5).
               c.setLocation(new Point(x1 + xSpace, y1 + ySpace));
               return;
            }
         }
      }
      // With no free spot the component falls back to the top left corner inside the insets,
      // overlapping whatever lies there.
      c.setLocation(new Point(xSpace + insets.left, ySpace + insets.top));
   }

   // Adapting:
   public void addSelectionListener(SelectionListener sl)
   {
      // null listeners are ignored.
      if (sl != null) selectionListeners.addElement(sl);
   }

   public void removeSelectionListener(SelectionListener sl)
   {
      if (sl != null) selectionListeners.removeElement(sl);
   }

   public void addDragListener(DragListener dl)
   {
      dragListeners.addElement(dl);
   }

   public void removeDragListener(DragListener dl)
   {
      dragListeners.removeElement(dl);
   }

   // Getters:
   public Vector getDragListeners() { return dragListeners; } // <DragListener>

   /**
    * Lets the panel take keyboard focus, which the WHEN_FOCUSED bindings need.
    */
   public boolean isFocusTraversable() { return true; }

   /**
    * Returns the live selection vector, not a copy; changing it bypasses the bookkeeping in
    * setSelected.
    */
   public Object getSelected() { return selectedComponents; }
   
   public int getMargin() { return margin; }

   public RubberBandAdapter getRbbrBndAdptr() { return rbbrBndAdptr; }

   public DragAdapter getDrgAdptr() { return drgAdptr; }

   public RolloverAdapter getRllvrAdptr() { return rllvrAdptr; }

   public ClickAdapter getClckAdptr() { return clckAdptr; }

   // Constructors:
   public IDesktop()
   {
      setOpaque(true);
      // With no layout manager, positions come from placeComponent and drawing from
      // paintComponent.
      setLayout(null);

      rbbrBndAdptr = new DefaultRubberBandAdapter(this);
      drgAdptr = new DefaultDragAdapter(this);
      rllvrAdptr = new DefaultRolloverAdapter(this);
      clckAdptr = new DefaultClickAdapter(this);

      // Pressing the mouse on the panel requests focus so the key bindings below can fire.
      addMouseListener(new FocusAdapter(this));

      KeyStroke k;
      // Keyboard Selection Bindings:
      k = KeyStroke.getKeyStroke(KeyEvent.VK_UP, 0);
      // The action fields are declared after the constructor, but Java runs field initializers
      // before the constructor body, so they are already set here.
      registerKeyboardAction(SELECT_UP_ACTION, SELECT_UP_ACTION.getName(), k, JComponent.WHEN_FOCUSED);

      k = KeyStroke.getKeyStroke(KeyEvent.VK_DOWN, 0);
      registerKeyboardAction(SELECT_DOWN_ACTION, SELECT_DOWN_ACTION.getName(), k, JComponent.WHEN_FOCUSED);

      k = KeyStroke.getKeyStroke(KeyEvent.VK_LEFT, 0);
      registerKeyboardAction(SELECT_LEFT_ACTION, SELECT_LEFT_ACTION.getName(), k, JComponent.WHEN_FOCUSED);

      k = KeyStroke.getKeyStroke(KeyEvent.VK_RIGHT, 0);
      registerKeyboardAction(SELECT_RIGHT_ACTION, SELECT_RIGHT_ACTION.getName(), k, JComponent.WHEN_FOCUSED);

      // Key Bindings for removing Components:
      k = KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, 0);
      // Delete and Backspace both remove the current selection.
      registerKeyboardAction(REMOVE_ACTION, REMOVE_ACTION.getName(), k, JComponent.WHEN_FOCUSED);

      k = KeyStroke.getKeyStroke(KeyEvent.VK_BACK_SPACE, 0);
      registerKeyboardAction(REMOVE_ACTION, REMOVE_ACTION.getName(), k, JComponent.WHEN_FOCUSED);

      k = KeyStroke.getKeyStroke(KeyEvent.VK_A, KeyEvent.CTRL_MASK);
      registerKeyboardAction(SELECT_ALL_ACTION, SELECT_ALL_ACTION.getName(), k, JComponent.WHEN_FOCUSED);
   }

   // Actions:
   public IAction                  REMOVE_ACTION = new RemoveAction(this);
   /**
    * Each action holds this desktop as owner and starts disabled; add and setSelected switch them
    * on.
    */
   public IAction                  SELECT_ALL_ACTION = new SelectAllAction(this);
   public IAction                  SELECT_LEFT_ACTION = new SelectLeftAction(this);
   public IAction                  SELECT_RIGHT_ACTION = new SelectRightAction(this);
   public IAction                  SELECT_UP_ACTION = new SelectUpAction(this);
   public IAction                  SELECT_DOWN_ACTION = new SelectDownAction(this);

   // Simple Adapters:
   private static final class FocusAdapter extends MouseAdapter
   {
      private final IDesktop owner;
      public void mousePressed(MouseEvent e)
      {
         // Requests focus only when the panel lacks it.
         if (!owner.hasFocus()) owner.requestFocus();
      }

      FocusAdapter(IDesktop owner)
      {
         super();
         this.owner = owner;
      }

   } // End private static final class FocusAdapter extends MouseAdapter

   // Actions:
   protected static class RemoveAction extends IAction
   {
      private final IDesktop owner;
      public void actionPerformed(ActionEvent ev)
      {
         owner.removeCurrentlySelectedComponents();
      }

      protected RemoveAction(IDesktop owner)
      {
         super("Remove");
         this.owner = owner;
         this.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, 0));
         putValue(SHORT_DESCRIPTION, "Remove the currently selected components.");
         // Enabled by setSelected once something is selected.
         setEnabled(false);
      }

   }

   protected static class SelectAllAction extends IAction
   {
      private final IDesktop owner;
      public void actionPerformed(ActionEvent ev)
      {
         owner.selectAll();
      }
         
      protected SelectAllAction(IDesktop owner)
      {
         super("Select All");
         this.owner = owner;
         this.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_A, KeyEvent.CTRL_MASK));
         putValue(SHORT_DESCRIPTION, "Select all of the components.");
         // Enabled by add when the first component arrives.
         setEnabled(false);
      }

   }

   protected static class SelectLeftAction extends IAction
   {
      private final IDesktop owner;
      public void actionPerformed(ActionEvent ev)
      {
         if (owner.selectedComponents.size() == 0) return;
         // The first selected component is the reference; among unselected components strictly to
         // its left, the one with the largest x wins. Example: reference x 100 and candidates at
         // 20, 60 and 150 pick 60; on equal x the earlier one in the stacking order wins.
         IDesktopComponent focusComponent = (IDesktopComponent)owner.selectedComponents.elementAt(0);
         IDesktopComponent leftComponent = null;
         IDesktopComponent c;
         int leftX = Integer.MIN_VALUE;
         for (int i = 0; i < owner.getIDesktopComponentCount(); ++i)
         {
            c = owner.getIDesktopComponent(i);
            if (!c.isSelected() && c.getX() < focusComponent.getX() && c.getX() > leftX)
            {
               leftComponent = c;
               leftX = c.getX();
            }
         }
         // Making it the sole selection also gives it focus and brings it to the front.
         if (leftComponent != null) owner.setSelected(leftComponent);
      }

      protected SelectLeftAction(IDesktop owner)
      {
         super("Select Left");
         this.owner = owner;
         this.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_LEFT, 0));
         putValue(SHORT_DESCRIPTION, "Select the next leftmost component.");
         setEnabled(false);
      }

   }

   protected static class SelectRightAction extends IAction
   {
      private final IDesktop owner;
      public void actionPerformed(ActionEvent ev)
      {
         if (owner.selectedComponents.size() == 0) return;
         // Mirror of SelectLeftAction: the unselected component with the smallest x greater than
         // the reference's x is chosen.
         IDesktopComponent focusComponent = (IDesktopComponent)owner.selectedComponents.elementAt(0);
         IDesktopComponent rightComponent = null;
         IDesktopComponent c;
         int rightX = Integer.MAX_VALUE;
         for (int i = 0; i < owner.getIDesktopComponentCount(); ++i)
         {
            c = owner.getIDesktopComponent(i);
            if (!c.isSelected() && c.getX() > focusComponent.getX() && c.getX() < rightX)
            {
               rightComponent = c;
               rightX = c.getX();
            }
         }
         if (rightComponent != null) owner.setSelected(rightComponent);
      }

      protected SelectRightAction(IDesktop owner)
      {
         super("Select Right");
         this.owner = owner;
         this.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_RIGHT, 0));
         putValue(SHORT_DESCRIPTION, "Select the next rightmost component.");
         setEnabled(false);
      }

   }

   protected static class SelectUpAction extends IAction
   {
      private final IDesktop owner;
      public void actionPerformed(ActionEvent ev)
      {
         if (owner.selectedComponents.size() == 0) return;
         // Only y is compared, so a component far to the side still counts as up if its top edge
         // is higher.
         IDesktopComponent focusComponent = (IDesktopComponent)owner.selectedComponents.elementAt(0);
         IDesktopComponent upComponent = null;
         IDesktopComponent c;
         int upY = Integer.MIN_VALUE;
         for (int i = 0; i < owner.getIDesktopComponentCount(); ++i)
         {
            c = owner.getIDesktopComponent(i);
            if (!c.isSelected() && c.getY() < focusComponent.getY() && c.getY() > upY)
            {
               upComponent = c;
               upY = c.getY();
            }
         }
         if (upComponent != null) owner.setSelected(upComponent); 
      }

      protected SelectUpAction(IDesktop owner)
      {
         super("Select Up");
         this.owner = owner;
         this.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_UP, 0));
         putValue(SHORT_DESCRIPTION, "Select the next upmost component.");
         setEnabled(false);
      }

   }

   protected static class SelectDownAction extends IAction
   {
      private final IDesktop owner;
      public void actionPerformed(ActionEvent ev)
      {
         if (owner.selectedComponents.size() == 0) return;
         // Mirror of SelectUpAction: the unselected component with the smallest y greater than the
         // reference's y is chosen.
         IDesktopComponent focusComponent = (IDesktopComponent)owner.selectedComponents.elementAt(0);
         IDesktopComponent downComponent = null;
         IDesktopComponent c;
         int downY = Integer.MAX_VALUE;
         for (int i = 0; i < owner.getIDesktopComponentCount(); ++i)
         {
            c = owner.getIDesktopComponent(i);
            if (!c.isSelected() && c.getY() > focusComponent.getY() && c.getY() < downY)
            {
               downComponent = c;
               downY = c.getY();
            }
         }
         if (downComponent != null) owner.setSelected(downComponent); 
      }

      protected SelectDownAction(IDesktop owner)
      {
         super("Select Down");
         this.owner = owner;
         this.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_DOWN, 0));
         putValue(SHORT_DESCRIPTION, "Select the next downmost component.");
         setEnabled(false);
      }

   }
}
