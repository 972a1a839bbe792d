/*
 * Static helpers for widgets. Two of them walk up the component hierarchy to find the nearest or
 * the outermost IInternalFrame. The others hold one shared IClipboard and one shared
 * IHistoryBuffer for the whole program, which the setters can replace.
 */
package syrodor.widgets;

import syrodor.util.Debug;

import java.awt.Component;
import java.awt.Container;

public class IUtilities
{
    // If comp is null, return null.
    public static IInternalFrame getParentFrame(Component comp) // static
    {
        Debug.iAssert(comp != null);
        
        Component ctest = comp;
        
        // Walks parent links from comp upward and returns the first IInternalFrame met, so comp
        // itself is returned when it is one; reaching the top without a match gives null.
        while (ctest != null)
        {
            if (ctest instanceof IInternalFrame)
            {
                return (IInternalFrame)ctest;
            }
            else
            {
                ctest = ctest.getParent();
            }
        }
        
        return null;
    }

    
    // If comp is null, return null.
    public static IInternalFrame getTopmostFrame(Component comp) // static
    {
        IInternalFrame ctest = getParentFrame(comp);

        while (true)
        {
            if (ctest == null) break;
            // The search restarts at the frame's parent, because getParentFrame on the frame would
            // return the frame itself and the loop would never advance. For example, a frame
            // inside a frame inside a third returns the third.
            Container container = ctest.getParent();
            if (container == null) break;
            IInternalFrame frame2 = getParentFrame(container);
            if (frame2 == null) break;
            ctest = frame2;
        }

        return ctest;
    }


    public static IClipboard getClipboard()
    {
        return clipboard;
    }


    public static void setClipboard(IClipboard clip)
    {
        clipboard = clip;
    }

    public static IHistoryBuffer getHistoryBuffer()
    {
        return historyBuffer;
    }


    public static void setHistoryBuffer(IHistoryBuffer histBuf)
    {
        historyBuffer = histBuf;
    }

    
    /**
     * Created when the class loads, so getClipboard returns null only after setClipboard(null).
     */
    private static IClipboard clipboard = new IClipboard();

    private static IHistoryBuffer historyBuffer = new IHistoryBuffer(10);
}
