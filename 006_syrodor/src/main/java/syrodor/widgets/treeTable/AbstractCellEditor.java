/*
 * Gives a CellEditor default behaviour for subclasses to override: it has no value, every cell is
 * editable, editing always stops on request, and each stop or cancel is announced to the
 * registered CellEditorListeners.
 */
package syrodor.widgets.treeTable;

import java.util.EventObject;

import javax.swing.CellEditor;
import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;
import javax.swing.event.EventListenerList;

/**
 * A cell editor that keeps its listeners and tells them when editing stops or is cancelled.
 */
public class AbstractCellEditor implements CellEditor {

  protected EventListenerList listenerList = new EventListenerList();

  public Object getCellEditorValue() {
    return null;
  }

  public boolean isCellEditable(EventObject event) {
    return true;
  }

  public boolean shouldSelectCell(EventObject event) {
    // False, so starting an edit does not also select the cell.
    return false;
  }

  /**
   * Never refuses: listeners are told first, then true reports that editing ended.
   */
  public boolean stopCellEditing() {
    fireEditingStopped();
    return true;
  }

  public void cancelCellEditing() {
    fireEditingCanceled();
  }

  public void addCellEditorListener(CellEditorListener listener) {
    listenerList.add(CellEditorListener.class, listener);
  }

  public void removeCellEditorListener(CellEditorListener listener) {
    listenerList.remove(CellEditorListener.class, listener);
  }

  protected void fireEditingStopped() {
    // One event is shared by all listeners. getListeners returns an array, so a listener that adds
    // or removes listeners while being told does not disturb this loop.
    ChangeEvent event = new ChangeEvent(this);
    for (CellEditorListener l : listenerList.getListeners(CellEditorListener.class)) {
      l.editingStopped(event);
    }
  }

  protected void fireEditingCanceled() {
    ChangeEvent event = new ChangeEvent(this);
    for (CellEditorListener l : listenerList.getListeners(CellEditorListener.class)) {
      l.editingCanceled(event);
    }
  }
}
