package living;

/**
 * <p>Title: LoadLivingObjectException</p>
 *
 * <p>Description: This should be thrown when an attempt to load a living object
 * can not be completed</p>
 *
 */

public class LoadLivingObjectException extends Exception
{
    private Exception ex = null;
    private String message = "No message";
    public LoadLivingObjectException( String priorMessage )
    {
        super( priorMessage );
        ex = new Exception( priorMessage );
        message = priorMessage;

    }

    public LoadLivingObjectException( String priorMessage, Exception priorException )
    {
        super( priorMessage );
        ex = priorException;
        message = priorMessage;
    }

    public String toString()
    {
        return message;
    }


}
