/*
 * Classifies view names and directories. A name is a bookmark if it ends in ".bookmark.xml" or
 * ".bookmark", or equals "start.xml" ignoring case. A directory is a view when its own listing
 * holds "workbench.xml", matched ignoring case. A null name is never a bookmark.
 */
package gdm;

import java.io.File;

public final class FileTypes {

    static public int bookmark = 0;
    static public int workbench = 1;
    static public int viewdirectory = 2;

    public static boolean isBookmark(String currentView){
      if (currentView!=null) {
        if (currentView.endsWith(".bookmark.xml")) return true;
        else if (currentView!=null && currentView.equalsIgnoreCase("start.xml")) return true;
        else if (currentView!=null && currentView.endsWith(".bookmark")) return true;
        else return false;
        }
      return false;
      }

    public static boolean isView(File dir){
        if (dir.isDirectory()){
            String[] l = dir.list();
            for (int i=0;i<l.length;i++){
                if (l[i].equalsIgnoreCase("workbench.xml")) return true;
                }
            return false;
            }
        return false;
        }
 }
