package backpack;

import anima.AnimaView;
import anima.ImageAnimaView;
import anima.SpriteBench;
import anima.SpriteBenchSerializable;

import zalveria.Grid;

import drataro.GridEditorActionPanel;

import imap.LinkFactory;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Point;
import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;
import java.util.regex.Pattern;

import javax.swing.BoxLayout;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

import util.ApplicationContext;
import util.FileNameExtensionFilter;
import util.ObjectConvert;
import util.Serialize;

import views.BackgroundView;
import views.GeneralViewResourceDatabase;
import views.GraphicsContext;
import views.InteractionModel;
import views.NewViewState;
import views.View;
import views.ViewAdapter;
import views.ViewResourceDatabase;
import views.ViewState;
import views.ViewStateChangeListener;

import widgets.ActionPanel;

/**
 * This is a view of a group of access options.
 */
public class BackPackView extends ViewAdapter implements BackgroundView {

	private BackPackPanel bench=new BackPackPanel();
	private Container parent=null;
	private String name="UntitledBio";
	private Vector timelinks=new Vector();
	private static final String filename="backpack.xml";
	private ViewResourceDatabase database=null;
	private Vector vsStateChangeListeners=new Vector();
	private Hashtable backpackitemCache=new Hashtable();
	private boolean hideallitems=false;

	public static final int ACTION_WINDOW=0;
	public static final int PASSIVE_WINDOW=1;
	public static final int GROUP_POSITION_XAXIS=0;
	public static final int GROUP_POSITION_YAXIS=1;
	public static final int NO_POSITION_CONTROL=2;
	
	/**
	 * Tells us whether or not we have loaded from the database.
	 */
	boolean LOADED=false;

	public BackPackView(){
		loadDefaultSettings();
		bench.addSelectionListener(this);
		LinkFactory.addConnectableObject("mixedReception_BackPack",this);
	}

	/**
	 * We have been notified that a item has been selected.
	 */
	public void itemSelected(Object o){
		notifyViewStateChangeListenerListeners(new NewViewState(o));
	}

	/**
	 * Loads the default bench settings from the file Default.grid.
	 */
	private void loadDefaultSettings(){
		InputStream input = GeneralViewResourceDatabase.getInputStream("backpack","Default.grid");
		try{
			if(input==null)
				throw new Exception(" could not find the file: Default.grid ");
			loadBenchSettingsFromSerializedObjectFile(input);
		}
		catch(Exception e){
			e.printStackTrace();
			util.Log.err("\n\nFailed to load the default grid object in the BackPackView");
			util.Log.err(" If this is required, make sure there is a file: maps/viewdb/backpack/Default.grid");
			util.Log.err("Otherwise ignore this message.\n\n");
		}
	}

	public void _setName_(String s){
		name=s;
	}

	/**
	 * Returns the name of the view.
	 */
	public String _getName_(){
		return name;
	}

	/**
	 * Returns the list of view state change listeners as the mutable objects.
	 */
	public Vector _getMutableObjects_(){
		return vsStateChangeListeners;		
	}

	/**
	 * Sets the resource database to use when loading a view.
	 */
	public void setResourceDatabase(ViewResourceDatabase db){
		database=db;
	}

	/**
	 * This will be called after all views have been loaded.
	 */
	public void initialize(String[] arguments){
	}

	/**
	 * Adds someone to the list of ViewStateChange listeners.
	 */
	public void addViewStateChangeListener(ViewStateChangeListener l){
		if(vsStateChangeListeners.contains(l))
			return;
		vsStateChangeListeners.addElement(l);
	}

	/**
	 * Removes someone from the list of ViewStateChange listeners.
	 */
	public void removeViewStateChangeListener(ViewStateChangeListener l){
		vsStateChangeListeners.removeElement(l);
	}

	/**
	 * Notify the viewStatechangeListenerlisterner .
	 */
	private void notifyViewStateChangeListenerListeners(NewViewState nvs){
		ViewStateChangeListener l;
		Enumeration e=vsStateChangeListeners.elements();
		while(e.hasMoreElements()){
			l=(ViewStateChangeListener)e.nextElement();
			l.stateChanged(nvs);
		}
	}
	/**
	 * Returns the list of timelinks.
	 */
	public Vector getTimeLinks(){
		return timelinks;
	}

	/**
	 * Returns a vector of BackPackItem objects.
	 */
	public Vector getBackPackItems(){
		return bench.getBackPackItems();
	}

	/**
	 * Sets the contents of the back pack from a vector of backpackItems.
	 */
	public void setBackPackItems(Vector v){
		bench.setBackPackItems(v);
	}

	/**
	 * We load the from the database.
	 */
	private void loadFromDatabase(){
		if(database!=null){
			try{
				// load the binary object
				InputStream is=database.getInputStream("backpack.bench");
				if(is==null){
					Log.backpack("NO IMPUTSTREAM ");
				}
				loadSerialized(is);
				// load all the objects into the cache
				loadObjectsIntoCache();
				LOADED=true;
			}
			catch(Exception e){
				e.printStackTrace();
			}
		}
	}

	/**
	 * This method loads all of the objects into a cache of back pack items.
	 */
	private void loadObjectsIntoCache(){
		try{
			InputStream contentsInputStream = database.getInputStream("packItems/contents.table");
			if(contentsInputStream==null)
				throw new IOException("Failed to load the contents file ");	
			BufferedReader reader = new BufferedReader(new InputStreamReader(contentsInputStream));
			String tmpString = reader.readLine();
			BackPackItemView bpiView;
			String[] tokens;
			Pattern p = Pattern.compile("\\t");
			while(tmpString != null){
				if(!tmpString.startsWith("#")){
					tokens=p.split(tmpString);
					if(tokens!=null && tokens.length==4){
						// load the objects into the cache..
						InputStream objectInput = database.getInputStream("packItems/"+tokens[0]);
						ObjectInputStream oIn = new ObjectInputStream(objectInput);
						Date date = (Date)oIn.readObject();
						AnimaView animaView = (AnimaView)oIn.readObject();
						if(animaView!=null){
							bpiView = new AnimaViewAdapterBackPackItem(animaView,getGrid(),bench);
							bpiView.setLink(tokens[1]);
							// ---------------------------------------------------------------
							// We need to set the name of the object to be the same as 
							// the name that was stored int the table, which MIGHT be slightly
							// different from the one stored in the link.
							String str1 = tokens[0];
							if(str1.indexOf("_.")>0)
								str1 = str1.substring(0,str1.lastIndexOf("_."));
							// read in the alpha value of the object.
							String str = tokens[3];
							if(str!=null){
								try{
									float alpha = Float.parseFloat(str);
									if(alpha>0.f)
										hideallitems=false;
									animaView.setAlpha(alpha);
								}
								catch(Exception e){
									e.printStackTrace();
								}
							}
							bpiView.setName(str1);
							addBackPackItem(bpiView);
							// ---------------------------------------------------------------
						}
						oIn.close();
					}
					else if(tokens!=null && tokens.length>=2){
						// load the objects into the cache..
						InputStream objectInput = database.getInputStream("packItems/"+tokens[0]);
						ObjectInputStream oIn = new ObjectInputStream(objectInput);
						Date date = (Date)oIn.readObject();
						AnimaView animaView = (AnimaView)oIn.readObject();
						// ---------------------------------------------------------------
						if(animaView!=null){
							bpiView = new AnimaViewAdapterBackPackItem(animaView,getGrid(),bench);
							bpiView.setLink(tokens[1]);
							String str = tokens[0];
							if(str.indexOf("_.")>0)
								str = str.substring(0,str.lastIndexOf("_."));
							bpiView.setName(str);
							addBackPackItem(bpiView);
						}
						// ---------------------------------------------------------------
						objectInput.close();
					}
				}
				tmpString = reader.readLine();
				if(tmpString==null)
					break;
			}
			reader.close();
		}
		catch(IOException io){
			io.printStackTrace();
			util.Log.err("backpack.BackPackView::loadObjectsIntoCache--> Failed to load the objects into the cache... check the contents file");
		}
		catch(ClassNotFoundException cfe){
			cfe.printStackTrace();
			util.Log.err("backpack.BackPackView::loadObjectsIntoCache--> Failed to load the objects into the cache... check the contents file");
		}
	}

	/**
	 * Attaches the bench to the component of the context and loads the
	 * stored backpack the first time it is displayed.
	 */
	public void display(Graphics g, GraphicsContext context){
		if((parent==null || parent!=context.getComponent() ) && ( context.getComponent() instanceof Container )){
			setParent((Container)context.getComponent());
		}
		if(!LOADED && database!=null ){
			loadPreviousOrLoadNew();
		}
	}

	/**
	 * Load the previous screen if any by accessing the old states, which should
	 * be a BackackViewState, that might just have the BackPackItems.
	 */
	private void loadPreviousOrLoadNew(){
		try{
			ViewState vs=database.loadPreviousState("BackPack");
			if(vs!=null && vs instanceof BackPackViewState){
				BackPackViewState bpvs=(BackPackViewState)vs;
				SpriteBenchSerializable sbs=bpvs.getSpriteBenchSerializable();
				if(sbs!=null){
					bench.setSpriteBenchSerializable(sbs);
				}
				setBackPackItems(bpvs.getBackPackItems());
				LOADED=true;
			}
			else{
				loadFromDatabase();
			}
		}
		catch(Exception e){
			e.printStackTrace();
			loadFromDatabase();
		}
	}

	/**
	 * Sets the parent of the view.
	 */
	private void setParent(Container c){
		if(parent!=null){
			parent.removeAll();
		}
		parent=c;
		parent.setLayout(new BoxLayout(parent,BoxLayout.Y_AXIS));
		parent.add(bench);
		parent.layout();
		parent.validate();
	}

	/**
	 * Not appropriate in this context.
	 */
	public void setLocation(Point p){}

	/**
	 * Set the name of the current view.
	 */
	public void setName(String s){
		name=s;
	}

	/**
	 * Set the size of the view.
	 */
	public void setSize(Dimension d){
		if(parent!=null)
			parent.setSize(d);
	}


	/**
	 * Called to set the property of the view. 
	 */
	public void setProperty(String name,Object value){
		if(value instanceof Image)
			loadImageObject((Image)value);
		if(value instanceof File){
			File f=(File)value;
			if(name.equalsIgnoreCase("file")){
				try{
					InputStream absoluteInput=ApplicationContext.getAbsoluteInputStream(f.getAbsolutePath());
					if(absoluteInput!=null)
						absoluteInput.close();
					FileInputStream fileInput=new FileInputStream(f);
					try{
						loadJAXB(fileInput);
					}
					finally{
						fileInput.close();
					}
				}
				catch(Exception e){
					e.printStackTrace();
					util.Log.err(" FAILED TO GET THE FILE AS AN INPUT STREAM : "+f.getAbsolutePath());
				}
			}
			else if (name.equalsIgnoreCase("backpackItemFile")){
				loadBackPackItem(f);
			}
			else if(name.equalsIgnoreCase("BenchSettings")){
				loadBenchSettingsFromSerializedObjectFile(f);
			}
		}
	}


	/**
	 * We want to initialize the benche with some settings that are already available
	 * to us as a java object stored in a file.
	 */
	public void loadBenchSettingsFromSerializedObjectFile(File f){
		SpriteBenchSerializable sbs=SpriteBenchSerializable.load(f);
		if(sbs!=null)
			bench.setSpriteBenchSerializable(sbs);
	}

	/**
	 * We want to initialize the benche with some settings that are already available
	 * to us as a java object stored in a file.
	 */
	public void loadBenchSettingsFromSerializedObjectFile(InputStream input){
		SpriteBenchSerializable sbs=SpriteBenchSerializable.load(input);
		if(sbs!=null)
			bench.setSpriteBenchSerializable(sbs);
		else{
			Log.err(" Failed to load the serialized object for the BackPackView ");
		}
	}

	/**
	 * Returns a property of the view that was set.
	 */
	public Object getProperty(String name){
		return null;
	}

	/**
	 * Get the bench.
	 */
	public SpriteBench getBench(){
		return bench.getSpriteBench();
	}

	/** 
	 * Returns the component of the bench. 
	 */                                                             
	public Component getComponent(){
		return bench.getBench();
	}

	public Grid getGrid(){
		return bench.getGrid();  
	}
	                                                                
	/**
	 * Sets the grid of the bench.
	 */
	public void setGrid(Grid g){
		bench.setGrid(g);
	}


	/**
	 * Sets the grid visibility.
	 */
	public void _setGridVisible_(Boolean b){
		bench.setGridVisible(b);
	}

	/**
	 * Gets the grid visibility.
	 */
	public Boolean _getGridVisible_(){
		return new Boolean(bench.getGridVisible());
	}

	/**
	 *  Sets all of the items in the back pack to be hidden or not.
	 */
	public void _setHideAllItems_(Boolean b){
		hideallitems=b.booleanValue();
		bench.setAllVisible(!hideallitems);
	}

	public Boolean _getHideAllItems_(){
		return new Boolean(hideallitems);
	}

	/**
	 * Not used.
	 */
	public void _setGrid_(ActionPanel ap){

	}

	public ActionPanel _getGrid_(){
		return new GridEditorActionPanel(getGrid());
	}

	/**
	 * Returns a string representation of the backpack.
	 */
	public String toString(){
		return "The BackPack";
	}

	/**
	 * Sets the offset between of the items in the backpack in the horizontal direction.
	 */
	public void _setOffsetX_(Double d){
		bench.setItemOffSetPositionX(d);
	}

	public Double _getOffsetX_(){
		return new Double(bench.getItemOffSetPositionX());
	}
	/**
	 * Sets the offset between of the items in the backpack in the vertical direction.
	 */
	public void _setOffsetY_(Double d){
		bench.setItemOffsetPositionY(d);
	}

	public Double _getOffsetY_(){
		return new Double(bench.getItemOffsetPositionY());
	}

	/**
	 * Since we just loaded the image, we are going to add it to the backpack
	 * as a single group of objects.
	 */
	private void loadImageObject(Image i){
		Component c=getComponent();
		int width=i.getWidth(c);
		int height=i.getHeight(c);
		BufferedImage bi=ObjectConvert.toBufferedImage(i);
		ImageAnimaView iav=new ImageAnimaView(bi,width,height,getGrid());
		addBackPackItem(new AnimaViewAdapterBackPackItem(iav,getGrid(),bench));
	}
	
	/**
	 * Returns the size of this object.
	 */
	public Dimension getSize(){
		if(parent!=null)
			return parent.getSize();
		return new Dimension(0,0);
	}

	/**
	 * Returns no interaction model.
	 */
	public InteractionModel getInteractionModel(int whichModel){
		return null;
	}

	/**
	 * Loads a serialized object for the backpack/sprite bench.
	 */
	private void loadSerialized(InputStream is){
		if(is==null){
			util.Log.err("backpack.BackPackView::loadSerialized failed ");
			return;
		}
		SpriteBenchSerializable sbs=(SpriteBenchSerializable)util.Serialize.load(is);
		if(sbs!=null)
			bench.setSpriteBenchSerializable(sbs);
		bench.setHighlightAll(false);
	}

	/**
	 * Saves the current state of the backpack, its items and the
	 * bench settings, in the database.
	 */
	public void updateContentsTable(){
		if(database!=null){
			Hashtable contentsTable=new Hashtable();
			BackPackViewState bpvs=new BackPackViewState();
			bpvs.setBackPackItems(getBackPackItems());
			bpvs.setSpriteBenchSerializable(bench.getSpriteBenchSerializable());
			database.saveCurrentState(bpvs.getStateId(),bpvs);
		}
	}

	/**
	 * Save the object to a file..
	 */
	public void save(File f){
		if(!LOADED&&database!=null)
			loadPreviousOrLoadNew();
		File g=f;
		if(!g.isDirectory())
			g=new File(f.getParent());
		File bench=new File(g,"backpack.bench");
		this.bench.save(bench);
		// now save all of the objects.
		Vector backpackItems=getBackPackItems();
		// 1. create the packItems directory.
		File dir=g;
		File packItemsDir=new File(dir,"packItems");
		if(!packItemsDir.exists()){
			packItemsDir.mkdir();
		}
		else if(packItemsDir.exists()){
			if(packItemsDir.isFile()){
				packItemsDir.delete();
				packItemsDir.mkdir();
			}
		}
		// (2) create a file called contents.table
		// Create a contents table.
		PrintStream ps=null;
		try{
			File table=new File(packItemsDir,"contents.table");
			OutputStream os=ApplicationContext.getAbsoluteOutputStream(table.getPath());
			if(os!=null){
				ps=new PrintStream(os);
				ps.println("#Directory Contents.");
				ps.println((getSize().toString())+"");
				if(backpackItems.size()>0){
					int i;
					Log.state(" saving the state of the back pack item : "+backpackItems.size());
					BackPackItemView bpiv;
					for(i=0;i<backpackItems.size();i++){
						bpiv=(BackPackItemView)backpackItems.elementAt(i);
						if(bpiv instanceof AnimaViewAdapterBackPackItem){
							AnimaView av=((AnimaViewAdapterBackPackItem)bpiv).getView();
							if(bpiv.getContentObject()!=null){
								ps.println(""+bpiv.getName()+"_.nat"+"\t"+bpiv.getLink()+"\t"+bpiv.getContentObject().getClass().getName()+"\t"+av.getAlpha());
							}
							else
								ps.println(""+bpiv.getName()+"_.nat"+"\t"+bpiv.getLink()+"\t"+"\t"+av.getAlpha());
						}
						else{
							if(bpiv.getContentObject()!=null){
								ps.println(""+bpiv.getName()+"_.nat"+"\t"+bpiv.getLink()+"\t"+bpiv.getContentObject().getClass().getName());
							}
							else
								ps.println(""+bpiv.getName()+"_.nat"+"\t"+bpiv.getLink());
						}
						// (3). for each object, write the object to a file called: "objectname_.nat"
						bpiv.save(packItemsDir);
					}
				}
				else{
					throw new Exception("There are no times to save ");
				}
				ps.close();
			}
			else{
				throw new IOException("Failed to get the output stream for : "+table.getPath());
			}
		}
		catch(IOException io){
			JOptionPane.showMessageDialog(ApplicationContext.getTopComponent(),"Failed save the backpack items contents table.","Error",JOptionPane.ERROR_MESSAGE);
			io.printStackTrace();
			util.Log.err("backpack.BackPackView::Save-=-> Failed to save the back pack object. >");
		}
		catch(Exception e){
			e.printStackTrace();
			util.Log.err("backpack.BackPackView::Save-=-> Failed to save the back pack object. >");
		}
		finally{
			if(ps!=null)
				ps.close();
		}
	}

	public void setX(int i){}

	public void setY(int i){}

	public void setResizeable(boolean b){}

	protected void loadJAXB(InputStream is){}

	/**
	 * This method is responsible for loading a serialized back pack item from a file,
	 * then adding it and all resources to the back pack.
	 */
	public void loadBackPackItem(File file){
		BackPackItemView bpii=BackPackItemFactory.getBackPackItem(file,this);
		addBackPackItem(bpii);	
	}

	public void addBackPackItem(BackPackItemView bpi){
		bench.addBackPackItem(bpi);
		notifyViewStateChangeListenerListeners(new NewViewState(bpi));
	}

	public void load(File f){
		System.out.println(" -----------> load the file : "+f.getName());
	}

	/**
	 * Sets not used for this viewm since there is only one view..
	 */
	public void setView(int whichView,View v){}

	/**
	 * Returns this is the name of this view panel..
	 */
	public String getName(){
		return name;
	}

	/**
	 * This will free up alloated resources..
	 */
	public void releaseToTheBackground(){
		// we release resource by detaching ourself from the main
		// backgroundpanel, that is displaying us.
		if(parent!=null){
			parent.remove(bench);
		}
	}

	/**
	 * Free resource for the particular model is not being used.
	 */
	public void release(int whichModel){
		if(parent!=null)
			parent.remove(bench);
	}

	// \\/////////////////////////////////////////////////////////////
	// 
	// Code for interfacing with the back pack as a server.
	//
	// //////////////////////////////////////////////////////////////
	/**
	 * If the boolean is true, show the given object on the screen, otherwise hide it,
	 * then save the state in a separate thread.
	 * An object is identified by the name.
	 * @param name the name of the item
	 */
	public void setItemVisible(String name, boolean invisible){
		if(invisible)
			bench.showItem(name);
		else
			bench.hideItem(name);
		new Thread(){
			public void run()
			{
				updateContentsTable();
		} }.start();
	}
	// ////////////////////////////////////////////////////////////
	// 
	// The following methods are used to load and save
	// the state of a back pack (only the objects)
	// and not the animate objects.
	//
	// ////////////////////////////////////////////////////////////

	/**
	 * Saves the model of this backpack, and contained objects
	 * for later use.
	 *
	*/
	public void saveBackPack(){
		File f=null;
		JFileChooser  jfc = new JFileChooser();
		FileNameExtensionFilter filter = new FileNameExtensionFilter(".backpack");
		filter.setDescription("Your Backpack for later use");
		jfc.setFileFilter(filter);
		int returnVal = jfc.showSaveDialog(ApplicationContext.getTopComponent());
		if(returnVal == JFileChooser.APPROVE_OPTION) {
			System.out.println("You chose to open this file: " +
					jfc.getSelectedFile().getName());
			f=jfc.getSelectedFile();
		}
		else{
			return;
		}
		BackPackViewState bpvs=new BackPackViewState();
		bpvs.setBackPackItems(getBackPackItems());
		bpvs.setSpriteBenchSerializable(bench.getSpriteBenchSerializable());
		util.Serialize.save(f,bpvs);
	}

	/**
	 * Opens and reads a backpack file, for later use
	 * 
	*/
	public void loadBackPack(){
		File f=null;
		JFileChooser  jfc = new JFileChooser();
		FileNameExtensionFilter filter = new FileNameExtensionFilter(".backpack");
		filter.setDescription("Load a saved backpack");
		jfc.setFileFilter(filter);
		int returnVal = jfc.showOpenDialog(ApplicationContext.getTopComponent());
		if(returnVal == JFileChooser.APPROVE_OPTION) {
			System.out.println("You chose to open this file: " +
					jfc.getSelectedFile().getName());
			f=jfc.getSelectedFile();
			// we load the current selected file.
		}
		else{
			return;
		}
		Object o=util.Serialize.load(f);
		if(o!=null){
			BackPackViewState state=(BackPackViewState)o;	
			SpriteBenchSerializable sbs=state.getSpriteBenchSerializable();
			if(sbs!=null){
				Log.out(" setting the serialized object ");
				bench.setSpriteBenchSerializable(sbs);	
			}
			Log.out(" adding the backpack items "+state.getStateId());
			Vector v = state.getBackPackItems();
			BackPackItemView bpi;
			AnimaViewAdapterBackPackItem av;
			for(int ii=0;ii<v.size();ii++){
				bpi=(BackPackItemView)v.elementAt(ii);	
				Log.out(" bpi ; "+bpi.getName());
				if(bpi instanceof AnimaViewAdapterBackPackItem){
					av = (AnimaViewAdapterBackPackItem)bpi;
					Log.out(" alpha : "+av.getView().getAlpha());
				}
			} 
			setBackPackItems(state.getBackPackItems());
			updateContentsTable();
		}
	}

	public void test(){
		JOptionPane.showConfirmDialog(ApplicationContext.getTopComponent(),"do you really want to hurt me?");
	}
}
