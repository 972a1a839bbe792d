package cinema.jxbn;

import javax.xml.bind.Element;

/**
 * Java content interface for the <code>cCreatePlayer</code> element.
 */
public interface CCreatePlayer
    extends Element, CreateStudioMoviePlayer
{

}
