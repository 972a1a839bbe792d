/*
 * Maps a MovieDescriptionXML element with optional text and keywords attributes and a sequence of
 * nested CreditsXML children. The children live in a list wrapped by PredicatedLists with
 * CreditsXMLPredicate, so it rejects other object types. marshal writes the attributes and then
 * hands each child to the marshaller. unmarshal reads the attributes, then asks the unmarshaller
 * for children as long as a CreditsXML start tag comes next. validate passes each child to the
 * validator, while equals, hashCode and toString fold in the list alongside the two strings.
 */
package cinema.jaxb;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import galraria.ml.bind.Dispatcher;
import galraria.ml.bind.DuplicateAttributeException;
import galraria.ml.bind.Element;
import galraria.ml.bind.InvalidAttributeException;
import galraria.ml.bind.InvalidContentObjectException;
import galraria.ml.bind.LocalValidationException;
import galraria.ml.bind.MarshallableObject;
import galraria.ml.bind.Marshaller;
import galraria.ml.bind.PredicatedLists;
import galraria.ml.bind.StructureValidationException;
import galraria.ml.bind.UnmarshalException;
import galraria.ml.bind.Unmarshaller;
import galraria.ml.bind.ValidatableObject;
import galraria.ml.bind.Validator;
import galraria.ml.marshal.XMLScanner;
import galraria.ml.marshal.XMLWriter;

public class MovieDescriptionXML extends MarshallableObject implements Element {


  private String _Text;
  public String getText(){ return _Text; }
  public void setText(String v){ _Text = v; if(v==null) invalidate(); }

  private String _Keywords;
  public String getKeywords(){ return _Keywords; }
  public void setKeywords(String v){ _Keywords = v; if(v==null) invalidate(); }

  /**
   * Holds the CreditsXML Class, looked up on first rejection and used in the exception.
   */
  static Class creditsXMLClass;

  private static class CreditsXMLPredicate implements PredicatedLists.Predicate {
    /**
     * Accepts only CreditsXML instances; anything else, including null, throws
     * InvalidContentObjectException.
     */
    public void check(Object o) {
      if( !(o instanceof CreditsXML))
        throw new InvalidContentObjectException(o,(creditsXMLClass==null)?(creditsXMLClass=classForName("cinema.jaxb.CreditsXML")):creditsXMLClass);
    }
  }

  /**
   * Field initializers run in textual order, so pred_CreditsXML is still null here; the list
   * therefore gets its own new predicate, which behaves the same way.
   */
  private List _CreditsXML = PredicatedLists.createInvalidating(this,new CreditsXMLPredicate(),new ArrayList());
  public List getCreditsXML(){ return _CreditsXML; }
  private PredicatedLists.Predicate pred_CreditsXML = new CreditsXMLPredicate();
  /**
   * validate and marshal iterate the list without a null check, so after a delete call
   * emptyCreditsXML before using either. equals, hashCode and toString accept the null list.
   */
  public void deleteCreditsXML(){ _CreditsXML = null; invalidate(); }
  /**
   * Swaps in a fresh empty checked list; unlike deleteCreditsXML, it does not call invalidate().
   */
  public void emptyCreditsXML(){ _CreditsXML = PredicatedLists.createInvalidating(this,pred_CreditsXML,new ArrayList()); }


  /**
   * Both attributes are optional and the list may be empty, so nothing is required here.
   */
  public void validateThis() throws LocalValidationException {
    // no local content validation to perform
  }

  public void validate(Validator validator) throws StructureValidationException {
    {
      for(Iterator it=_CreditsXML.iterator();it.hasNext();) {
        validator.validate((ValidatableObject)it.next());
      }
    }
  }

  public void marshal(Marshaller marshaller) throws IOException {
    XMLWriter writer = marshaller.writer();
    writer.start("MovieDescriptionXML");
    if( _Text != null ) writer.attribute("text", _Text.toString());
    if( _Keywords != null ) writer.attribute("keywords", _Keywords.toString());
    // Children are written in list order after both attributes; an empty list writes only the
    // start and end tags.
    if( _CreditsXML.size() > 0 ) for(Iterator it=_CreditsXML.iterator();it.hasNext();)  { marshaller.marshal((MarshallableObject)it.next()); }
    writer.end("MovieDescriptionXML");
  }

  /**
   * Expects a fresh object, because an attribute whose field is already set counts as a duplicate.
   */
  public void unmarshal(Unmarshaller unmarshaller) throws UnmarshalException {
    XMLScanner scanner = unmarshaller.scanner();
    unmarshaller.validator();
    scanner.takeStart("MovieDescriptionXML");
    while( scanner.atAttribute() ) {
      String attr = scanner.takeAttributeName();
      if( attr.equals("text")) {
        if( _Text != null )
          throw new DuplicateAttributeException(attr);
        _Text = scanner.takeAttributeValue();
      } else
      if( attr.equals("keywords")) {
        if( _Keywords != null )
          throw new DuplicateAttributeException(attr);
        _Keywords = scanner.takeAttributeValue();
      } else
        throw new InvalidAttributeException(attr);
    }

    // Children are gathered in a plain predicated list, and the invalidating wrapper is applied
    // only after the last child has been read.
    List list = PredicatedLists.create(this,pred_CreditsXML,new ArrayList());
    // Stops at the first thing that is not a CreditsXML start tag; whatever it is must then be the
    // closing tag.
    while( scanner.atStart("CreditsXML") ) {
      list.add((CreditsXML)unmarshaller.unmarshal());
    }
    _CreditsXML = PredicatedLists.createInvalidating(this,pred_CreditsXML,list);

    scanner.takeEnd("MovieDescriptionXML");
  }

  public static MovieDescriptionXML unmarshal(InputStream in) throws UnmarshalException {
    return unmarshal(XMLScanner.open(in));
  }

  public static MovieDescriptionXML unmarshal(XMLScanner s) throws UnmarshalException {
    return unmarshal(s,newDispatcher());
  }

  static Class movieDescriptionXMLClass;
  public static MovieDescriptionXML unmarshal(XMLScanner s, Dispatcher u) throws UnmarshalException {
    return (MovieDescriptionXML) u.unmarshal(s,(movieDescriptionXMLClass==null)?(movieDescriptionXMLClass=classForName("cinema.jaxb.MovieDescriptionXML")):movieDescriptionXMLClass);
  }

  public boolean equals(Object who) {
    if( this == who )
      return true;
    if( !(who instanceof MovieDescriptionXML) )
      return false;

    MovieDescriptionXML that = (MovieDescriptionXML) who;
    if( this._Text != null ) {
      if( that._Text == null )
        return false;
      if( !this._Text.equals(that._Text))
        return false;
    } else {
      if( that._Text != null )
        return false;
    }
    if( this._Keywords != null ) {
      if( that._Keywords == null )
        return false;
      if( !this._Keywords.equals(that._Keywords))
        return false;
    } else {
      if( that._Keywords != null )
        return false;
    }
    // The child lists are compared with the list's own equals, so the null cases are handled here.
    if( this._CreditsXML != null ) {
      if( that._CreditsXML == null )
        return false;
      if( !this._CreditsXML.equals(that._CreditsXML))
        return false;
    } else {
      if( that._CreditsXML != null )
        return false;
    }
    return true;
  }

  public int hashCode() {
    int x = 0;
    x = 127*x + ((_Text!=null)?_Text.hashCode():0);
    x = 127*x + ((_Keywords!=null)?_Keywords.hashCode():0);
    // Uses the same 127-multiplier folding as CreditsXML, with a null list counting as 0.
    x = 127*x + ((_CreditsXML!=null)?_CreditsXML.hashCode():0);
    return x;
  }

  public String toString() {
    StringBuffer b = new StringBuffer("<<MovieDescriptionXML");
    if( _Text != null ) { b.append(" text=");b.append(_Text.toString()); }
    if( _Keywords != null ) { b.append(" keywords=");b.append(_Keywords.toString()); }
    if( _CreditsXML != null ) { b.append(" CreditsXML=");b.append(_CreditsXML.toString()); }
    b.append(">>");
    return b.toString();
  }

  public static Dispatcher newDispatcher() {
    return CreateplayerXML.newDispatcher();
  }

  static Class classForName(String n) {
    try { return Class.forName(n); } catch(ClassNotFoundException x) { throw new NoClassDefFoundError(x.getMessage()); }
  }
}
