package workbench;

import imap.SelreLia;
import imap.Link;

import javax.swing.JPanel;

public interface URLGenerator {
  
  public String getURLString();

  /**
   * if one wants to influence the creation of the url string
   */
  public JPanel buildURLUserPanel(SelreLia hspot);
  
  /**
   * if not, call this first, and it will return the default panel
   */
  public JPanel buildURLPanel();

  public Link buildLink();

  public void setURLString(String url);
  
}
