package util;

import java.awt.Component;
import java.awt.Dimension;

/**
*   Expands a component from its current size to a size of x=mx, y=my,
*   or contracts it to nothing.
*<p>
*   This is done using the animation effect.
*<p>
*   _parent is the container which need to be repainted.  As the component changes size.
*   _component is the object to be animated.
*
*/
public class WindowThreadSizer extends Thread{

    public static int CONTRACT = 0;
    public static int GROW       = 1;
    private boolean EXPAND = true;

    private boolean DIAGEXPAND = true;


    private static Component component = null;
    private static Component parent = null;

	private Dimension min = new Dimension ( 0, 0 );
    private Dimension max = new Dimension ( 300, 100 );
    private int incr = 20;  //increment #1 & 2

    private boolean end = false;
    private static int index = 0;
        
    /**
    *   Window sized.
    *<p>
    *   _component is the object that is to resize.
    *   _parent is the object that is to be sized relative to when it moves..
    *   _width and _height are the size of the window component.
    */
	public WindowThreadSizer(Component _component, Component _parent, int _width, int _height) {
		max = new Dimension ( _width, _height  );
		component = _component;
		parent = _parent;
		
	}


    /**
    *   Window sized.
    * If expand is true then expand otherwise collapsing will be done.
    */
	public WindowThreadSizer(Component _component, Component _parent, int _width, int _height, boolean _expand) {
		
		this ( _component, _parent, _width, _height );
        EXPAND = _expand;
	}
	



		public void run(){
            
            index ++;

		end = false;
		
        int x = component.getLocation().x; 
        int y = component.getLocation().y; 
        int w = component.getSize().width; 
        int h = component.getSize().height; 

        if ( EXPAND == true ){

            if ( DIAGEXPAND == true ){
                while ( true ){
                        h += incr;
                        w += incr;
                        //Overshot the max
                        if ( w >= max.width ){
                                w = max.width;
                        }

                        if ( h >= max.height ){
                                h = max.height;
                        }

                        component.setBounds( x, y, w, h );
                        if ( w == max.width && h == max.height ){
                                end = true;
                        }

                        if ( parent != null ){
                            parent.repaint();
                        }
                        if ( end == true ){
                                break;
                        }
                        try{
                            sleep(1);
                        }catch ( Exception _e ){
                            _e.printStackTrace();
                            Log.err( " COULD NOT SLEEP");
                        }


                }

            }

        }else{
            contract();
        }

        index --;
        WindowManager.sizing(false);
}

    /**
    *   Shrinks the component step by step until it has no size.
    */
    public void contract(){

        end = false;

        int x = component.getLocation().x;
        int y = component.getLocation().y;
        int w = component.getSize().width;
        int h = component.getSize().height;


        if (   w == 0 && h == 0 ) return;

        end = false;
        incr = 10;
        while ( true ){
                h = h - incr;
                w = w - incr;

                if ( h <= ( min.height + 10 ) ){
                        h = 0;
                }
                if ( w <= ( min.width + 10)  ){
                        w = 0;
                }

                if ( w <= (min.width + 10 ) && h <= ( min.height + 10 ) ){
                        end = true;
                }

                //set the bounds.
                component.setBounds( x, y, w, h );

                if ( parent != null ){
                    parent.repaint();
                }

                if ( end == true ){
                        break;
                }
                //Give time to client threads.
                try{
                    sleep(10);
                }catch ( Exception _e ){
                    _e.printStackTrace();
                    Log.err( " COULD NOT SLEEP");
                }


        }
        return;

    }

    public void setMode(int _modeFlag)
    {
        if(_modeFlag == CONTRACT) EXPAND = false;
    }


}
