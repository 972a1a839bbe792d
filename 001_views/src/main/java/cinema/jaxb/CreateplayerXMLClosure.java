/*
 * Declares an empty package-private class that has no fields or methods.
 */
package cinema.jaxb;

class CreateplayerXMLClosure {
}
