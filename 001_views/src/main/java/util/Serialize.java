package util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.Serializable;

/**
*   Trivial static utility class for serializing an object to the file system.
*<p>
*    Note that the methods are generic in that they will serialize any object
*    that implements the Serializable interface.  Weather the object you seek to
*    serialize is usefull, is your problem.
*<p>
*  Methods contain print stack trace and Logging specifc information
*  on exception errors that occur.
*/
public final class Serialize {

    public static Object load ( File _file ){
        try ( FileInputStream in = new FileInputStream ( _file ) ){
            ObjectInputStream s = new ObjectInputStream( in );
            Object se = s.readObject();
            if ( se == null ){
                return null;
            }else{
                return se;
            }
        }catch( Exception _e){
            _e.printStackTrace();
            Log.err( " FAILED TO LOAD THE SpriteBench FROM THE FILE : " + _file.getAbsoluteFile().toString());
            return null;
        }
    }

    public static Object load ( InputStream _inputStream ){
        try{
            ObjectInputStream s = new ObjectInputStream( _inputStream );
            Object se = s.readObject();
            if ( se == null ){
                return null;
            }else{
                return se;
            }
        }catch( Exception _e){
            _e.printStackTrace();
            Log.err( " FAILED TO LOAD THE SpriteBench FROM THE INPUTSTREAM : " );
            return null;
        }


    }


    public static void save ( File _file, Serializable _sbs ){
        try ( FileOutputStream out = new FileOutputStream ( _file ) ){
            ObjectOutputStream s = new ObjectOutputStream( out );
            s.writeObject ( _sbs );
            s.flush();
            s.close();
        }catch ( IOException _e){
            Log.err( " FAILED TO SAVE THE OBJECT : " + _file.getAbsoluteFile().toString() );
            _e.printStackTrace();
        }

    }


    public static void save ( OutputStream _out, Serializable _sbs ){
        try{
            ObjectOutputStream s = new ObjectOutputStream( _out );
            s.writeObject ( _sbs );
            s.flush();
            s.close();
        }catch ( IOException _e){
            Log.err( "util.Serialize.save ( outputstream, serializable ); ");
            Log.err( " FAILED TO SAVE THE OBJECT USING THE OUTPUT STREAM : ");
            _e.printStackTrace();
        }

    }


}
