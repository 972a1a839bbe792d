package backpack;

import anima.AnimaView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Date;

import util.Log;

/**
 * The @factory is designed to instantiate the correct @BackPackItemView
 * given the file (data) that was loaded.
 */
public final class BackPackItemFactory 
{
  /*
   * creates the object from a file
   */
   public static BackPackItemView getBackPackItem(File file, BackPackView backback)
   {
     try (FileInputStream fileinputstream = new FileInputStream(file)) {

       return getBackPackItem(file.getName(), fileinputstream, backback)  ;
     }
     catch (Exception exception) {

         exception.printStackTrace();
         Log.err(" FAILED TO LOAD THE BACKPACK ITEM OBJECT FROM THE FILE : " + file.getAbsoluteFile().toString()) ;
         return null;

     }

   }
   /**
    * Returns the @BackPackItemView from the given @InputStream and
    * the source identifier. Only identifiers that contain a '.'
    * are loaded.
    * The serializable object should contain a BackPackItemView
    * instance as defined with the current API.
    * If not the data model of the serialized object is wrapped up
    * in an adapter that is the @BackPackItemView instance
    * returned.
    * @param identifier the string that identifies what is loaded.
    * @param is the stream from which the backpack item is extracted
    * @param backpack the back pack view used to wrap adapted objects
    * @return the bakpack item to display.
    */
    public static BackPackItemView getBackPackItem(String identifier, InputStream is, BackPackView backpack)    
    {
        String     id = identifier ;
        int pointidx = id.indexOf(".")  ;

        if ( pointidx > 0 ) {

          String ext = id.substring(id.lastIndexOf(".") + 1) ;
          //
          // try to load with serialized object
          //
          try {
             ObjectInputStream oinput = new ObjectInputStream(is)              ;
             Date              date   = (Date) oinput.readObject()            ;
             Object            objs   = oinput.readObject()                   ;

             if ( objs instanceof BackPackItemView )
             {
               return (BackPackItemView)objs ;
             }
             else return tryAdapterWrapper(objs, backpack) ;

          }

          catch (Exception exception)
          {
            exception.printStackTrace() ;
            Log.err(" FAILED TO LOAD THE BACKPACK ITEM OBJECT FROM THE FILE : " + id) ;
            return null;
          }
        }
        else return null ;
     }



   /**
    *
    * @param serializable Serializable
    * @param file File
    */
   public static void save(Serializable serializable, File file)
   {
     try (FileOutputStream fileoutputstream = new FileOutputStream(file);
          ObjectOutputStream objectoutputstream = new ObjectOutputStream(fileoutputstream))
     {
       objectoutputstream.writeObject(new Date());
       objectoutputstream.writeObject(serializable);
       objectoutputstream.flush();
     }
     catch (IOException ioexcpt)
     {
        Log.err(" FAILED TO SAVE THE OBJECT : " + file.getAbsoluteFile().toString()) ;
        ioexcpt.printStackTrace();
     }
   }

    /**
     * Tries to wrap the read object unto a @BackPackItemView instance.
     * @param objs Object
     * @param backpack BackPackView
     * @return BackPackItemView the @BackPackItemView returned if successful.
     * null returned otherwise.
     */
    private static BackPackItemView tryAdapterWrapper(Object objs, BackPackView backpack)
    {
      if ( objs instanceof AnimaView )
      {
        return (new AnimaViewAdapterBackPackItem((AnimaView)objs,
                                               backpack.getGrid(),
                                               backpack.getComponent())
               ) ;
      }
      else return null ;
  }




}
