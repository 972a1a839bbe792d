/*
 * Link that selects an ImageMap spot by index; setConnectable must run first, or connect does
 * nothing.
 */
package imap;

public class ImageIndexLink extends Link {
    int index;
    ImageMap imap;

    public ImageIndexLink()
	{
	}
    public ImageIndexLink(String url)
	{ parseURL(url);
	}
    public void setConnectable(ConnectableObjects tablist)
	{
	imap=(ImageMap)tablist.getConnectableObjects("IMap");
	if(imap==null)
	    System.err.println(" The ImageMap object is currently not a valid connectalble type ");
	}
    public void parseURL(String url)
	{index=new Integer(url.substring(url.lastIndexOf("/")+1)).intValue();
	}
    public void connect(String link)
	{     
	if(imap!=null)
	    imap.select(index);
	}
    public String toString()
	{return "index://"+index;
	}

}
