/*
 * An editable rectangle whose setTitle appends text to the current title, except that the first
 * call after highlight or select replaces the whole title.
 */
package selrelia;

public class RectESpot extends RectangleSpot
{
    boolean titleAll = false;
   
    public void setTitle(String t)
    {
        if (titleAll) {
            super.setTitle(t);
        } else {
            super.setTitle(getTitle()+t);
        }
        // Each full replacement clears the flag, so the following calls append again.
        titleAll = false;
    }

    public void highlight()
    {
        titleAll = true;
        super.highlight();
    }

    public void select()
    {
        titleAll = true;
        super.select();
    }

    public void deselect()
    {
        titleAll = false;
        super.deselect();
    }

    public String getType()
    {
        return "RECTANGLE_EDITABLE";
    }
}
