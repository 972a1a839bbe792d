/*
 * Callback that receives the link chosen in LinkGeneratorDialog, or null on Cancel.
 */
package pelrenia;

public interface LinkGeneratorListener {
	public void setLink( String link);
}
