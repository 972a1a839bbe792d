/*
 * Action of type SimpleLinkAction holding a link; prints its action string.
 */
package living;

public class SimpleLinkAction extends Action {
 public SimpleLinkAction(String link){
    setType("SimpleLinkAction");
    setLink(link);
 }
 public String toString(){
     return getActionString();
 }

}
