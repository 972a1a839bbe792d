package syrodor.chemistry;

import java.util.Enumeration;
import java.util.Properties;
import java.util.Vector;

/**
 * The species and reactions the lab knows, loaded from the attributes of a
 * KNOWLEDGEBASE element of the problem file.
 */
public interface Knowledgebase {

  void load(Properties properties) throws Exception;

  Species getSpecies(int id);

  Enumeration getAllSpecies();

  int getSpeciesCount();

  Vector getReactionsContaining(Species species);

  Enumeration getAllReactions();

  int getReactionCount();
}
