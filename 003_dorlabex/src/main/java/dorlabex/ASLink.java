package dorlabex;

import imap.SelreLia;

class ASLink
{

	// thisis a selrelia
	SelreLia spot;
	// this is the source for the spot
	UpdatablePart part;
	// a handle for specific attribute in the source object
	int attadd = -1;
	
	// the selrelia is linked to the attribute
	
	public ASLink(SelreLia spot, UpdatablePart source, int attadd)
	{
		this.spot = spot;
		this.part = source;
		this.attadd = attadd;
	}
	
	public void update()
	{
		spot.setTitle("" + part.observe(attadd));	
		spot.highlight();
	}
	
}
