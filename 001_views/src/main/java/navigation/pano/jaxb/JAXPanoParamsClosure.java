/*
 * Declares an empty package-private class with no fields or methods.
 */
package navigation.pano.jaxb;

class JAXPanoParamsClosure {}
