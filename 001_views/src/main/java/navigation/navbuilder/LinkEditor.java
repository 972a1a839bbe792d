/*
 * Receives the Link object that an editor panel should show or change.
 */
package navigation.navbuilder;

import imap.Link;

public interface LinkEditor
{
  public void setLink(Link link);

}
