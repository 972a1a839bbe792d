package gdm;

import java.util.Properties;

import util.ApplicationResources;

public class LinkManager{

  public LinkManager() {
    }

  /**
    * @return properties of all available links
    */
  public static Properties getAvailableLinks() {
    return ApplicationResources.loadResources("resources","Links.prop");
    }

 }
