package imap;

/**
 * this interface notifies the SelreLiaListener of actions on a spot 
 ***/
public interface SelreLiaListener {

    public void selreliaAction(SelreLia spot, int i);
}
