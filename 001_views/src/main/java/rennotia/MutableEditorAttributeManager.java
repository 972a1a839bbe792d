/*
 * Contract for applying character attributes to an editor pane and for exposing that pane.
 */
package rennotia;

import javax.swing.JEditorPane;
import javax.swing.text.AttributeSet;

public interface MutableEditorAttributeManager {
    void setCharacterAttributes(JEditorPane editor, AttributeSet as, boolean replace);

    JEditorPane getEditor();

}
