/*
 * Keeps the current spot and passes spot events to the registered SpotListeners in the order they
 * were added. setCurrentSelreLia only notifies them. selectCurrentSpot first builds a
 * SelreLiaEditFactory for the spot and installs it on the workbench. replaceSpot sends a
 * ReplaceSpotEvent to each listener's replaceSpot. setJWorkBench must be called before
 * selectCurrentSpot or setFactory, because both use the workbench directly.
 */
package pelrenia;

import selrelia.TreeSpot;

import imap.SelreLia;

import java.util.Enumeration;
import java.util.Vector;

import viewtools.im.SelreLiaEditFactory;
import viewtools.im.InteractiveBuilderFactory;
import viewtools.im.hyperspot.DefaultSpotBuIM;

import workbench.Factory;

public class SpotTreeManager {
	private Vector listeners = new Vector();
	private SelreLia currentSpot = null;
	private ImageProcessPanelJWorkBench workbench = null;
	private TreeSpot root = null;

public SpotTreeManager( TreeSpot rootI ){
	root = rootI;
}

public void setJWorkBench( ImageProcessPanelJWorkBench list ){
	workbench = list;
	}

public void setCurrentSelreLia( SelreLia spot ){
	currentSpot = spot;
	SpotEvent event = new CurrentSpotEvent( currentSpot );
	notifyListeners( event );

}
/**
* set the current spot
*/
public void selectCurrentSpot( SelreLia spot ){
	currentSpot = spot;
	SelectedCurrentSpot event = new SelectedCurrentSpot( currentSpot );


	SelreLiaEditFactory	factory1= new SelreLiaEditFactory();
	
	factory1.setSelreLia(  currentSpot );
	factory1.setWorkBench(workbench );
	factory1.setMode( 1 );
	setFactory( factory1);
	
	notifyListeners( (SpotEvent) event );
}


/**
 * Duplicates are not checked, so a listener added twice is notified twice.
 */
public void addSpotListener( SpotListener list ){
	listeners.addElement( list );

	}
public void setFactory( Factory factory ){
		// Interactive builder factories are wrapped in a DefaultSpotBuIM and set as the
		// interaction model; any other factory is set directly.
		if ( factory instanceof InteractiveBuilderFactory ){
			DefaultSpotBuIM im = new DefaultSpotBuIM( (InteractiveBuilderFactory)factory );
			workbench.setInteractionModel( im );
			}
		else{
			workbench.setFactory( factory );
			}	

}

public ImageProcessPanelJWorkBench getJWorkBench( ){
	return workbench;
	}

/**
 * Listeners run one after another on the caller's thread; an exception from one stops the rest.
 */
private void notifyListeners( SpotEvent event ){
	Enumeration enu = listeners.elements();

	while ( enu.hasMoreElements()){
		SpotListener list = (SpotListener)enu.nextElement();
		list.updateSpotEvent( event );

		}
}
private void notifyListenersReplace( SpotEvent event ){
	Enumeration enu = listeners.elements();

	while ( enu.hasMoreElements()){
		SpotListener list = (SpotListener)enu.nextElement();
		list.replaceSpot( event );

		}
}
public void  replaceSpot( SelreLia oldSpot, SelreLia replacementSpot ){
	// The current spot is updated before the listeners run, so they already see the replacement.
	currentSpot = replacementSpot;
	notifyListenersReplace(  new ReplaceSpotEvent( oldSpot, replacementSpot ));
	}
	
}
