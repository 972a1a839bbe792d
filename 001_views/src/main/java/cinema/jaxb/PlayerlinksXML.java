/*
 * Maps the root PlayerlinksXML element, with optional startLink and endLink attributes and
 * optional text content, to an object and back again. marshal writes the start tag, each attribute
 * that is set, any text and the end tag through the marshaller's writer. The instance unmarshal
 * reads them from the scanner in the same order. The static overloads go from an InputStream to a
 * scanner to the dispatcher from CreateplayerXML. equals and hashCode cover all three fields,
 * treating two nulls as equal.
 */
package cinema.jaxb;

import java.io.IOException;
import java.io.InputStream;

import galraria.ml.bind.ConversionException;
import galraria.ml.bind.Dispatcher;
import galraria.ml.bind.DuplicateAttributeException;
import galraria.ml.bind.InvalidAttributeException;
import galraria.ml.bind.LocalValidationException;
import galraria.ml.bind.MarshallableRootElement;
import galraria.ml.bind.Marshaller;
import galraria.ml.bind.RootElement;
import galraria.ml.bind.StructureValidationException;
import galraria.ml.bind.UnmarshalException;
import galraria.ml.bind.Unmarshaller;
import galraria.ml.bind.Validator;
import galraria.ml.marshal.XMLScanner;
import galraria.ml.marshal.XMLWriter;

public class PlayerlinksXML extends MarshallableRootElement implements RootElement {


  private String _StartLink;
  public String getStartLink(){ return _StartLink; }
  /**
   * Only a null value triggers invalidate(); unlike CreditsXML, no field here is required.
   */
  public void setStartLink(String v){ _StartLink = v; if(v==null) invalidate(); }

  private String _EndLink;
  public String getEndLink(){ return _EndLink; }
  public void setEndLink(String v){ _EndLink = v; if(v==null) invalidate(); }

  private String _Content;
  public String getContent(){ return _Content; }
  public void setContent(String v){ _Content = v; if(v==null) invalidate(); }


  /**
   * Both attributes and the content are optional, so a default instance passes local validation.
   */
  public void validateThis() throws LocalValidationException {
    // no local content validation to perform
  }

  /**
   * Has no child elements, so there is nothing nested to validate.
   */
  public void validate(Validator validator) throws StructureValidationException {
    // no embedded-structure validation to perform
  }

  public void marshal(Marshaller marshaller) throws IOException {
    XMLWriter writer = marshaller.writer();
    writer.start("PlayerlinksXML");
    // Each unset attribute is left out entirely rather than written empty; startLink is always
    // written before endLink.
    if( _StartLink != null ) writer.attribute("startLink", _StartLink.toString());
    if( _EndLink != null ) writer.attribute("endLink", _EndLink.toString());
    if( _Content != null ) writer.chars(_Content.toString());
    writer.end("PlayerlinksXML");
  }

  /**
   * Attribute order in the input is free, but each one is taken only while its field is null, so
   * unmarshalling into an object that already has a value throws DuplicateAttributeException.
   */
  public void unmarshal(Unmarshaller unmarshaller) throws UnmarshalException {
    XMLScanner scanner = unmarshaller.scanner();
    unmarshaller.validator();
    scanner.takeStart("PlayerlinksXML");
    while( scanner.atAttribute() ) {
      String attr = scanner.takeAttributeName();
      if( attr.equals("startLink")) {
        if( _StartLink != null )
          throw new DuplicateAttributeException(attr);
        _StartLink = scanner.takeAttributeValue();
      } else
      if( attr.equals("endLink")) {
        if( _EndLink != null )
          throw new DuplicateAttributeException(attr);
        _EndLink = scanner.takeAttributeValue();
      } else
        throw new InvalidAttributeException(attr);
    }

    String chars;
    // Missing text yields "" rather than null, so content that was null before marshal reads back
    // as "" and the two objects compare unequal.
    if( scanner.atChars(0) )
      chars = scanner.takeChars(0);
    else
      chars = "";
    try { _Content = String.valueOf(chars); }
    catch( Exception x ) { throw new ConversionException("content",x); }

    // No child elements are read; the end tag must come right after the text.
    scanner.takeEnd("PlayerlinksXML");
  }

  public static PlayerlinksXML unmarshal(InputStream in) throws UnmarshalException {
    return unmarshal(XMLScanner.open(in));
  }

  public static PlayerlinksXML unmarshal(XMLScanner s) throws UnmarshalException {
    return unmarshal(s,newDispatcher());
  }

  /**
   * Holds the Class object, which is looked up on first use and reused afterwards.
   */
  static Class playerlinksXMLClass;
  public static PlayerlinksXML unmarshal(XMLScanner s, Dispatcher u) throws UnmarshalException {
    return (PlayerlinksXML) u.unmarshal(s,(playerlinksXMLClass==null)?(playerlinksXMLClass=classForName("cinema.jaxb.PlayerlinksXML")):playerlinksXMLClass);
  }

  /**
   * Each pair of fields matches when both are null or both are non-null and equal.
   */
  public boolean equals(Object who) {
    if( this == who )
      return true;
    if( !(who instanceof PlayerlinksXML) )
      return false;

    PlayerlinksXML that = (PlayerlinksXML) who;
    if( this._StartLink != null ) {
      if( that._StartLink == null )
        return false;
      if( !this._StartLink.equals(that._StartLink))
        return false;
    } else {
      if( that._StartLink != null )
        return false;
    }
    if( this._EndLink != null ) {
      if( that._EndLink == null )
        return false;
      if( !this._EndLink.equals(that._EndLink))
        return false;
    } else {
      if( that._EndLink != null )
        return false;
    }
    if( this._Content != null ) {
      if( that._Content == null )
        return false;
      if( !this._Content.equals(that._Content))
        return false;
    } else {
      if( that._Content != null )
        return false;
    }
    return true;
  }

  /**
   * For example, startLink "a" alone gives 97*127*127 = 1564513, and all fields null give 0.
   */
  public int hashCode() {
    int x = 0;
    x = 127*x + ((_StartLink!=null)?_StartLink.hashCode():0);
    x = 127*x + ((_EndLink!=null)?_EndLink.hashCode():0);
    x = 127*x + ((_Content!=null)?_Content.hashCode():0);
    return x;
  }

  /**
   * Each null field is left out; for example, only endLink "e" gives "<<PlayerlinksXML
   * endLink=e>>".
   */
  public String toString() {
    StringBuffer b = new StringBuffer("<<PlayerlinksXML");
    if( _StartLink != null ) { b.append(" startLink=");b.append(_StartLink.toString()); }
    if( _EndLink != null ) { b.append(" endLink=");b.append(_EndLink.toString()); }
    if( _Content != null ) { b.append(" content=");b.append(_Content.toString()); }
    b.append(">>");
    return b.toString();
  }

  /**
   * Shares the dispatcher built by CreateplayerXML with the other element classes.
   */
  public static Dispatcher newDispatcher() {
    return CreateplayerXML.newDispatcher();
  }

  static Class classForName(String n) {
    // Wraps the checked lookup failure in an unchecked NoClassDefFoundError.
    try { return Class.forName(n); } catch(ClassNotFoundException x) { throw new NoClassDefFoundError(x.getMessage()); }
  }
}
