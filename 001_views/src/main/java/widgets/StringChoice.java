package widgets;

import java.util.Hashtable;

/**
 * A property whose value is one string out of a set of choices.
 */
public class StringChoice {
    private Hashtable choices = new Hashtable();
    private String choice;

    public StringChoice( String[] choices, String choice ) {
        for ( int i = 0; i < choices.length; i++ )
            this.choices.put( choices[i], choices[i] );
        this.choice = choice;
    }

    public Hashtable getChoices() {
        return choices;
    }

    public String getChoice() {
        return choice;
    }

    public void setChoice( String choice ) {
        this.choice = choice;
    }

    public String toString() {
        return choice;
    }
}
