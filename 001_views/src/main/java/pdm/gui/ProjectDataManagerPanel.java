/*
 * A panel holding a FileExplorer's project tree and keeping it in step with the current project.
 * Construction reads the current user's project database, which must be a FlatFileProjectDB,
 * records its root in CurrentUserInfoCache, builds the explorer, and then registers the panel as a
 * global project change listener so later project switches refresh the explorer. It also derives
 * unique folder titles against the tree root and forwards save and file-selection requests.
 */
package pdm.gui;

import java.io.File;
import java.util.Properties;
import java.util.Vector;

import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;

import pdm.usr.CurrentUserInfoCache;
import pdm.usr.FlatFileProjectDB;
import pdm.usr.GlobalProjectChangeListener;
import pdm.usr.PDMApplicationContext;
import pdm.usr.ProjectDB;
import pdm.usr.ProjectDBFactory;

import util.DirectoryFilter;

public class ProjectDataManagerPanel extends JPanel implements GlobalProjectChangeListener {


    private JTree tree = null;
    private Properties viewProp = null;
    private FileExplorer fileExplorer = null;
    private Vector pdmpListeners = new Vector();
    private String basestring = "";

    public ProjectDataManagerPanel() {
        super();
        buildgui();
        // Registered after buildgui so that fileExplorer exists before projectChange can be
        // called.
        PDMApplicationContext.addGlobalProjectChangeListener(this);

    }

    public void openUser(String userName) {
        // Only an existing directory can become the current user project; anything else is logged
        // as an error.
        if (new File(userName).isDirectory())
            PDMApplicationContext.setCurrentUserProjectDB(userName);
        else
            util.Log.err("  COULD NOT OPEN THE USER : " + userName);
    }

    public void projectChange(ProjectDB proj) {
        // Other ProjectDB kinds have no root directory here, so the explorer is left as it is.
        if (proj instanceof FlatFileProjectDB) {
            FlatFileProjectDB ffproj = (FlatFileProjectDB) proj;
            fileExplorer.refresh(ffproj.getRootDirectory());
        }
    }


    public void updateProjectDataManager(File file) {

        fileExplorer.refresh(file);
    }

    public void addView(String uniqueViewKey, Object viewObject) {

    }


    public void savePropertiesFile() {
        if (viewProp != null) {
            ProjectDB model = ProjectDBFactory.createProjectDatabaseInstance("milton");
            model.saveViews(viewProp);
        }
    }

    private void addConnectableObjects(final DefaultMutableTreeNode views) {
        DefaultMutableTreeNode connectable_bucket = new DefaultMutableTreeNode("Connectables");
        connectable_bucket.setAllowsChildren(true);
        views.add(connectable_bucket);
    }

    public void addFileSelectionListener(FileSelectionListener fsl) {
        fileExplorer.addFileSelectionListener(fsl);
    }


    private void buildgui() {

        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));

        //		The default setting here is picked up from the 'last current' user.
        File ffmod = ((FlatFileProjectDB) PDMApplicationContext.getCurrentUserProjectDB()).getRootDirectory();
        CurrentUserInfoCache.setCurrentProjectRoot((ffmod).getPath());

        fileExplorer = new FileExplorer();
        // The explorer's tree is kept so that validateTitle can read the root of its model.
        tree = fileExplorer.getProjectTreePanel().getTree();
        this.add(fileExplorer.getProjectTreePanel());
    }

    public void addPDMPanelListener(PDMPanelInteractionListener listener) {
        pdmpListeners.addElement(listener);
    }

    public void saveAll() {
        views.ViewEditor editor = (views.ViewEditor) action.ApplicationObjects.get("ViewEditor");
        // The ViewEditor is looked up in a shared registry; when none is registered, nothing is
        // saved.
        if (editor != null) editor.saveAll();
    }

    public String validateTitle(String title, int id) {
        Object root = tree.getModel().getRoot();
        if (root instanceof File) {
            File file = (File) root;
            if (file.exists()) {
                if (file.isDirectory()) {
                    // Entries are compared case-insensitively and the title changes in place, so
                    // each later entry is compared with the changed title.
                    String list[] = file.list(new DirectoryFilter());
                    for (int i = 0; i < list.length; i++)
                    {
                        Object obj = list[i];
                        util.Log.out(" object :  " + obj.toString());
                        if (obj.toString().equalsIgnoreCase(title)) {
                            char[] charAr = title.toCharArray();
                            // A trailing digit is replaced by its value plus one, so title9
                            // becomes title10 and proj1 becomes proj2; a title without a trailing
                            // digit gets 0 appended. Example: with entries proj then proj0 in list
                            // order, proj becomes proj0 and then proj1.
                            if (Character.isDigit(charAr[charAr.length - 1])) {
                                int m = Character.getNumericValue(charAr[charAr.length - 1]) + 1;
                                title = title.substring(0, charAr.length - 1) + "" + m;
                            }
                            else {
                                title += "0";
                            }
                        }
                    }
                    return title;
                }

            }

        }
        // A root that is not an existing directory File leaves the title unchanged.
        return title;
    }

    public void updateTitle(String oldName, String newName) {

    }

    public JTree getPDMTree() {
        return tree;
    }
}
