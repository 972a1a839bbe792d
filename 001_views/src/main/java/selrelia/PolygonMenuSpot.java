/*
 * Empty placeholder class with no fields or methods.
 */
package selrelia;

public class PolygonMenuSpot
{
}
