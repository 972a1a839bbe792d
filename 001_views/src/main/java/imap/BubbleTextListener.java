/*
 * Receives new bubble text, or a call to clear it.
 */
package imap;

public interface BubbleTextListener
{
    public void updateText(String s);
    public void clear();    
}
