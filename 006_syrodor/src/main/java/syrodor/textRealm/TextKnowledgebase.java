/*
 * Builds an in-memory chemistry knowledgebase from two XML files named by startup properties, one
 * of species and one of reactions. load parses each file with Parser and reads attributes of the
 * top element's children: species are stored in a Hashtable keyed by Integer id, and each Reaction
 * is appended to a Vector kept per Species it references. The species file must be read first,
 * because reaction entries resolve ids through that table. The getters only read the two tables,
 * so they return nothing useful before load.
 */
package syrodor.textRealm;

import syrodor.chemistry.Knowledgebase;
import syrodor.chemistry.Reaction;
import syrodor.chemistry.Species;
import syrodor.storage.text.FileGrabber;
import syrodor.storage.text.xml.Document;
import syrodor.storage.text.xml.Element;
import syrodor.storage.text.xml.Parser;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Vector;

public class TextKnowledgebase implements Knowledgebase
{
  public TextKnowledgebase()
  {
  }
  
  /**
  * Provides loading methods through the startup properties given in
  * the properties parameter.
  */
  public void load(Properties p)
    throws Exception
  {
    // A missing prefix becomes "", leaving relative paths unchanged.
    String prefix = (String) p.get("prefix");
    prefix = (prefix == null) ? "" : prefix;
    String path = (String) p.get("species");
    // A path is taken as given when it contains ':' or starts with '/'; otherwise the prefix is
    // prepended, so 'species.xml' with prefix 'data/' becomes 'data/species.xml'. The property
    // must be present and non-empty, or indexOf or charAt throws.
    if (path.indexOf(":") == -1 && path.charAt(0) != '/')
        path = prefix+path;
    String file = FileGrabber.getFile(path);
    Document doc = Parser.parseXML(file);
    Element firstElement = doc.getFirstElement();
    // Species records are the SPECIES children of the species file's top element.
    Enumeration speciesList = firstElement.getChildrenByName("SPECIES");
    
    while(speciesList.hasMoreElements())
    { 
      Element current = (Element) speciesList.nextElement();
      
      // The id is required; a value that is not an integer throws NumberFormatException and aborts
      // the load.
      Integer id = Integer.valueOf(current.getAttribute("id"));
      String name = current.getAttribute("name");
      
      // Every other attribute is optional and falls back to a numeric default of zero, or to "aq"
      // for state.
      String attribute = current.getAttribute("enthalpy","0.0");
      double enthalpy = Double.valueOf(attribute).doubleValue();
      attribute = current.getAttribute("entropy","0.0");
      double entropy = Double.valueOf(attribute).doubleValue();
      attribute = current.getAttribute("specificHeat","0.0");
      double specificHeat = Double.valueOf(attribute).doubleValue();
      String state = current.getAttribute("state","aq");
      attribute = current.getAttribute("charge","0");
      int charge = Integer.valueOf(attribute).intValue();
      attribute = current.getAttribute("molecularWeight","0.0");
      double molecularWeight = Double.valueOf(attribute).doubleValue();
      attribute = current.getAttribute("hue","0");
      int hue = Integer.valueOf(attribute).intValue();
      attribute = current.getAttribute("saturation","0");
      int saturation = Integer.valueOf(attribute).intValue();
      attribute = current.getAttribute("value","0");
      int value = Integer.valueOf(attribute).intValue();
      attribute = current.getAttribute("colorConcentration","0.0");
      double colorConcentration = Double.valueOf(attribute).doubleValue();

      Species s = new Species(
                      id.intValue(),
                      name,
                      enthalpy,
                      entropy,
                      specificHeat,
                      state,
                      charge,
                      molecularWeight,
                      hue,
                      saturation,
                      value,
                      colorConcentration
                    );
      // A repeated id replaces the species stored earlier under it.
      species.put(id, s);
    }
    path = (String) p.get("reactions");
    if (path.indexOf(":") == -1 && path.charAt(0) != '/')
        path = prefix+path;
    file = FileGrabber.getFile(path);
    doc = Parser.parseXML(file);
    firstElement = doc.getFirstElement();
    Enumeration reactionList = firstElement.getChildrenByName("REACTION");

    while(reactionList.hasMoreElements())
    { 
      Element current = (Element) reactionList.nextElement();

      // The two Vectors are parallel: coefs at index i is the coefficient of the species at index
      // i.
      Vector speciesRefs = new Vector();
      Vector coefs = new Vector();
      Enumeration refs = current.getChildrenByName("SPECIES_REF");
      // collect the referenced species and their coefficients.
      while( refs.hasMoreElements() )
      {
        Element r = (Element) refs.nextElement();
        Integer id = Integer.valueOf(r.getAttribute("id"));
        Double coef = Double.valueOf(r.getAttribute("coefficient"));
        // Each SPECIES_REF id must name a species from the species file; an unknown id stores null
        // here, and the indexing loop below then passes null to Hashtable.get, which throws
        // NullPointerException.
        speciesRefs.addElement( species.get(id) );
        coefs.addElement( coef );
      }
      Reaction r = new Reaction( speciesRefs, coefs );
      allReactions.addElement(r);

      // index the reaction for each species it relates to.
      for( int i = 0; i < speciesRefs.size(); i++ )
      {
        Species s = (Species) speciesRefs.elementAt(i);
        Object o = reactions.get(s);
        if( o == null )
        {
          Vector list = new Vector();
          list.addElement(r);
          reactions.put(s, list);
        }
        else
        {
          Vector list = (Vector) o;
          list.addElement(r);
        }
      }
    }
  }

  /**
  * Provides access to a species in the knowledgebase.
  */
  public Species getSpecies(int speciesId)
  {
    // The id is boxed to match the Integer keys used by load; the result is null when no species
    // has that id.
    Integer id = new Integer(speciesId);
    Object o = species.get(id);
    Species returnValue = null;
    if( o != null )
      returnValue = (Species)o;
    return returnValue;
  }
  
  /**
  * Returns all the species in the knowledgebase.
  */
  public Enumeration getAllSpecies()
  {
    return species.elements();
  }
  
  /**
  * Returns the number of species in the knowledgebase.
  */
  public int getSpeciesCount()
  {
    return species.size();
  }
  
  /**
  * Returns all the reactions in a knowledgebase that involve
  * a particular species.
  */
  public Vector getReactionsContaining(Species s)
  {
    // A fresh empty Vector is returned for a species with no reactions; otherwise the stored list
    // itself is returned, so changes to it alter the index.
    Object o = reactions.get(s);
    o = (o == null) ? new Vector() : o;
    return (Vector) o;
  }
  
  /**
  * Returns all the reactions in a knowledgebase.
  */
  public Enumeration getAllReactions()
  {
    // Each loaded Reaction appears once, in load order.
    return allReactions.elements();
  }
  
  /**
  * Returns the number of reactions in a knowledgebase.
  */
  public int getReactionCount()
  {
    // Counts each loaded reaction once.
    return allReactions.size();
  }
  
  /**
   * Integer id to Species.
   */
  private Hashtable species = new Hashtable();
  /**
   * Species to the Vector of every Reaction that references it.
   */
  private Hashtable reactions = new Hashtable();
  /**
   * Every Reaction loaded, each stored once.
   */
  private Vector allReactions = new Vector();

}
