/*
 * Shows a view description in a black-backed editor pane fixed at 350 by 400 pixels, and keeps a
 * property table alongside that description.
 */
package altania;

import gdm.flexio.ContentParser;
import gdm.flexio.ContentParserListener;

import java.awt.Color;
import java.awt.Dimension;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.util.Properties;

import javax.swing.JEditorPane;
import javax.swing.text.html.parser.ParserDelegator;

public class JAltaNiaEditorPane extends JEditorPane implements ContentParserListener{

    private Properties p = new Properties();
    private Dimension sizeConstraint = new Dimension( 350, 400 );

    public JAltaNiaEditorPane(){
	    super();

	    setBackground(Color.black);
    }

    public Dimension getPreferredSize(){
	    return sizeConstraint;
    }

    public Dimension getMinimumSize(){
	return getPreferredSize();
    }

    /**
     * Loads the stream as the pane's content, then reparses the loaded text with Swing's HTML
     * parser, handing it a ContentParser that has this pane as listener. The true argument makes
     * the delegator ignore charset declarations.
     */
    public void read( InputStream in, Object desc ) throws IOException{
	    p.clear(); // the properties of this description alone
	    super.read( in ,desc );

	    ContentParser parser = new ContentParser();
	    parser.addContentParserListener( this );
	    new ParserDelegator().parse( new StringReader(getText()), parser, true);
    }
    
    public void setProperty( String key, String value ){
	    p.put( key, value );
    }
    
    public String getProperty( String key ){ 
	    return p.getProperty( key ); 
    }
}
