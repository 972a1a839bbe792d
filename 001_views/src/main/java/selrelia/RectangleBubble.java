/*
 * Shows a rectangle spot together with a box of help text drawn just above its top edge, and saves
 * and restores that text, its font and its colors as "<param ...>" lines. setHelpString splits the
 * text on newlines and uses the given component's font metrics to measure the widest line and the
 * line height. paintBubble then uses numlines, width and height to fill the box and draw the
 * lines. readParam accepts the params print writes, including a bubblecoords entry parsed by
 * readBubbleCoords. h_font is static, so setting it through any bubble changes the font that every
 * bubble draws with.
 */
package selrelia;

import imap.BubbleSpot;
import imap.SelreLia;
import imap.Link;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Point;
import java.io.PrintStream;
import java.util.StringTokenizer;

import util.Log;

public class RectangleBubble extends RectangleSpot implements BubbleSpot
{
  /** maximum number of lines the bubble can display */
  static int MAX_LINES = 15;
   
  /** global font */
  static Font h_font = SelreLia.FONT;
   
  Color stringcolor = Color.black;
  Color backgroundcolor = Color.gray;
  /**
   * Holds MAX_LINES slots and never grows; only the first numlines are drawn and printed.
   */
  String []helpstring = new String[MAX_LINES];//field for help string
  int numlines, currentline = 0;//used for setting the helpstring
  /**
   * width and height hide RectangleSpot's fields of the same names. Here they are the bubble's box
   * width and the height of one line, while inherited methods such as isHot and paintBackground
   * keep using the spot's own rectangle. xs and ys are set by initSpot, setHelpString and
   * readBubbleCoords and written out by print.
   */
  int xs, ys, width, height;
   
  /**
   * @param helpString text of the bubble, lines separated by '\n'
   * @param comp component used to measure the text
   * @param font font of the bubble text
   */
  public void setHelpString( String helpString, Component comp, Font font)
  {
     // Sets the component's font as well, and assigns the static h_font shared by all bubbles.
     comp.setFont( font );
     h_font = font;
     FontMetrics fm = comp.getFontMetrics( h_font );
		
		int i;
		
		String buffer = helpString;
     int l = buffer.indexOf('\n');
		
		// Only text ending in '\n' becomes a line, so text without a newline gets one appended and
		// runs again through the recursive call. Text after the last newline is not kept: "a\nb"
		// stores only "a".
		if( l < 0)
      {
        buffer = buffer + '\n';
        setHelpString( buffer, comp, font );
        return;
      }
     
      // Each pass cuts the text before the next newline into helpstring[i] and measures it. width
      // starts at the first line's width plus 2 pixels and is raised by any later line wider than
      // it: lines of 40 and then 60 pixels give 42 and then 62. Lines past MAX_LINES are dropped.
      i = 0;
		while( l >= 0 && i < MAX_LINES ) 
					// split into lines and track the widest one
	   {
        try
        {
           helpstring[i] = buffer.substring(0,l);
           buffer = buffer.substring(l+1);
           
           int bx = fm.stringWidth(helpstring[i]);
           if( i == 0 || bx > width ) width = bx + 2;
           
        } catch( StringIndexOutOfBoundsException err )
        { System.err.println( " sioobe: " + i );
          break;
        }
           
        l = buffer.indexOf('\n');
        
		  i++;
		 }
     
      // numlines is reset here, but slots past it that were filled by an earlier text stay in
      // helpstring.
      numlines = i;
      
      // One line's height from the metrics, not the whole box.
      height = fm.getHeight();
      Point p = getInitialPoint();
      xs = p.x;
      ys = p.y;
	}//setHelpString
   
   /** 
    * set the color of the bubbles help string 
    */
   public void setHelpStringColor( Color color ){ stringcolor = color; }
    
   /** set the color behind the string */
   public void setHelpStringBackColor( Color color ){ backgroundcolor = color; }
   
   /** set the font to be used where the string is drawn on the screen */
   public void setHelpStringFont( Font font ){ h_font = font; }
   
   public String[] getTextLines(){ return helpstring; }
   
   public Color getForeground(){ return stringcolor; }
   public Color getBackground(){ return backgroundcolor; }
   
   /**
    * Draws the spot's rectangle and title through RectangleSpot, then the bubble on top of them.
    */
   public void paint( Graphics g )
   {
      super.paint( g );
      this.paintBubble( g, xs, ys );
   }
   
   /**
    * Overrides RectangleSpot.initSpot and places xs, ys 2 pixels right of and above the click;
    * setHelpString later resets them to the spot's corner.
    */
   public void initSpot( int x, int y )
   {
      super.initSpot( x, y );
      xs = x+2;
      ys = y-2;
   }
    
   /**
    * The box hangs from the spot's top-left corner (xi, yi) and spans numlines line heights,
    * ending at yi. With yi 200, height 15 and 3 lines, the box starts at 155, the baselines fall
    * at 170, 185 and 200, and the text is inset 2 pixels from xi.
    */
   public void paintBubble(Graphics g, int base_x, int base_y)
   {
		g.setColor(backgroundcolor);
      int bkSt = yi - height*numlines;
      g.fillRect(  xi, bkSt, width, height * (numlines ) );
      
		g.setFont(h_font);
		g.setColor(stringcolor);
		
		int ystr = bkSt;
		int xstr = xi + 2;
      
		for(int i = 0; i < (numlines); i++)
		{
			
			g.drawString(helpstring[i], xstr, ystr + height*(1+i) );
			
		}
		
	}
   
   /**
    * bubblecoords holds xs, ys, the box width and the line height in the "(a, b, c, d)" form
    * readBubbleCoords reads. One line param per stored line follows, then font and colors.
    */
   public void print(PrintStream out, boolean alldetails )
   {
      
      super.print( out, alldetails );
      out.println( "<param name=bubblecoords value=(" + xs + ", " + ys + ", " + width + ", " + height + ")>" );
      int i = 0;
      for( i = 0; i< numlines; i++ )
      {
         out.println( "<param name=line" + i + " value=" + helpstring[i] + ">");
      }
      
      out.println( "<param name=font value=" + h_font.toString() + ">" );
      out.println( "<param name=fgColor value=" + getRGBString(stringcolor) + ">");
      out.println( "<param name=bgColor value=" + getRGBString(backgroundcolor) + ">");
   }
   
   /**
    * Branches are tried in order. The title and link tests skip strings containing "name=line", so
    * a line whose text mentions those words is stored as a line. consumed starts true and stays
    * true in every branch except bgColor, including for strings that match no branch.
    */
   public boolean readParam(String s )
   {
      boolean consumed = true;
      if( s.indexOf("name=line") < 0 && s.indexOf( "title") > 0 )
      {
         int a = s.lastIndexOf("=") + 1;
         int b = s.lastIndexOf(">");
         title = s.substring( a, b );
         
      }  else
      
      if( s.indexOf("name=line") < 0 && s.indexOf("link") > 0 )
      {
         int a = s.lastIndexOf("value=") + 6;
         int b = s.lastIndexOf(">");
         String linkName = s.substring(a, b); 
        
         try{ link = Link.getLink(linkName); }
         catch( Exception e ) { Log.err( " COULD NOT FIND LINK:  " + linkName ); }
      } else
      
      if( s.indexOf("bubblecoords") > 0 )
      {
         // For "<param name=bubblecoords value=(10, 20, 62, 15)>", the text after the last "=" is
         // "(10, 20, 62, 15)". If it cannot be cut out, a 10 by 10 box at the origin is used
         // instead.
         try { 
            int a = s.lastIndexOf("=") + 1;
            int b = s.lastIndexOf(">");
            String cc = s.substring(a, b);
            String s3 = new String( cc );
            readBubbleCoords( s3 ); 
         } catch( StringIndexOutOfBoundsException e )
         {
            String s3 = new String( "(0, 0, 10, 10)" );
            readBubbleCoords( s3 );
         }
         consumed = true;
      } else if( s.indexOf("line") >= 0 )
      {
         // Line text is taken after the last "=" and appended at numlines; the input must hold no
         // more than MAX_LINES line params, since helpstring does not grow.
         String text = "";
         try { 
            int a = s.lastIndexOf("=") + 1;
            int b = s.lastIndexOf(">");
            text = s.substring(a, b);   
         } catch( StringIndexOutOfBoundsException e )
         {
            System.err.println( " COUDL NOT READ LINE: " + s );
         }
         
         this.helpstring[numlines++] = text; 
         
         consumed = true;   
      } else if( s.indexOf("font") > 0 )
      {
         // Parses Font.toString() output by key. For
         // "java.awt.Font[family=Dialog,name=Helvetica,style=bold,size=14]" it takes "Dialog"
         // after "family=", "bold" between "style=" and the next comma, and 14 between "size=" and
         // "]". On a cut failure the font is built silently from what was read plus the Helvetica,
         // plain, 12 defaults.
         String fontString = "";
         String fname = "Helvetica";
         int fstyle = Font.PLAIN;
         int fsize = 12;
         try
         {
            int a = s.lastIndexOf("java.awt.Font") + 13;
            int b = s.lastIndexOf(">");
            fontString = s.substring( a, b );
            a = fontString.indexOf("family=") + 7;
            b = fontString.indexOf(",");
            fname = fontString.substring( a,b );
            
            fontString = fontString.substring( b+1 );
            a = fontString.indexOf("style=") + 6;
            b = fontString.indexOf(",", a);
            String style = fontString.substring( a, b );
            fstyle = getFontType( style );
           
            fontString = fontString.substring( fontString.indexOf(",") + 1 );
            a = fontString.indexOf("size=") + 5;
            b = fontString.indexOf("]");
            String sz = fontString.substring(a,b);
            try   { fsize = new Integer(sz.trim()).intValue(); } 
            catch( NumberFormatException nfe )
            {
               System.err.println( sz + " IS NOT A NUMBER FOR THE NUMBER SIZE");
               fsize = 12;
            }
         } catch( StringIndexOutOfBoundsException soobe )
         {
         }
         // Assigns the static font, so every bubble switches to it.
         h_font = new Font( fname, fstyle, fsize ); 
          
      } else if( s.indexOf("fgColor") > 0 )
      {
         // Unparseable colors fall back to black text on a gray box.
         try{ stringcolor = parseColor(s); }
         catch( Exception e ){ stringcolor = Color.black;}
      } else if( s.indexOf("bgColor") > 0 )
      {
         try{ backgroundcolor = parseColor(s); } 
         catch( Exception e ){ backgroundcolor = Color.gray;}
         consumed = false;
      }
  
      return consumed;
   }
   
   /**
    * read the position and size of the bubble from a "(x, y, width, height)" string
    */
   public void readBubbleCoords( String text3 )
   {
      // The four comma-separated numbers inside the parentheses become xs, ys, width and height.
      // Fewer than four throws NoSuchElementException and a non-number throws
      // NumberFormatException; readParam catches neither.
      int s = text3.indexOf("(") + 1;
      int e = text3.indexOf(")");
      text3 = text3.substring(s,e);
      StringTokenizer tk2 = new StringTokenizer( text3, "," );
      xs = new Integer( tk2.nextToken() ).intValue();
      ys = new Integer( tk2.nextToken().trim()).intValue();
      width = new Integer( tk2.nextToken().trim()).intValue();
      height = new Integer( tk2.nextToken().trim()).intValue();
   }
    
   /**
    * Writes the "[r, g, b]" shape that parseColor reads back, so Color.gray becomes "[128, 128,
    * 128]".
    */
   public static String getRGBString( Color col )
   {
      String s = new String( "[" + col.getRed()  + ", ");
      s += col.getGreen() + ", ";
      s += col.getBlue() + "]";
      return s;
   }
   
   /**
    * Unlike the version in RectTextSpot, "bolditalic" contains "bold" and so gives plain
    * Font.BOLD, and only lowercase "plain" maps to PLAIN; anything else is italic.
    */
   public static int getFontType( String type )
   {
      if( type.indexOf("bold") >= 0)  return Font.BOLD;
      if( type.indexOf("plain") >= 0 ) return Font.PLAIN;
      return Font.ITALIC;
   }
   
   /**
    * Takes three numbers between the first "[" and the following "]": "[0, 0, 255]" gives pure
    * blue. Each non-number is logged and becomes a plain Exception, and a missing comma surfaces
    * as StringIndexOutOfBoundsException.
    */
   public static Color parseColor(String parse_input) throws Exception
   {
      int R = 0;
      int G = 0;
      int B = 0;
   
      String parse_output = parse_input;
      int first_brac = parse_input.indexOf("[");
      int first_comma = parse_input.indexOf(",");
      // GET THE RED PART
      String red = parse_input.substring( first_brac + 1, first_comma ).trim();
      parse_input = parse_input.substring( first_comma + 1 );
   
      try { R = new Integer(red).intValue();}
      catch( NumberFormatException nfe )
      { 
         System.err.println( "" + red + "R, NOT A NUMBER... DO SOMETHING ABOUT THIS DORK");
        throw new Exception();
      }
      int second_comma = parse_input.indexOf(",");
      String green = parse_input.substring( 0, second_comma ).trim();
      String blue = parse_input.substring( parse_input.indexOf(",") + 1 );
      try {  G =  new Integer(green).intValue();}
      catch( NumberFormatException nfe ){ 
         int unused = 0; 
         System.err.println( "" + green + " G, NOT A NUMBER... DO SOMETHING ABOUT THIS DORK");
         throw new Exception();
      }
      int last_brac = blue.indexOf("]");
      blue = blue.substring( 0, last_brac ).trim();
   
      try {
         B = new Integer(blue).intValue();
      }  catch( NumberFormatException nfe ){ 
         System.err.println("BLUE NUMBER FAULT IN RGB PARSING");
         System.err.println( "" + blue + " NOT A NUMBER... DO SOMETHING ABOUT THIS DORK");
         throw new Exception();
      }
      return new Color ( R, G, B );
   }
   
   public String getType(){ return "RECTANGLE_BUBBLE"; }     
}
