/*
 * Declares an empty class with no fields or methods.
 */
package calnelio;

public class GaussianBlur {
}
