/*
 * Maps a CreditsXML element to an object with required name and title attributes and optional text
 * content, and back again. marshal writes the start tag, the two attributes, any text and the end
 * tag through the marshaller's writer. The instance unmarshal reads the same parts back from the
 * scanner in the same order. The static unmarshal overloads go from an InputStream to a scanner to
 * the dispatcher shared with CreateplayerXML, passing it this class by name. equals and hashCode
 * compare all three fields, treating two nulls as equal.
 */
package cinema.jaxb;

import java.io.IOException;
import java.io.InputStream;

import galraria.ml.bind.ConversionException;
import galraria.ml.bind.Dispatcher;
import galraria.ml.bind.DuplicateAttributeException;
import galraria.ml.bind.Element;
import galraria.ml.bind.InvalidAttributeException;
import galraria.ml.bind.LocalValidationException;
import galraria.ml.bind.MarshallableObject;
import galraria.ml.bind.Marshaller;
import galraria.ml.bind.MissingAttributeException;
import galraria.ml.bind.StructureValidationException;
import galraria.ml.bind.UnmarshalException;
import galraria.ml.bind.Unmarshaller;
import galraria.ml.bind.Validator;
import galraria.ml.marshal.XMLScanner;
import galraria.ml.marshal.XMLWriter;

public class CreditsXML extends MarshallableObject implements Element {


  private String _Name;
  public String getName(){ return _Name; }
  /**
   * Only a null value triggers invalidate(); a non-null value is stored without any check.
   */
  public void setName(String v){ _Name = v; if(v==null) invalidate(); }

  private String _Title;
  public String getTitle(){ return _Title; }
  public void setTitle(String v){ _Title = v; if(v==null) invalidate(); }

  private String _Content;
  public String getContent(){ return _Content; }
  public void setContent(String v){ _Content = v; if(v==null) invalidate(); }


  /**
   * Name is checked before title, so an object missing both reports "name"; content may stay null.
   */
  public void validateThis() throws LocalValidationException {
    if (_Name == null) {
      throw new MissingAttributeException("name");
    }
    if (_Title == null) {
      throw new MissingAttributeException("title");
    }
    // no local content validation to perform
  }

  public void validate(Validator validator) throws StructureValidationException {
    // no embedded-structure validation to perform
  }

  /**
   * Expects name and title to be non-null, as validateThis requires. Attributes are always written
   * name first, then title.
   */
  public void marshal(Marshaller marshaller) throws IOException {
    XMLWriter writer = marshaller.writer();
    writer.start("CreditsXML");
    writer.attribute("name", _Name.toString());
    writer.attribute("title", _Title.toString());
    // Null content writes no text, so on output it looks the same as empty content.
    if( _Content != null ) writer.chars(_Content.toString());
    writer.end("CreditsXML");
  }

  /**
   * Attributes may come in either order. Each one is accepted only while its field is still null,
   * so this expects a fresh object; a second "name" throws DuplicateAttributeException and any
   * other attribute throws InvalidAttributeException.
   */
  public void unmarshal(Unmarshaller unmarshaller) throws UnmarshalException {
    XMLScanner scanner = unmarshaller.scanner();
    unmarshaller.validator();
    scanner.takeStart("CreditsXML");
    while( scanner.atAttribute() ) {
      String attr = scanner.takeAttributeName();
      if( attr.equals("name")) {
        if( _Name != null )
          throw new DuplicateAttributeException(attr);
        _Name = scanner.takeAttributeValue();
      } else
      if( attr.equals("title")) {
        if( _Title != null )
          throw new DuplicateAttributeException(attr);
        _Title = scanner.takeAttributeValue();
      } else
        throw new InvalidAttributeException(attr);
    }

    String chars;
    // Without character data the content becomes "" rather than null, so an empty element such as
    // <CreditsXML name="a" title="b"/> reads back with content "".
    if( scanner.atChars(0) )
      chars = scanner.takeChars(0);
    else
      chars = "";
    try { _Content = String.valueOf(chars); }
    catch( Exception x ) { throw new ConversionException("content",x); }

    scanner.takeEnd("CreditsXML");
  }

  public static CreditsXML unmarshal(InputStream in) throws UnmarshalException {
    return unmarshal(XMLScanner.open(in));
  }

  public static CreditsXML unmarshal(XMLScanner s) throws UnmarshalException {
    return unmarshal(s,newDispatcher());
  }

  /**
   * Holds the Class object, which is looked up on first use and reused afterwards.
   */
  static Class creditsXMLClass;
  public static CreditsXML unmarshal(XMLScanner s, Dispatcher u) throws UnmarshalException {
    return (CreditsXML) u.unmarshal(s,(creditsXMLClass==null)?(creditsXMLClass=classForName("cinema.jaxb.CreditsXML")):creditsXMLClass);
  }

  /**
   * For each field, two nulls count as equal, while null against non-null is unequal.
   */
  public boolean equals(Object who) {
    if( this == who )
      return true;
    if( !(who instanceof CreditsXML) )
      return false;

    CreditsXML that = (CreditsXML) who;
    if( this._Name != null ) {
      if( that._Name == null )
        return false;
      if( !this._Name.equals(that._Name))
        return false;
    } else {
      if( that._Name != null )
        return false;
    }
    if( this._Title != null ) {
      if( that._Title == null )
        return false;
      if( !this._Title.equals(that._Title))
        return false;
    } else {
      if( that._Title != null )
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
   * Folds the fields with multiplier 127, treating null as 0. For example, all null gives 0, only
   * content "a" gives 97, and only name "a" gives 97*127*127 = 1564513.
   */
  public int hashCode() {
    int x = 0;
    x = 127*x + ((_Name!=null)?_Name.hashCode():0);
    x = 127*x + ((_Title!=null)?_Title.hashCode():0);
    x = 127*x + ((_Content!=null)?_Content.hashCode():0);
    return x;
  }

  /**
   * For example, name "a", title "b" and null content give "<<CreditsXML name=a title=b>>".
   */
  public String toString() {
    StringBuffer b = new StringBuffer("<<CreditsXML");
    if( _Name != null ) { b.append(" name=");b.append(_Name.toString()); }
    if( _Title != null ) { b.append(" title=");b.append(_Title.toString()); }
    if( _Content != null ) { b.append(" content=");b.append(_Content.toString()); }
    b.append(">>");
    return b.toString();
  }

  /**
   * All three element classes return the dispatcher built by CreateplayerXML.
   */
  public static Dispatcher newDispatcher() {
    return CreateplayerXML.newDispatcher();
  }

  static Class classForName(String n) {
    // Turns the checked ClassNotFoundException into NoClassDefFoundError, an unchecked Error, so
    // callers need not declare it.
    try { return Class.forName(n); } catch(ClassNotFoundException x) { throw new NoClassDefFoundError(x.getMessage()); }
  }
}
