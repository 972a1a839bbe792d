/*
 * Declares an empty package-private class in the rennotia.jaxb package, with no members.
 */
package rennotia.jaxb;

class JParagraph$1 {}
