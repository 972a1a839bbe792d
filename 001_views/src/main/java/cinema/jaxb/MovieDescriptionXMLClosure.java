/*
 * Contains only an empty package-private class with no members.
 */
package cinema.jaxb;

class MovieDescriptionXMLClosure {}
