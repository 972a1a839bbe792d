/*
 * Shows a PDF inside whatever container the drawing context supplies, by placing an Acrobat Viewer
 * in a null-layout wrapper panel that keeps it sized to fill. A document reaches the viewer in one
 * of two ways. The first is when a container and a resource database are both present: load reads
 * acrobatViewer.xml from the database, unmarshals it with JAXB and opens the PDF it names. The
 * second is setProperty with a local .pdf File, which opens that file directly. filename,
 * absoluteFile and LOADED are shared between these paths and save, which copies the current PDF
 * next to the target file and writes an acrobatViewer.xml that names it as a relative file.
 */
package views;

import com.adobe.acrobat.Viewer;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.Unmarshaller;

import util.ApplicationContext;

import views.persist.acrobat.CAcrobat;
import views.persist.acrobat.PDFFile;

public class AcrobatViewer implements View {
	private String filename = "";
	private Dimension size = new Dimension(250, 200);
	private String name = "untitled";

	private boolean absoluteFile = false;
	/**
	 * Set only after a stream has been handed to the viewer and activated. setContainer retries
	 * load on each new container until this is true.
	 */
	private boolean LOADED = false;

	private Viewer acrobatPanel = null;
	private Container component = null;

	private ViewResourceDatabase database = null;

	/**
	 * Holds acrobatPanel and resizes it to its own bounds. Created once in the constructor and
	 * moved between containers by setContainer.
	 */
	private MyWrapper wrapper = null;

	/**
	 * If the Viewer cannot be created, the exception is printed and acrobatPanel and wrapper keep
	 * their null values.
	 */
	public AcrobatViewer() {

		try {
			acrobatPanel = new Viewer();
			wrapper = new MyWrapper(this, acrobatPanel);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void initialize(String[] options) {

	}

	public Dimension getSize() {
		return size;
	}

	/**
	 * Reacts only when the context hands over a different Container. Repeated paints with the same
	 * component do nothing, and the Graphics argument is not used.
	 */
	public void display(Graphics g, GraphicsContext context) {
		if (component != context.getComponent() && context.getComponent() instanceof Container) {
			setContainer((Container) context.getComponent());
		}
	}

	/**
	 * Empties both the previous and the new container before making the wrapper the only child.
	 * Loading is deferred until a database exists, so setResourceDatabase must be called before
	 * the container arrives for the first attach to load the PDF.
	 */
	public void setContainer(Container container) {
		if (component != null) {
			component.removeAll();
		}
		container.removeAll();
		container.setLayout(new BoxLayout(container, BoxLayout.X_AXIS));
		wrapper.setParent(container);
		container.add(wrapper);
		container.layout();
		component = container;
		if (!LOADED && database != null) {
			load();
		}
	}

	/**
	 * Reads the description, records the file name, then opens the PDF either by absolute path or
	 * through the database. Each failure is printed, and each stream is closed in a finally block.
	 */
	private void load() {
		if (database == null)
			return;
		Log.out(" we are trying to load the acrobat reader using the load method ");

		InputStream desc = null;
		try {

			/*The description of the pdf file is read through the ViewResourceDatabase*/
			desc = database.getInputStream("acrobatViewer.xml");
			if (desc == null) {
				return;
			}

			/*
			 * So at this point we have the description of the pdf file that we need to load 
			 */
			CAcrobat acrobatSubTree = null;
			// The JAXB context for views.persist.acrobat is built anew on every load.
			Unmarshaller u = JAXBContext.newInstance("views.persist.acrobat").createUnmarshaller();
			acrobatSubTree = (CAcrobat) u.unmarshal(desc);

			PDFFile pdffile = acrobatSubTree.getFilename();
			String pdfid = pdffile.getFilename();
			// The name is recorded before the PDF is opened, so save still knows the file even if
			// opening it fails.
			setFileName(pdfid, pdffile.isAbsolute());

			// An absolute entry is read through ApplicationContext, and a relative one through the
			// same database that supplied the description.
			if (pdffile.isAbsolute()) {
				/*Absolute file names are opened through the application context*/
				InputStream in = null;
				try {
					in = ApplicationContext.getAbsoluteInputStream(pdfid);
					if (acrobatPanel instanceof Viewer) {
						acrobatPanel.setDocumentInputStream(in);
						acrobatPanel.activate();
						LOADED = true;
					}
				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					util.Sys.closeQuietly(in);
				}

			} else {
				InputStream in = null;
				try {
					in = database.getInputStream(pdfid);
					if (acrobatPanel instanceof Viewer) {
						acrobatPanel.setDocumentInputStream(in);
						acrobatPanel.activate();
						LOADED = true;
					}
				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					util.Sys.closeQuietly(in);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			util.Sys.closeQuietly(desc);
		}
	}

	public void setFileName(String filename, boolean absolute) {
		this.filename = filename;
		this.absoluteFile = absolute;
	}

	public void setLocation(Point p) {
		//nothing to do here
	}

	/**
	 * Only the key "file" is handled, and its value must be a File. The cast sits outside the try,
	 * so another type throws ClassCastException to the caller. The extension test matches exactly
	 * ".pdf" or ".PDF", so "guide.Pdf" is ignored.
	 */
	public void setProperty(String key, Object obj) {
		if (key.equalsIgnoreCase("file")) {
			File file = (File) obj;

			String name = file.getName();
			if (name.endsWith(".pdf") || name.endsWith(".PDF")) {
				// The absolute path is kept with absolute=true, so a later save reads the PDF back
				// from this path.
				setFileName(file.getAbsolutePath(), true);
				try {
					InputStream in = new FileInputStream(file);
					if (acrobatPanel instanceof Viewer) {
						acrobatPanel.setDocumentInputStream(in);
						acrobatPanel.activate();

						LOADED = true;
					}
					in.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	public InteractionModel getInteractionModel(int index) {
		return null;
	}

	public Object getProperty(String key) {
		return null;
	}

	public void setSize(Dimension d) {
		//nothing to do here
	}

	/**
	 * The level is ignored. The container loses its children but stays referenced, and LOADED is
	 * left unchanged.
	 */
	public void release(int level) {
		if (component != null) {
			component.removeAll();
		}
	}

	public void load(File f) {
		;
	}

	public java.lang.String getName() {
		return name;
	}

	public void setName(String value) {
		this.name = value;
	}

	public void setResourceDatabase(ViewResourceDatabase rdb) {
		this.database = rdb;
	}

	/**
	 * Copies the PDF into the view's folder and writes acrobatViewer.xml naming it, as load reads them.
	 */
	public void save(File file) {
		// Nothing is saved until a file name has been recorded, since filename starts empty.
		if (filename.length() == 0)
			return;
		InputStream in = null;
		java.io.OutputStream out = null;
		try {
			String pdfName = new File(filename).getName();
			in = absoluteFile ? ApplicationContext.getAbsoluteInputStream(filename) : database.getInputStream(filename);
			java.nio.file.Files.copy(in, new File(file.getParentFile(), pdfName).toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
			in.close();

			PDFFile pdffile = views.persist.acrobat.ObjectFactory.createPDFFile();
			pdffile.setFilename(pdfName);
			// Marked relative, so a later load opens the copy through the resource database
			// instead of the old absolute path.
			pdffile.setAbsolute(false);
			pdffile.setDescription("");
			pdffile.setKeywords("");
			CAcrobat acrobat = views.persist.acrobat.ObjectFactory.createCAcrobat();
			acrobat.setFilename(pdffile);
			acrobat.setDescription("");
			acrobat.setKeywords("");
			out = new java.io.FileOutputStream(new File(file.getParentFile(), "acrobatViewer.xml"));
			JAXBContext.newInstance("views.persist.acrobat").createMarshaller().marshal(acrobat, out);
			out.close();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			util.Sys.closeQuietly(in);
			util.Sys.closeQuietly(out);
		}
	}

	/**
	 * Reflectively instantiates the class named by the "acrobat" application property, defaulting
	 * to com.adobe.acrobat.Viewer. Failures such as an unknown class are printed.
	 */
	private void getAcrobatPanel(){
		String acrobat = ApplicationContext.getProperty("acrobat");
		if(acrobat == null){
			acrobat = "com.adobe.acrobat.Viewer";
		}
		try{
			
			Object obj = Class.forName(acrobat).newInstance();
			if(obj instanceof Component){
								
			}
			
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	static class MyWrapper extends JPanel {
		private Component parent = null;
		private final AcrobatViewer owner;

		MyWrapper(AcrobatViewer owner, Viewer panel) {
			super();
			this.owner = owner;
			parent = null;
			setLayout(null);
			add(panel);
		}

		/**
		 * With a null layout nothing sizes the viewer, so each bounds change stretches it to fill
		 * the wrapper from its origin.
		 */
		public void setBounds(int x, int y, int width, int height) {
			super.setBounds(x, y, width, height);
			owner.acrobatPanel.setBounds(0, 0, width, height);
		}

		public void setParent(Component parent) {
			this.parent = parent;
		}
	}

}
