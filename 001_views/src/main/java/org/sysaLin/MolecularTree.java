/*
 * Declares a node in the molecule tree: a name, a child list with a non-empty check, and visible,
 * rotatable, translatable and zoomable flags with setters.
 */
package org.sysaLin;

import java.util.Vector;

public interface MolecularTree
{
    public void setVisible(boolean visible);
    public boolean getVisible();
    public void setRotatable(boolean rotatable);
    public boolean getRotatable();
    public void setTranslatable(boolean translatable);
    public boolean getTranslatable();
    public void setZoomable(boolean zoomable);
    public boolean getZoomable();
    public String getName();
    public Vector getMoleculeList();
    public boolean containsMolecules();
}
