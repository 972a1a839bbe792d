/*
 * A simulation holding one SimValue per movie frame and forwarding each frame index to an
 * IndexEditor. setAndInitializeIndexEditor must run before setFrameCount, update, updateIndex or
 * conclude, because each of these calls the editor directly. main builds a demo window that wires
 * together a Screen, this simulation, a graph view, a dimension tool and a MovieLoader.
 */
package tsim.build;

import cinema.tools.VideoDimensionTool;
import cinema.viewer.FrameIndexListener;
import cinema.viewer.MovieListener;
import cinema.viewer.MovieLoader;
import cinema.viewer.Screen;
import cinema.viewer.ScreenPanel;

import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.util.Vector;

import javax.swing.JFrame;

import tsim.DefaultSimValue;
import tsim.IndexEditor;
import tsim.IndexedSimulation;
import tsim.SimValue;
import tsim.SimValueFrameIndex;
import tsim.view.TSimGraphView;

import util.ApplicationContext;
import util.Log;
import util.WindowManager;

import views.ViewBrowser;

public class PressureIndexSimulation implements IndexedSimulation, FrameIndexListener, MovieListener{

	/**
	 * This stays -1 until the first updateIndex call, and getSimValue needs both a set index and a
	 * filled values array.
	 */
	private int currentIndex=-1;
	private SimValue values[]=null;

	private Vector listeners=new Vector();
	private IndexEditor editor=null;

	private int minIndex=0;
	/**
	 * This is the default range given to the editor until setFrameCount replaces it with 0..count.
	 */
	private int maxIndex=100;


	public void setFrameCount(int count){
		// A zero count leaves the editor's range untouched.
		if(count==0)
				return;
		editor.setminIndex(0);
		editor.setmaxIndex(count);
		editor.initialize(0,count);
		editor.setCurrentIndex(0);
	}
	public void conclude(String abort){
			editor.conclude(abort);
	
	}


	public void setAndInitializeIndexEditor(IndexEditor editor){
		this.editor=editor;
		this.editor.setminIndex(minIndex);
		this.editor.setmaxIndex(maxIndex);
	}
	
	public void update(int index){
		editor.setCurrentIndex(index);
	}

	/**
	 * Every element of v must be a SimValueFrameIndex whose frame index lies in 0..framecount-1,
	 * and frames without one keep a default of (j,0). For framecount 3 and a single entry for
	 * frame 1 with value 2.5, values becomes (0,0), (1,2.5), (2,0).
	 */
	public void setValues(Vector v,int framecount){
		initValues(framecount);
		for(int i=0;i<v.size();i++){
			SimValueFrameIndex svfi=(SimValueFrameIndex)v.elementAt(i);
			values[svfi.getFrameIndex()]=svfi;
		}
	}

	private void initValues(int framecount){
	
		values=new SimValue[framecount];
		for(int j=0;j<framecount;j++){
			values[j]=new DefaultSimValue((double)j,0);
		}
	}

	public double getValue(){
	return 0;
	}

	public void updateIndex(int index){
		currentIndex=index;
		update(index);
	}
	

	public SimValue getSimValue(){
		return values[currentIndex];
	}
	
	public static void main(String args[]){
			
			ApplicationContext.loadApplicationResources();
			String maps=ApplicationContext.getProperty("maps");
			// The maps property must point at a directory holding
			// resources/ApplicationResources.prop.
			ApplicationContext.loadAbsoluteProperties(maps+"/"+"resources"+"/"+"ApplicationResources.prop");

			JFrame jf=new JFrame();
			
			Container jfp=jf.getContentPane();
					jfp.setLayout(null);
			
			ScreenPanel screenpanel=new ScreenPanel();
			Screen s=new Screen();	
			screenpanel.setScreen(s);
			s.init();
			String moviedbname=ApplicationContext.getParameter("moviedb");
			if(moviedbname==null){
				Log.err(" could not load the movie database from the ApplicationResources.prop");
				String databaseloc=maps+"/"+"moviedb";
			}
			


				PressureIndexSimulation simulation=new PressureIndexSimulation();
				s.setPostAccessFrameIndexListener(simulation);
			
				ViewBrowser viewbrowser=new ViewBrowser();
				TSimGraphView view=new TSimGraphView();
				view.setIndexedSimulation(simulation);


				// The view is both the graph on screen and the simulation's index editor.
				simulation.setAndInitializeIndexEditor(view);

				viewbrowser.setView(view);
				viewbrowser.setBackground(Color.black);

				jfp.add(viewbrowser);
				viewbrowser.setBounds(2,2,300,300);
				viewbrowser.repaint();

			VideoDimensionTool vdtool=new VideoDimensionTool(screenpanel);
			jfp.add(screenpanel);
			// The screen panel sits to the right of the 300-pixel view, and the tool sits to the
			// right of the screen, each with a 2-pixel gap.
			screenpanel.setBounds(300+2,2,screenpanel.getPreferredSize().width,screenpanel.getPreferredSize().height);
			
			jfp.add(vdtool);
			vdtool.setBounds(300+2+screenpanel.getPreferredSize().width+2,2,vdtool.getPreferredSize().width,vdtool.getPreferredSize().height);

			jf.pack();
			int w=screenpanel.getPreferredSize().width;
			int h=screenpanel.getPreferredSize().height;
			WindowManager.center(jf,new Dimension(w+400,h));
			jf.setVisible(true);
			(new MovieLoader(s)).setVisible(true);
	}

}
