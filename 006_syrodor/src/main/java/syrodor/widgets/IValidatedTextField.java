/*
 * A text field that can refuse the key that fires its accept action while its text is not valid.
 * processKeyEvent checks each key event. When validation is on, the key is bound in the keymap to
 * the action named JTextField.notifyAction, and isValidText is false, the event is consumed; every
 * other key is handled normally. isValidText accepts everything here, so nothing is refused unless
 * it is overridden.
 */
package syrodor.widgets;

import java.awt.event.KeyEvent;

import javax.swing.Action;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.text.Document;

public class IValidatedTextField extends JTextField
{
    /**
     * Starts true; turning it off lets the accept key through whatever isValidText returns.
     */
    protected boolean validationEnabled = true;
    
    public boolean getValidateEnabled()
    {
        return validationEnabled;
    }
    
    /**
     * Enables or disables character validation.
     */
    public void setValidateEnabled(boolean value)
    {
        this.validationEnabled = value;
    }
    
    /**
     * Determines if the current text is valid.
     */
    public boolean isValidText()
    {
        return true;
    }
    
    /**
     * Checks if the keystroke of the target KeyEvent is
     * bound to the notify-field-accept action.
     *
     * @return true if the target KeyEvent normally calls update,
     * false otherwise.
     */
    public boolean isNotifyKeyEvent(KeyEvent event)
    {
        KeyStroke keyStroke = KeyStroke.getKeyStrokeForEvent(event);
        
        return isNotifyKeyStroke(keyStroke);
    }
    
    /**
     * Checks if the target KeyStroke is the
     * KeyStroke of the notify-field-accept action.
     *
     * @return true if the target KeyStroke normally calls update,
     * false otherwise.
     */
    public boolean isNotifyKeyStroke(KeyStroke keyStroke)
    {
        Action action = null;
        
        // Finds the first bound action whose NAME is the notifyAction string, compared with ==,
        // then checks every keystroke the keymap binds to that action.
        Action[] boundActions = getKeymap().getBoundActions();
        for (int counter = 0; counter < boundActions.length; counter++)
        {
            if (boundActions[counter].getValue(Action.NAME) == JTextField.notifyAction)
            {
                action = boundActions[counter];
                break;
            }
        }
        
        boolean returnValue = false;
        
        // If no bound action has that name, no keystroke counts as a notify key and the result is
        // false.
        if (action != null)
        {
            KeyStroke[] strokes = getKeymap().getKeyStrokesForAction(action);
            
            for (int counter = 0; counter < strokes.length; counter++)
            {
                if (keyStroke.equals(strokes[counter]))
                {
                    returnValue = true;
                    break;
                }
            }
        }
        
        return returnValue;
    }
    
    /**
     * Consumes the notify-field-accept key event while validation is
     * enabled and the text is invalid; otherwise processes the event
     * normally.
     */
    protected void processKeyEvent(KeyEvent event)
    {
        // The three tests run in order and stop at the first false, so the keymap lookup only
        // happens while validation is enabled.
        if ((validationEnabled) &&
            (isNotifyKeyEvent(event)) &&
            (!isValidText()))
        {
            // Consuming the event instead of passing it to super keeps the field's keymap from
            // acting on the key.
            event.consume();
        }
        else
        {
            super.processKeyEvent(event);
        }
    }

    /**
     * Constructs a new IValidatedTextField.
     */
    public IValidatedTextField()
    {
    }

    /**
     * Constructs a new IValidatedTextField using the specified arguments.
     * See <code>JTextField</code> for documentation of these arguments.
     */
    public IValidatedTextField(Document doc,
                                    String text,
                                    int columns)
    {
        super(doc, text, columns);
    }

    /**
     * Constructs a new IValidatedTextField using the specified columns.
     */
    public IValidatedTextField(int columns)
    {
        super(columns);
    }

    /**
     * Constructs a new IValidatedTextField using the specified text.
     */
    public IValidatedTextField(String text)
    {
        super(text);
    }

    /**
     * Constructs a new IValidatedTextField using the specified text
     * and columns.
     */
    public IValidatedTextField(String text, int columns)
    {
        super(text, columns);
    }
}
