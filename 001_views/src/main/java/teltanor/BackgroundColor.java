package teltanor;

public class BackgroundColor {

	public static java.awt.Color parseColor (String str)
	{
		java.awt.Color color = java.awt.Color.getColor(str);
		return color;
	}
	
	public static String printColor ( java.awt.Color color )
	{
		int rgb= color.getRGB();
		return rgb+"";
	}
}
