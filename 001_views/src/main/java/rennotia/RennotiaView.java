package rennotia;

import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Point;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.swing.BoxLayout;

import util.Log;

import views.GraphicsContext;
import views.InteractionModel;
import views.View;
import views.ViewBrowser;
import views.ViewResourceDatabase;

// A View of a Rennotia
public class RennotiaView implements View {
  private Container component = null;
  private Rennotia editor = new Rennotia();
  private Point location = new Point(0,0);
  private Dimension size = new Dimension(323,343);
  private Font font = new Font("Times", Font.PLAIN, 9);
  private Color textColor = Color.cyan;
  private int center = 0;
  private String id = "untitledSimpleTextEditView";
  private ViewResourceDatabase database = null;

  public RennotiaView() {
    editor.setEditable(false);
  }

  public void setEditable(boolean editable) {
    editor.setEditable(editable);
  }

  private void setContainer(Container container) {
    component = container;
    // Remove all components from the container
    container.removeAll();

    // if container is a ViewBrowser, then it is readonly
    if (container instanceof ViewBrowser) {
      setEditable(false);
    } else {
      setEditable(true);
    }

    // Set the layout to be horizontal BoxLayout
    container.setLayout(new BoxLayout(container, BoxLayout.X_AXIS));

    // add a Rennotia instance
    container.add(editor);

    // set the preferred size of the editor to be the size of the container
    editor.setPreferredSize(container.getSize());

    // Explicitly set sizes
    editor.setBounds(0, 0, container.getSize().width, container.getSize().height);


    // ensure layout is valid (because calling removeAll invalidates it)
    editor.validate();
  }


  // Initialize the Rennotia; the arguments are ignored
  public void initialize(String[] args) {
    // Potentially load file
    loadFile();
  }

  // Display the Rennotia by installing the editor in the context's container
  public void display(Graphics graphics, GraphicsContext context) {
    if (component == null || component != context.getComponent()) {
      if (context.getComponent() instanceof Container) {
        setContainer((Container)context.getComponent());
      }
    }
  }

  // Set my location with respect to my parent
  public void setLocation(Point l) {location = l;}

  // Return my location with respect to my parent
  public Point getLocation() {return location;}

  // NoOp
  public void release(int newMode) {}

  // Return my name
  public String getName() {return id;}

  // Set the size
  public void setSize(Dimension newSize) {size = newSize;}

  // NoOp
  public void setProperty(String name, Object value) {}

  // No interactionModel, returns null
  public InteractionModel getInteractionModel(int x) {return null;}

  // No properties for a rennotia, always returns null
  public Object getProperty(String key) {return null;}

  // Return my size
  public Dimension getSize() {return size;}

  public void setResourceDatabase(ViewResourceDatabase db) {
	  database = db;
  }
  
  // Set my name/id
  public void setName(String aName) {id = aName;}

  // Save the document as document.mil in the parent directory of myDir
  public void save(File myDir) {
    File contentDir = new File(myDir.getParent());

    File content = new File(contentDir, "document.mil");

    try {
      FileOutputStream out = new FileOutputStream(content);
      editor.print(content, out);
    } catch (IOException e) {
      System.err.println("IOException: " + e.getMessage());
      throw new RuntimeException("Could not save " + content.getPath(), e);
    }
  }

  // Load the contents of a file into the Rennotia (document.mil)
  public void loadFile() {
	if (database != null) {
		InputStream in = database.getInputStream("document.mil");
		if (in == null) Log.err(" No Inputstream found ");
		editor.loadFile(in);
	}
  }

  
  public void load(File myDir) {
    
  }
  
  // Get the editor for this view (i.e., the Rennotia instance).
  public Rennotia getRennotia() {
    return editor;
  }
}
