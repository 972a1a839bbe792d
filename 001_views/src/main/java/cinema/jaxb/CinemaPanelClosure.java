/*
 * Empty package-private class with no members, fields or behaviour.
 */
package cinema.jaxb;

class CinemaPanelClosure {
}
