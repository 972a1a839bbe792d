/*
 * Subclass that adds no fields or methods of its own to its base class.
 */
package createFactory;

import workbench.IMapFactory;

public class RectSpotFactory extends IMapFactory
{
}
