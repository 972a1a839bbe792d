package teltanor;

public class BackgroundColor {

	public static java.awt.Color parseColor (String str)
	{
		// printColor writes the colour as its ARGB number
		java.awt.Color color = new java.awt.Color(Integer.parseInt(str.trim()), true);
		return color;
	}
	
	public static String printColor ( java.awt.Color color )
	{
		int rgb= color.getRGB();
		return rgb+"";
	}
}
