package teltanor;

import java.awt.Graphics;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.List;
import java.util.ListIterator;

import javax.swing.BoxLayout;
import javax.swing.JPanel;

import galraria.ml.bind.StructureValidationException;

import org.openscience.jmol.AtomTypeTable;
import org.openscience.jmol.ChemFile;
import org.openscience.jmol.JmolResourceHandler;
import org.openscience.jmol.XYZSaver;
import org.sysaLin.MolOverlayGrid;
import org.sysaLin.MolecularPartyViewer;

import util.ApplicationContext;
import util.Log;

import views.GeneralViewResourceDatabase;
import views.GraphicsContext;
import views.ViewAdapter;
import views.ViewResourceDatabase;

/**
 * JMolecularView is a "General" ViewAdapter that loads molecule files (pdb, xyz)
 * into the {@link org.sysaLin.MolecularPartyViewer} class.
 * <p>
 * The atom types are read from the GeneralViewResourceDatabase ( from views ),
 * the molecules from the project resource database.
 *
 */
public class JMolecularView extends ViewAdapter {
	// fields

	private JPanel molecularPanel = null;
	private MolecularPartyViewer viewer = null;
	private ViewResourceDatabase database = null;
	private boolean loaded = false;

	/**
	 * Null constructor.
	 */
	public JMolecularView() {
		super();
		build();
	}

	/**
	 * Loads the atom types, initializes the Jmol resource handler from the
	 * maps location and creates the viewer.
	 */
	private void build() {
		InputStream stream = GeneralViewResourceDatabase.getInputStream("jmolviewer", "AtomTypes");
		if (stream == null)
			Log.err("Could not load the AtomTypes file from the jmolviewer General Resource: check the maps/viewdb/jmolviewer directory ");
		String s = ApplicationContext.getProperty("maps");
		if (s != null) {
			if (s.lastIndexOf("/") > 0)
				s = s.substring(0, s.lastIndexOf("/"));
		}
		else
			s = "maps";
		if (s.indexOf("/") > 0)
			s = s.replace('/', '.');
		System.out.println("Load the molecular viewer : " + s + ".viewdb.jmolviewer.viewer");
		JmolResourceHandler.initialize(s + ".viewdb.jmolviewer.viewer");
		new AtomTypeTable(null, stream);
		viewer = new MolecularPartyViewer();
	}

	/** the viewer of the molecules, for the tool panel */
	public MolecularPartyViewer getViewer() {
		return viewer;
	}

	/**
	 * Does nothing.
	 * @param args strings used in the construction of the instance of the view.
	 */
	public void initialize(String[] args) {
		//Resource is built in build() method

	}

	/**
	 * Attaches the viewer to the context's panel and loads the molecules once.
	 */
	public void display(Graphics g, GraphicsContext context) {
		if (molecularPanel == null)
			setParentComponent((JPanel)context.getComponent());
		else if (context.getComponent() != molecularPanel && context.getComponent() instanceof JPanel)
			setParentComponent((JPanel)context.getComponent());
		if (database != null && loaded == false)
			loadMolecule();
	}

	/**
	 * Set the component as the desired Jpanel for the view to appear on this
	 * component.
	 * @param panel jpanel containing this view which informs this object of
	 * graphical boundaries
	 */
	public void setParentComponent(JPanel panel) {
		panel.removeAll();
		panel.setLayout(new BoxLayout(panel, BoxLayout.X_AXIS));
		if (viewer == null)
			return;
		panel.add(viewer);
		viewer.setPreferredSize(panel.getSize());
		viewer.setBounds(0, 0, panel.getSize().width, panel.getSize().height);
		viewer.validate();
		molecularPanel = panel;
	}

	/**
	 * Set the resource database.
	 * @param database Database containing the project files e.g. Molecular Files.
	 */
	public void setResourceDatabase(ViewResourceDatabase database) {
		this.database = database;
	}

	/**
	 * Set some property specific to this view; "molecule" loads a pdb or xyz file.
	 * @param property label of property to set.
	 * @param value object specifying property
	 */
	public void setProperty(String property, Object value) {
		if (property != null && property.equalsIgnoreCase("molecule")) {
			try {
				if (value instanceof File) {
					File file = (File)value;
					FileInputStream istream = new FileInputStream(file);
					try {
                    if (file.getName().indexOf(".pdb") > 0)
					viewer.loadPDB(istream,file.getName());
                    else if (file.getName().indexOf(".xyz") > 0)
                      viewer.loadXYZ(istream,file.getName());
					}
					finally {
						istream.close();
					}
				}
			}
			catch (Exception e) {
				Log.err(
						" teltanor.JMolecularView::setProperty ( String, Object ) --> could not load the molecule : " +
						value.toString());
				e.printStackTrace();
			}
		}
	}

	
	/**
	 * Open the molecules using the project database
	 */
	public void loadMolecule() {
		JMultiMoleculeViewer instances = new JMultiMoleculeViewer();
		InputStream is = null;
		try {
			if (database != null) {
				is = database.getInputStream("molecule.xml");
				if (is == null)
					throw new IOException("no molecule.xml file found in Project directory as expected");
				try {
					instances = JMultiMoleculeViewer.unmarshal(is);
				}
				finally {
					if (is != null)
						is.close();
				}
			}
			ListIterator it = instances.getJMolecule().listIterator();
			while (it.hasNext()) {
				JMolecule m = (JMolecule)it.next();
				String name = m.getName();
				if (name != null) {
                  is = database.getInputStream(name.trim());
   			          if (is != null) 
                    try { viewer.loadMolecule(is, name); } finally { is.close(); }
                  else
				      	Log.err(" COULD NOT load the file : " + name + " from the project directory ");
					
				}
				else {
					Log.warning(" JMolecule object was loaded, but contained no molecular file name reference.");
					Log.warning(" check the molecule.xml file in the project directory .");
				}
			}
            List jmol = instances.getJMolControlType();
            if ( jmol.size() <= 0 )
              viewer.setControlsVisible(false);
            else 
              viewer.setControlsVisible(true);
            ListIterator it1 = jmol.listIterator();
            while ( it1.hasNext() ) {
              JMolControlType jmlc = (JMolControlType) it1.next();
              
            }
		}
		catch (Exception e) {
			e.printStackTrace();
			Log.err(" failed to load the molecule.xml file from the project directory : ");
		}
		loaded = true;
	}

	/**
	 * Does nothing.
	 */
	public void load(File input1) {
	}

	/**
	 * Save the molecules as xyz files and write the molecule.xml file
	 *
	 */
	public void save(File file1) {
		File dir = new File( file1.getParent());
		File fout = new File(dir, "molecule.xml");
		JMultiMoleculeViewer instances = new JMultiMoleculeViewer();
		try {
			instances.setName("Unknown");
			List v = instances.getJMolecule();
			Enumeration enume = viewer.getMolecules().elements();
			while (enume.hasMoreElements()) {
				MolOverlayGrid element = (MolOverlayGrid)enume.nextElement();
				String name = element.getName();
				if (name.endsWith(".pdb"))
					name = name.substring(0, name.indexOf(".pdb"));
				if (name.endsWith(".PDB"))
					name = name.substring(0, name.indexOf(".PDB"));
				if (!name.endsWith(".xyz"))
					name = (name.trim() + ".xyz");
				ChemFile c = element.getChemFile();
				if (c != null)
					printChemFile(c, dir);
				Location location = new Location();
				location.setDescription("National Science Foundation ");
				location.setContent("_");
				JFileDescription descript = new JFileDescription();
				descript.setDescription("NSDL File");
				descript.setExtension("pdb or xyz");
				descript.setLocation(location);
				JMolecule m = new JMolecule();
				m.setName(name);
				m.setDescription("");
				m.setJFileDescription(descript);
				v.add(m);
			}
			instances.validate();
		}
		catch (StructureValidationException e) {
			Log.err(" COULD NOT VALIDATE THE XML TREE ");
			e.printStackTrace();
		}
		try {
			FileOutputStream out = new FileOutputStream(fout);
			try {
				instances.marshal(out);
			}
			finally {
				out.close();
			}
		}
		catch (Exception e) {
			Log.err("IOException: " + e.getMessage());
		}
	}

	/**
	 * Writes the chem file as an .xyz file into the given directory.
	 */
	public void printChemFile(ChemFile cf, File dir) {
		try {
			String name = cf.getFileName();
			if (name.endsWith(".pdb")) {
				name = name.substring(0, name.indexOf(".pdb"));
			}
			if (name.endsWith(".PDB")) {
				name = name.substring(0, name.indexOf(".PDB"));
			}
			if (!name.endsWith(".xyz")) {
				name = (name.trim() + ".xyz");
			}
			File f = new File(dir, name);
			FileOutputStream fos = new FileOutputStream(f);
			try {
				XYZSaver xyzSaver = new XYZSaver(cf, fos);
				xyzSaver.writeFile();
			}
			finally {
				fos.close();
			}
		}
		catch (Exception e) {
			Log.err(" could not print the chem file. ");
			e.printStackTrace();
		}
	}
}
