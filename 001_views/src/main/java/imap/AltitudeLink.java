package imap;

public class AltitudeLink extends Link {


	private World world;
	private int index;
	private double altitude;
	
	public AltitudeLink(){
	}
	
	public AltitudeLink(String address){
		parseURL(address);		
	}
	
	public AltitudeLink(double altitude, World w){
		world = w;
		this.altitude = altitude;
	}
	
	public void parseURL(String url)
	{
		String placeToCheck = url;
		int indexOf = url.indexOf(":");
		if(indexOf>=0)
		{
			placeToCheck=url.substring(indexOf + 3);
		}
		altitude = new Double(placeToCheck).doubleValue() ;
	}
	
	public void setConnectable(ConnectableObjects connectablelist)
	{
		// A non-World object throws ClassCastException here.
		world = (World)connectablelist.getConnectableObjects("AltitudeScale");
		if(world==null)
			System.err.println(" The World object is currently not a valid object type ");
		
	}
	
	public AltitudeLink(double altitude)
	{
		this.altitude = altitude;
	}
	public void connect(String here)
	{
		// Without a world, connect only logs and returns.
		if(world==null)
		{
			System.err.println(" ConnectableObject, world null");
			return ;
		}
		world.updateAltitude(altitude);
	}
	
	public String toString(){return "altitude://"+altitude;}
	
}
