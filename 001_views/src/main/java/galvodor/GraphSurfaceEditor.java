package galvodor;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.JTextField;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * 
 * GraphSurfaceEditor is a surface that allows the user to edit a 2D graph. 
 * Follows Swing design patterns.
 * 
 */

public class GraphSurfaceEditor extends JPanel {
    private Dimension sizeConstr = new Dimension(300,300);
    AnimatedGraphSurface graph = null;

	public GraphSurfaceEditor(){
		build();
		setPreferredSize(sizeConstr);
	}
	
	private void build(){
		setLayout(null);
		graph = new AnimatedGraphSurface();
		GraphEditorPanel p = new GraphEditorPanel(this,graph);
		add(p);
		p.setBounds(2,210,300,100);
		add(graph);
		graph.setBounds(2,2,300,200);
	}
	
	public void setminIndex(int i){
		graph.setminIndex(i);
	}
	
	public void setmaxIndex(int i){
		graph.setmaxIndex(i);
	}
	
	public void setCurrentIndex(int i){
		graph.setCurrentIndex(i);
	}	

	/**
	 * Used to provide a hint to the representation that the simulation has been initialized.
	 * It prepares the GraphSurfaceEditor to be ready to animate points.
	 */
	public void initialize(double length, double rate){

		graph.initialize(length, rate);

	}
	
	/**
	 * It is a hint that the GraphSurfaceManager's representation that the simulation has finished running
	 * @param simulationName
	 */
	public void conclude(String simulationName){
		graph.conclude(simulationName);
	}
	
	public Graph2D getGraph(){
		return graph.getGraph();
	}	
	
	public Graph2DContainer getGraph2DContainer(){
		return graph;
	}

	/**
	 * The GraphEditorPanel allows the user to manuever the the graph in the display window. It enables
	 * the user to render necessary tools to manipulate and zoom the graph in during animation of the objects
	 * parent clss.
	 **/
	static class GraphEditorPanel extends JPanel {

	    private int width;
	    private int height;
	    final GraphSurfaceEditor owner;
	    AnimatedGraphSurface agraph = null;
	    JSlider zoomSlider = null; ;
	    private JTextField indexText = new JTextField("");
	    private JButton goButton = new JButton("Record");
	    private JButton resetButton = new JButton("Reset");
	    private JButton testButton = new JButton("Test");
	    
	    GraphEditorPanel( final GraphSurfaceEditor owner, AnimatedGraphSurface agraph ){
	        this.owner = owner;
	        width = 300;
	        height = 200;
	        this.agraph = agraph;
	        this.setBackground(Color.darkGray);
	        zoomSlider = new JSlider(JSlider.HORIZONTAL,0,100,0);
	        this.setLayout(null);
	        this.add(zoomSlider);
	        zoomSlider.setBounds(1,1,300,20);
	        zoomSlider.addChangeListener(new ChangeListener(){
	            public void stateChanged(ChangeEvent e) {
	                int i = zoomSlider.getValue();
	                GraphEditorPanel.this.agraph.zoomTo(i);
	            }
	        });
	         this.add(indexText);
	         JLabel inL = new JLabel("Index: ");
	         this.add(inL);
	         inL.setBounds(1,22,50,20);
	         indexText.setBounds(52, 22, 70, 20);
	         this.add(resetButton);
	         resetButton.setBounds( 130, 22, 40, 30);
	         resetButton.addActionListener(new ActionListener(){
	             public void actionPerformed(ActionEvent e){
	                 owner.graph.resetPoints();
	             }
	         });
	         this.add(testButton);
	         testButton.setBounds(165, 22, 50, 30);
	         testButton.addActionListener(new ActionListener(){
	            public void actionPerformed(ActionEvent e){
	            }
	        });        
	    }
	    
	    
	    public void setBounds( int x, int y, int w, int h){
	        super.setBounds(x,y,w,h);
	        width = w;
	        height = h;
	    }
	     
	}

}
