/*
 * Wires project menu items to remove, rename and load actions and turns them on or off with the
 * file selection. The constructor maps exact menu texts to inner ActionListeners and attaches each
 * one to the matching item in the given vector. setSelected(Hashtable) then stores the selected
 * files that all three actions iterate, enabling every item when at least one file is selected.
 * The remove and rename actions end by refreshing the global project explorer.
 */
package pdm.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;

import pdm.usr.PDMApplicationContext;

import util.ApplicationContext;

import workbench.ProjectDataManager;
import workbench.pdm.ProjectResources;

public class ProjectEditorActionObject implements PDMListener {

    private Vector menuItems = new Vector();
    private Hashtable selectedFiles = new Hashtable();
    private Hashtable menu_table = new Hashtable();

    public ProjectEditorActionObject(Vector v) {
        // Keys must match the JMenuItem text exactly; items whose text has no key get no listener
        // but are still enabled and disabled with the rest.
        menu_table.put("Remove Project", new RemoveProjectMenuItem());
        menu_table.put("Rename Project", new RenameProjectMenuItem());
        menu_table.put("Load into Viewer Tab", new LoadProjectMenuItem());
        this.menuItems = v;
        addThemAll();
    }

    private void addThemAll() {
        for (Enumeration e = menuItems.elements(); e.hasMoreElements();) {
            JMenuItem item = (JMenuItem) e.nextElement();
            Object listener = menu_table.get(item.getText());
            if (listener != null) {
                if (listener instanceof ActionListener) {
                    item.addActionListener((ActionListener) listener);
                }
            }
        }
    }

    private void enableMenuItems() {
        for (Enumeration e = menuItems.elements(); e.hasMoreElements();) {
            ((JMenuItem) e.nextElement()).setEnabled(true);
        }
    }

    private void disableMenuItems() {
        for (Enumeration e = menuItems.elements(); e.hasMoreElements();) {
            ((JMenuItem) e.nextElement()).setEnabled(false);
        }
    }

    /**
     * A single-file selection is ignored; only the table form changes state.
     */
    public void setSelected(File f) {
    }

    public void setSelected(Hashtable files) {
        // The caller's table is stored by reference, so the actions see whatever it holds when
        // they run.
        selectedFiles = files;
        if (selectedFiles.size() > 0) {
            enableMenuItems();
        }
        else {
            disableMenuItems();
        }
    }

    class RemoveProjectMenuItem implements ActionListener {

        public void actionPerformed(ActionEvent e) {
            // flag starts at 0, the value of YES_OPTION, so with nothing selected the delete loop
            // runs over an empty table and removes nothing.
            int flag = 0;
            JFrame win = ApplicationContext.getTopComponent();
            if (selectedFiles.size() > 1) {
                flag = JOptionPane.showConfirmDialog(win, "Are you sure you want to delete these?", "Remove", JOptionPane.YES_NO_CANCEL_OPTION);
            }
            else if (selectedFiles.size() == 1) {
                flag = JOptionPane.showConfirmDialog(win, "Are you sure you want to delete this project file?", "Remove", JOptionPane.YES_NO_CANCEL_OPTION);
            }
            // Only a Yes answer deletes; No, Cancel or closing the dialog goes straight to the
            // refresh.
            if (flag == JOptionPane.YES_OPTION) {

                for (Enumeration en = selectedFiles.elements(); en.hasMoreElements();) {
                    File nextFile = (File) en.nextElement();
                    if (nextFile != null) {
                        // Null entries are skipped; each other selected file is passed to
                        // FileUtilManager.removeAll.
                        FileUtilManager.removeAll(nextFile);
                    }
                }

            }

            PDMApplicationContext.getCurrentUserProjectDB();
            // The explorer is refreshed whatever the answer was.
            GlobalProjectExplorer.refreshFileExplorer();
        }
    }

    class RenameProjectMenuItem implements ActionListener {

        public void actionPerformed(ActionEvent e) {

            for (Enumeration en = selectedFiles.elements(); en.hasMoreElements();) {
                File file = (File) en.nextElement();
                if (file != null) {
                    util.Log.living(" renameing  file : " + file.getAbsolutePath());
                    String name = JOptionPane.showInputDialog(ApplicationContext.getTopComponent(), "New name:", file.getName());
                    // A cancelled prompt returns null, which keeps the old name and skips
                    // renameTo.
                    File renamed = new File(file.getParentFile(), name == null ? file.getName() : name);
                    // After a successful rename, if the file was the current user's project root,
                    // the current project is pointed at the new path; file still holds the old
                    // path, so the comparison is with the root as it was before renaming.
                    if (name != null && file.renameTo(renamed) && file.getAbsoluteFile().equals(PDMApplicationContext.getCurrentUserProjectDB().getRootDirectory().getAbsoluteFile()))
                        PDMApplicationContext.setCurrentUserProjectDB(renamed.getPath());
                }
                PDMApplicationContext.getCurrentUserProjectDB();
                // The refresh runs once for each selected entry, inside the loop.
                GlobalProjectExplorer.refreshFileExplorer();
            }

        }
    }

    class LoadProjectMenuItem implements ActionListener {

        public void actionPerformed(ActionEvent e) {
            ProjectDataManager pdm = ProjectResources.getProjectDataManager();
            for (Enumeration en = selectedFiles.elements(); en.hasMoreElements();) {
                File file = (File) en.nextElement();
                // Only directories are loaded, each from its workbench.xml; other selected files
                // are skipped.
                if ((file != null) && (file.isDirectory())) {
                    pdm.loadViewerAndContentIntoViewsPanel(new File(file, "workbench.xml"));
                }
            }
        }
    }
}
