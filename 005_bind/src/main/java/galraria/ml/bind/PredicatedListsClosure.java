/*
 * Declares an empty package-private class with no members or behavior.
 */
package galraria.ml.bind;

class PredicatedListsClosure
{
}
