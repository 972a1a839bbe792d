/*
 * Extends FileSystemModel so that a regular file whose name ends in .link acts as a folder whose
 * children are its text lines, returned as Strings. Every query reads the link file again from
 * disk with no caching, so edits show on the next query; File children and directories go to the
 * superclass or to sortIt. Tree model listeners are dropped, so a tree learns of changes only by
 * reloading.
 */
package pdm.gui;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.event.TreeModelListener;

public class MetaFileSystemModel extends FileSystemModel {

    //	--- empty constructor...
    public MetaFileSystemModel() {
        super();
    }

    public MetaFileSystemModel(String fname) {
        super(fname);
    }

    //	The children of a .link file are the lines it contains.
    public Object getChild(Object parent, int index) {

        File dir = (File) parent;
        // Example: a link file with lines a and b gives child 0 as a and child 1 as b, and any
        // larger index gives the string error; an unreadable file parses to no lines, so every
        // index gives error.
        if (dir.isFile() && dir.getName().endsWith(".link")) {
            String kids[] = parseFileChildren(dir);
            if (kids.length > index) {
                return kids[index];
            } else
                return new String("error");
        }
        return super.getChild(parent, index);
    }

    public int getChildCount(Object parent) {

        File dir = (File) parent;

        // Directories count their entries after sortIt; a .link name counts its lines even when
        // isFile is false; anything else has no children.
        if (dir.isDirectory())
            return sortIt(dir, dir.list()).length;
        else if (dir.getName().endsWith(".link"))
            return getChildCountFromFile(dir);
        else
            return 0;
    }

    public boolean isLeaf(Object node) {

        if (node instanceof File) {
            File file = (File) node;
            if (file.isFile() && file.getName().endsWith(".link")) {
                // A link file is a leaf only when it has no lines; a single empty line still
                // counts as a child.
                return !hasChildren(file);
            }
            return super.isLeaf(node);
        } else if (node instanceof String) {
            return true;
        } else
            return true;
    }

    /**
     * Returns the index of child in parent.
     */
    public int getIndexOfChild(Object parentObj, Object childObj) {

        File parent = (File) parentObj;
        if (childObj instanceof File) {
            return super.getIndexOfChild(parentObj, childObj);
        } else if (parent.isFile() && parent.getName().endsWith(".link")) {
            String child = (String) childObj;
            String values[] = parseFileChildren(parent);
            // Returns the first equal line, so duplicate lines all map to the first index; no
            // match gives -1.
            for (int i = 0; i < values.length; i++) {
                if (child.equals(values[i])) {
                    return i;
                }
            }
            return -1;
        } else if (childObj instanceof String) {
            return -1;
        } else
            return -1;
    }

    //	Listeners are ignored; the model fires no events.
    public void addTreeModelListener(TreeModelListener l) {
    }

    public void removeTreeModelListener(TreeModelListener l) {
    }

    private String[] parseFileChildren(File linkFile) {
        BufferedReader in;
        try (FileReader fr = new FileReader(linkFile)) {
            in = new BufferedReader(fr);
            String linesThisTime = in.readLine();
            List<String> lines = new ArrayList<>();
            while (linesThisTime != null) {
                lines.add(linesThisTime);
                linesThisTime = in.readLine();
            }
            in.close();
            fr.close();
            // Lines come back in file order, which getChild and getIndexOfChild rely on for
            // matching indexes.
            return lines.toArray(new String[0]);
        } catch (IOException e) {
            // A read failure yields an empty array, which getChild turns into error and
            // getIndexOfChild into -1.
            return new String[0];
        }
    }

    private int getChildCountFromFile(File linkFile) {
        BufferedReader in;
        try (FileReader fr = new FileReader(linkFile)) {
            in = new BufferedReader(fr);
            String linesThisTime = in.readLine();
            String[] lines = new String[10];
            int count = 0;
            while (linesThisTime != null) {
                count++;
                linesThisTime = in.readLine();
            }
            in.close();
            fr.close();
            return count;
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Reached after an IO error, which is printed; the file then counts zero children.
        return 0;
    }

    private boolean hasChildren(File linkFile) {
        BufferedReader in;
        try (FileReader fr = new FileReader(linkFile)) {
            in = new BufferedReader(fr);
            String linesThisTime = in.readLine();
            // Only the first line is read; any line, even an empty one, means children exist.
            if (linesThisTime != null) {
                in.close();
                fr.close();
                return true;
            }
            in.close();
            fr.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }
}
