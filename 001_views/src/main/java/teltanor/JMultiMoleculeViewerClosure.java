/*
 * Declares an empty package-private class with no members.
 */
package teltanor;

class JMultiMoleculeViewerClosure
{
}
