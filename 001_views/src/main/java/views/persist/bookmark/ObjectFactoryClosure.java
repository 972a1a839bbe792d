/*
 * Empty package-private class that declares no fields or methods.
 */
package views.persist.bookmark;

class ObjectFactoryClosure
{
}
