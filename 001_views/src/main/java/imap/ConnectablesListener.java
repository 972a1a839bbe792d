/*
 * Declares no methods; implementing it adds only the type.
 */
package imap;

public interface ConnectablesListener
{
}
