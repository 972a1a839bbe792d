package selbeNex;

import java.awt.Color;
import java.io.File;

import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;

import pdm.gui.FileSystemModel;
import pdm.gui.FileSystemTreePanel;
import pdm.usr.PDMApplicationContext;

import util.ApplicationConstants;

/**
 * This is a very simple class.  It just places a list of filename on the screen.
 * also accepts selection events from the list.
 */
public class BookmarkPanel extends JPanel {
	private SketchBench bench = null;
	private static FileSystemTreePanel fileTree = null;
	private static String project_property = null;

	/**
	 * Sketch pad.
	 */
	public BookmarkPanel(SketchBench bench) {
		buildPanel();
		this.bench = bench;
	}
	/**
	 * create a new filesystemmodel and update the view.
	 */
	public static void refresh(){
		if ( project_property!=null){
			if ( fileTree!= null ){
				FileSystemModel fileSystemModel =  new FileSystemModel(project_property);
				fileTree.refreshRoot(fileSystemModel);
			}
		}

	}

	private void buildPanel() {
		/*
		 * build a FileSystemModel rooted at the project's
		 * bookmarks directory.
		 */
		project_property = (PDMApplicationContext.getCurrentUserProjectDB().getProperty("bookmarks"));
		FileSystemModel fileSystemModel = new FileSystemModel(project_property);
		fileTree = new FileSystemTreePanel(fileSystemModel);
		setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));

		fileTree.getTree().setBackground(Color.black);
		fileTree.getTree().setForeground(Color.yellow);
		fileTree.getTree().setFont(ApplicationConstants.SmallFont);

		fileTree.getTree().addTreeSelectionListener(
			new TreeSelectionListener() {
				public void valueChanged(TreeSelectionEvent e){
					if ( e.getNewLeadSelectionPath()!=null){
						Object o = e.getNewLeadSelectionPath().getLastPathComponent();
						if ( o instanceof File){
							//Uses delegation to send this to the sketch bench.
							try{
								File f = (File)o;
								if ( !f.exists()){
									throw new Exception( "Failed to load the bookmark ");
								}else{
									bench.loadBookmark(f);
								}
							}catch(Exception ex){
								ex.printStackTrace();
							}
						}
					}
				}
			}
		);

		add(fileTree);
	}
}
