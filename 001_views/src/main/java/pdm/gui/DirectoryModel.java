package pdm.gui;

import java.io.File;
import java.util.Date;

import javax.swing.table.AbstractTableModel;

/**
 * The table model of the file explorer: the files of the current directory,
 * with their size and date.
 */
public class DirectoryModel extends AbstractTableModel {
   private static final String[] COLUMNS = { "Name", "Size", "Modified" };
   private File directory;
   private File[] files = new File[0];
   private FileExplorer explorer;

   public DirectoryModel(File directory, FileExplorer explorer) {
      this.explorer = explorer;
      setDirectorySilently(directory);
   }

   /**
    * Lists another directory (none when null) and tells the table.
    */
   public void setDirectory(File directory) {
      setDirectorySilently(directory);
      fireTableDataChanged();
   }

   /**
    * Lists another directory without telling the table.
    */
   public void setDirectorySilently(File directory) {
      this.directory = directory;
      File[] list = directory != null ? directory.listFiles() : null;
      files = list != null ? list : new File[0];
   }

   public File getDirectory() {
      return directory;
   }

   public int getRowCount() {
      return files.length;
   }

   public int getColumnCount() {
      return COLUMNS.length;
   }

   public String getColumnName(int column) {
      return COLUMNS[column];
   }

   public Object getValueAt(int row, int column) {
      File f = files[row];
      switch (column) {
      case 0: return f.getName();
      case 1: return f.isDirectory() ? "" : Long.valueOf(f.length());
      default: return new Date(f.lastModified());
      }
   }
}
