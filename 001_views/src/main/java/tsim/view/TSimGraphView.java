/*
 * A panel wrapping a GraphSurfaceEditor that acts as a View, an IndexEditor and a SimPointManager.
 * The index range, current index, initialization and closing text are passed straight to the graph
 * editor. When displayed, it installs itself into the context's component. start launches a thread
 * that polls the simulation twice a second.
 */
package tsim.view;

import galvodor.Graph2DContainer;
import galvodor.GraphSurfaceEditor;

import zalveria.RealPoint;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;
import java.io.File;

import javax.swing.JPanel;

import tsim.IndexEditor;
import tsim.IndexedSimulation;
import tsim.SimPointManager;
import tsim.SimValue;

import views.GraphicsContext;
import views.InteractionModel;
import views.View;
import views.ViewResourceDatabase;

public class TSimGraphView extends JPanel implements View, Runnable , SimPointManager, IndexEditor{

		private GraphSurfaceEditor graph=null;
		/**
		 * This size serves both as the preferred size and as the bounds set in display.
		 */
		private Dimension prefSize=new Dimension(350,300);

		private IndexedSimulation indexedSimulation=null;
		private Thread runSim=null;
		private Component component=null;
		private RealPoint pointCursor = new RealPoint();

	public TSimGraphView(){
			super();
			graph=new GraphSurfaceEditor();
			setLayout(null);
			add(graph);
			setPreferredSize(prefSize);
			setBackground(Color.black);
	}

	public void setBounds(int x,int y,int w,int h){
			super.setBounds(x,y,w,h);
			if(graph!=null){
				// The graph is offset by 2 pixels but keeps the full panel width and height.
				graph.setBounds(2,2,w,h);
			}
	}

	public void setSimulation(IndexedSimulation simulation){
			this.indexedSimulation=simulation;
	}
	
	public void setIndexedSimulation(IndexedSimulation simulation){
			// This has the same effect as setSimulation.
			this.indexedSimulation=simulation;
	}

	public void start(){
		// Each call starts a further thread, and the loop stops when its sleep is interrupted.
		runSim=new Thread(this);
		runSim.start();
	}
	
	public Graph2DContainer getGraph2DContainer(){
		return graph.getGraph2DContainer();
	}

	public void run(){

			while(true){
					if(indexedSimulation!=null){			
						SimValue simvalue=indexedSimulation.getSimValue();
						double value1=simvalue.getDoubleXValue();
						double value2=simvalue.getDoubleYValue();
					}
					try{
						Thread.sleep(500);
					}
					catch(Exception ex){
						break;
					}
				}
	}


	public void initialize(String args[]){
	}


	public void display(Graphics g,GraphicsContext gc){
		// The view reparents only when the context component changes, so repeated repaints don't
		// rebuild the layout.
		if((component==null)||(component!=gc.getComponent())){
			component=gc.getComponent();
			if(component instanceof Container){
				Container cr=(Container)component;
				cr.setBackground(Color.white);
				// Clearing the container makes this view its only child.
				cr.removeAll();
				cr.setLayout(null);
				cr.add(this);
				setBounds(0,0,this.prefSize.width,prefSize.height);
			}
		}
	}

	public void setLocation(Point location){
	}

	public void release(int n){
	}

	public void setSize(Dimension size){
	}

	public void setProperty(String p, Object o){
	}

	public Object getProperty(String p){
		return null;
	}

	public InteractionModel getInteractionModel(int n){
		return null;
	}

	public void load(File f){
	}

	public void save(File f){
	}

	public void setResourceDatabase(ViewResourceDatabase vrd){
	}
	
    public RealPoint getSimPointCursor(){
     	return pointCursor;
    }
    
    public RealPoint getSimPoint(int n){
      // n is ignored, so every index yields the same shared cursor point.
      return pointCursor;
    }
    
	public void setminIndex(int index){
		graph.setminIndex(index);
	}
	public void setmaxIndex(int index){
		graph.setmaxIndex(index);
	}
	public void setCurrentIndex(int index){
		graph.setCurrentIndex(index);
	}

	public void initialize(double minIndex,double maxIndex){
		graph.initialize(minIndex,maxIndex);
	}

	public void conclude(String ex){
		graph.conclude(ex);		
	}
	

}
