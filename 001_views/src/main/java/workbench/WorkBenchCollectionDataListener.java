/*
 * Copies each added CollectionData into one workbench's view as a property keyed by the data's
 * type.
 */
package workbench;

import gdm.collections.CollectionData;
import gdm.collections.CollectionDataListener;

/**
 * This listener informs when a CollectionData is added.
 * 
 *
 */
public class WorkBenchCollectionDataListener implements CollectionDataListener {

	private JWorkBench workbench = null;
	
	public WorkBenchCollectionDataListener( JWorkBench workbench ) {
		this.workbench = workbench;
	}
	
	/*
	 * (non-Javadoc)
	 * @see gdm.collections.CollectionDataListener#collectionAdded(gdm.collections.CollectionData)
	 */
	public void collectionAdded( CollectionData cd ) {	
	        // The view is looked up on each call, so data reaches whatever view the workbench
	        // holds then.
	        workbench.getView().setProperty( cd.getType() , cd.getData() );
	}

}
