/*
 * Draws a rectangle spot's text as a stack of lines in one font and foreground color, and saves
 * and restores that state as "<param name=... value=...>" lines. Text arrives in one of two ways.
 * setText splits a whole string on newlines and fills the text array through appendLine. readParam
 * takes one param per call, appends at numlines and grows the array when needed. print writes the
 * line, font and color params in the shapes that readParam and parseColor read back, so a printed
 * spot can be read into a fresh one. paint draws the first numlines entries below the spot's
 * top-left corner.
 */
package selrelia;

import imap.Link;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.io.PrintStream;
import java.util.StringTokenizer;

import util.Log;

public class RectTextSpot extends RectangleSpot 
{

   /**
    * Only sizes the initial array; setText replaces it with one of exact length and readParam
    * grows it one slot at a time.
    */
   public static final int MAX_LINES = 20;
   private Font font = new Font( "Helvetica", 0, 14 );
   private String [] text = new String[MAX_LINES];
   /**
    * currentIndex is the next slot appendLine fills; numlines counts the lines that paint and
    * print use.
    */
   private int currentIndex = 0;
   private int numlines = 0;
   
   
   /**
    * Returns the array itself, which may hold more slots than numlines; slots past numlines are
    * not drawn or printed.
    */
   public String [] getText(){ return text; }
   /**
    * Null or empty text leaves the current lines untouched. StringTokenizer skips empty tokens, so
    * "a\n\nb" gives two lines, and the array is sized to that count before appendLine fills slots
    * from 0 upward.
    */
   public void setText( String atext )
   {
      if( atext != null && atext.length() > 0 )
      {
         numlines = 1;
         if( atext.indexOf("\n") > 0 )
         {
            StringTokenizer tokenizer = new StringTokenizer( atext, "\n" );
            int i = 0;
            numlines = tokenizer.countTokens();
            text = new String[numlines];
            while( tokenizer.hasMoreElements() )
            {
               String s = (String)tokenizer.nextElement();
               currentIndex = i++;
               appendLine( s );
            }
         } else
         { 
            text = new String[1];
            currentIndex = 0;
            appendLine( atext );
         }
      }
   }
   
   /**
    * Stores s at currentIndex and advances it only while currentIndex is below numlines, so once
    * the array set up by setText is full, further lines are dropped.
    */
   public void appendLine( String s )
   {
      if( numlines <= 0 ) numlines = 1;
      
      if( currentIndex < numlines )
      {
         text[currentIndex++] = s;
      }
   }
   
   public void setForegroundColor( Color col ){ foregroundColor = col; }
   public Color getForegroundColor(){ return foregroundColor; }
   
   public void setBackgroundColor( Color col ){ color = col; }
   public Color getBackgroundColor(){ return color; }
   
   /**
    * The font size serves as line height: line i has its baseline at yi + size*(i+1), so with size
    * 14 and yi 100 the baselines fall at 114, 128 and 142.
    */
   public void paint( Graphics g )
   {
      if( DISPLAY_BACKGROUND ) 	super.paintBackground( g );
      g.setFont( font );
      g.setColor( foregroundColor );
      int fh = font.getSize();
      for( int i = 0; i < numlines; i++ )
         g.drawString(text[i],  xi,  yi + fh*(1 + i) );   
   }
   
   /**
    * Branches are tried in order and the first matching key wins, so one call handles one param. A
    * value is the text between "value=" and the last ">", so "<param name=line0 value=Hello>"
    * yields "Hello".
    */
   public boolean readParam( String s )
   {
      boolean consumed = false;
      if( s.indexOf( "title") > 0 )
      {
         int a = s.lastIndexOf("value=") + 6;
         int b = s.lastIndexOf(">");
         title = s.substring( a, b );
         consumed = true;
      }  else
      if( s.indexOf("link") > 0 )
      {
         int a = s.lastIndexOf("value=") + 6;
         int b = s.lastIndexOf(">");
         String linkName = s.substring(a, b); 
         try
         {
            link = Link.getLink(linkName);
         } catch( Exception e ) 
         { 
            Log.err( " COULD NOT FIND LINK:  " + linkName );
         }
         consumed = true;
      } else  
      if( s.indexOf("line" ) >= 0 )
      {
         // If the markers are missing, the failure is logged and an empty string is still appended
         // as a line.
         String text = "";
         try { 
            int a = s.indexOf("value=") + 6;
            int b = s.lastIndexOf(">");
            text = s.substring(a, b);   
         } catch( StringIndexOutOfBoundsException e )
         {
            System.err.println( " COUDL NOT READ LINE: " + s );
         }
         // A full array is copied into one a slot longer, so any number of line params can be
         // read, each placed after the last.
         if( numlines >= this.text.length )
         {
            String [] grown = new String[numlines + 1];
            System.arraycopy( this.text, 0, grown, 0, this.text.length );
            this.text = grown;
         }
         
         this.text[numlines++] = text; 
         consumed = true;   
      } else if( s.indexOf("font") > 0 )
      {
         // Parses Font.toString() output. For
         // "java.awt.Font[family=Dialog,name=Helvetica,style=bold,size=14]", the first "=" gives
         // family "Dialog", the text between "style=" and the last comma gives "bold", and the
         // digits between the last "=" and "]" give 14. The name field is passed over, so the
         // rebuilt font uses the family.
         String fontString = "";
         String fname = "Times";
         int fstyle = Font.PLAIN;
         int fsize = 12;
         try
         {
            // parse the output of Font.toString(): name, style and size
            int a = s.lastIndexOf("java.awt.Font") + 13;
            int b = s.lastIndexOf(">");
            fontString = s.substring( a, b );
            a = fontString.indexOf("=")+1;
            b = fontString.indexOf(",");
            
            fname = fontString.substring( a,b );
            
            fontString = fontString.substring( b+1 );
            a = fontString.indexOf("style=") + 6;
            b = fontString.lastIndexOf(",");
            String style = fontString.substring( a, b );
            fstyle = getFontType( style );
           
            fontString = fontString.substring( fontString.indexOf(",") + 1 );
            a = fontString.lastIndexOf("=") +1;
            b = fontString.lastIndexOf("]");
            String sz = fontString.substring(a,b);
            try   { fsize = new Integer(sz).intValue(); } 
            catch( NumberFormatException nfe )
            {
               System.err.println( sz + " IS NOT A NUMBER FOR THE NUMBER SIZE");
               fsize = 12;
            }
         } catch( StringIndexOutOfBoundsException soobe )
          { System.err.println( " ----------COULD NOT READ FONT PARAMETER: " + s ); }
         
          // After a cut failure the font is built from whatever was read before it plus the Times,
          // plain, 12 defaults, and the old font is still replaced.
          font = new Font( fname, fstyle, fsize ); 
          consumed = true;   
      } else if( s.indexOf("fgColor") > 0 )
      {
         // A color that cannot be parsed falls back to black for the foreground and to gray for
         // the background.
         try{ setForegroundColor(parseColor(s)); }
         catch( Exception e ){ setForegroundColor(Color.black);}
         consumed = true;
      } else if( s.indexOf("bgColor") > 0 )
      {
         try{ setBackgroundColor(parseColor(s)); } 
         catch( Exception e ){ setBackgroundColor(Color.gray);}
         consumed = false;
      }
  
      return consumed;
   }
   
   /**
    * Writes the inherited params first, then one line param per stored line numbered from 0, then
    * font and colors.
    */
   public void print( PrintStream out, boolean allDetails )
   {
      super.print( out, allDetails );
      for( int i = 0; i < numlines; i++ )
         out.println( "<param name=line" + i + " value=" + text[i] + ">");
      
      out.println( "<param name=font value=" + font.toString() + ">" );
      out.println( "<param name=fgColor value=" + getRGBString(foregroundColor) + ">");
      out.println( "<param name=bgColor value=" + getRGBString(color) + ">");
   }
   
   /**
    * Formats a color as "[r, g, b]", so (255, 200, 0) becomes "[255, 200, 0]", the shape
    * parseColor reads.
    */
   public static String getRGBString( Color col )
   {
      String s = new String( "[" + col.getRed()  + ", ");
      s += col.getGreen() + ", ";
      s += col.getBlue() + "]";
      return s;
   }
   
   /**
    * "bolditalic" is tested before "bold" because it contains it; any style matching none of the
    * tests, including "italic", maps to Font.ITALIC.
    */
   public static int getFontType( String type )
   {
      if( type.indexOf("bolditalic") >= 0 ) return Font.BOLD | Font.ITALIC;
      if( type.indexOf("bold") >= 0)  return Font.BOLD;
      if( type.indexOf("plain") >= 0 ) return Font.PLAIN;
      if( type.equalsIgnoreCase("PLAIN")) return Font.PLAIN;
      return Font.ITALIC;
   }
   
   /**
    * Reads three numbers between the first "[" and the following "]", split by commas: "<param
    * name=fgColor value=[255, 128, 0]>" gives red 255, green 128 and blue 0. A non-number is
    * logged and turned into a plain Exception, a missing comma throws
    * StringIndexOutOfBoundsException from substring, and the Color constructor rejects components
    * outside 0 to 255, so callers catch Exception.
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

   public void setFont( Font afont ){ font = afont; }
   public Font getFont(){ return font; }
   
   public String getType(){ return "RECTEX"; }     
}
