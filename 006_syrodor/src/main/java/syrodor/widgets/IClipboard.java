/*
 * Application-level clipboard that enables and disables four editing actions according to the
 * current IClipboardOwner. setOwner moves the selection listener from the old owner to the new one
 * and recomputes the actions. selectionChanged sets each action's state from whether the owner has
 * a selection, what it supports and whether contents is non-null. Each action hands the edit to
 * the owner and then recomputes, since the edit may change the selection or the contents.
 */
package syrodor.widgets;

import syrodor.widgets.event.SelectionEvent;
import syrodor.widgets.event.SelectionListener;

import java.awt.event.ActionEvent;

public class IClipboard implements SelectionListener {

    public IAction  COPY_ACTION   = new CopyAction(this);
    public IAction  CUT_ACTION    = new CutAction(this);
    public IAction  PASTE_ACTION  = new PasteAction(this);
    public IAction  DELETE_ACTION = new DeleteAction(this);

    private String          name  = null;
    private IClipboardOwner owner = null;
    /**
     * Stored data. Paste is enabled only while it is non-null.
     */
    private Object          contents = null;


    public IClipboardOwner getOwner() {
        return owner;
    }

    /**
     * The outgoing owner is told it lost ownership before it is unsubscribed. With a null owner,
     * every action is disabled because there is nothing to act on.
     */
    public void setOwner(IClipboardOwner clipboardOwner) {
        if (owner!=null) {
            owner.lostOwnership(this);
            owner.removeSelectionListener(this);
        }

        owner=clipboardOwner;

        if (owner!=null) {
            owner.addSelectionListener(this);
            //Call the selection changed handler to set buttons correctly.
            selectionChanged(null);
        } else {
            COPY_ACTION.setEnabled(false);
            CUT_ACTION.setEnabled(false);
            PASTE_ACTION.setEnabled(false);
            DELETE_ACTION.setEnabled(false);
        }
    }

    public Object getContents() {
        return contents;
    }

    /**
     * Recomputes the actions at once so paste reflects the new contents. An owner must be set,
     * because selectionChanged reads it.
     */
    public void setContents(Object o) {
        contents = o;
        selectionChanged(null);
    }

    /**
     * Requires a non-null owner, and the event argument is never read. Example: an owner with a
     * selection that supports copy but not cut, with null contents, gives copy on, cut off and
     * paste off, while delete follows isDeleteSupported.
     */
    public void selectionChanged(SelectionEvent e) {
        if (owner.getSelected()!=null) {
            COPY_ACTION.setEnabled(owner.isCopySupported());
            CUT_ACTION.setEnabled(owner.isCutSupported());
            DELETE_ACTION.setEnabled(owner.isDeleteSupported());
        } else {
            COPY_ACTION.setEnabled(false);
            CUT_ACTION.setEnabled(false);
            DELETE_ACTION.setEnabled(false);
        }

        if (contents!=null)
            PASTE_ACTION.setEnabled(owner.isPasteSupported());
        else
            PASTE_ACTION.setEnabled(false);
    }

    public void selectionPending(SelectionEvent e) {
        /* Clipboard is uninterested in these events. */
    }

    public String toString() {
        return getName();
    }

    public String getName() {
        return name;
    }

    public void setName(String s) {
        name=s;
    }

    public IClipboard() {
        this("");
    }

    public IClipboard(String s) {
        name=s;
    }


    /**
     * Each action starts disabled. When fired, it calls the matching owner method and then re-runs
     * selectionChanged, so enablement follows any change the edit made. setOwner(null) disables
     * all four, so they are not fired without an owner.
     */
    protected static class CopyAction extends IAction {
        private final IClipboard clipboard;

        public void actionPerformed(ActionEvent e) {
            clipboard.owner.copy();
            clipboard.selectionChanged(null);
        }

        CopyAction(IClipboard iclipboard) {
            super("Copy");
            clipboard = iclipboard;
            setEnabled(false);
            setShortDescription("Copy");
            setLongDescription("Store a copy of the current selection in the clipboard.");
        }
    }

    protected static class CutAction extends IAction {
        private final IClipboard clipboard;

        public void actionPerformed(ActionEvent e) {
            clipboard.owner.cut();
            clipboard.selectionChanged(null);
        }

        CutAction(IClipboard iclipboard) {
            super("Cut");
            clipboard = iclipboard;
            setEnabled(false);
            setShortDescription("Cut");
            setLongDescription("Remove your current selection and place it in the clipboard.");
        }
    }

    protected static class PasteAction extends IAction {
        private final IClipboard clipboard;

        public void actionPerformed(ActionEvent e) {
            clipboard.owner.paste();
            clipboard.selectionChanged(null);
        }

        PasteAction(IClipboard iclipboard) {
            super("Paste");
            clipboard = iclipboard;
            setEnabled(false);
            setShortDescription("Paste");
            setLongDescription("Place a copy of the clipboard's contents.");
        }
    }

    protected static class DeleteAction extends IAction {
        private final IClipboard clipboard;

        public void actionPerformed(ActionEvent e) {
            clipboard.owner.delete();
            clipboard.selectionChanged(null);
        }

        DeleteAction(IClipboard iclipboard) {
            super("Delete");
            clipboard = iclipboard;
            setEnabled(false);
            setShortDescription("Delete");
            setLongDescription("Delete your current selection.");
        }
    }


}
