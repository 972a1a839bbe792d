/*
 * Declares an empty package-private class with no members.
 */
package living.jaxb;

class MethodClosure {}
