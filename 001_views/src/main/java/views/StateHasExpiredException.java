/*
 * NoStateAvailableException subtype built only from a message passed upward.
 */
package views;

public class StateHasExpiredException extends NoStateAvailableException {
	public StateHasExpiredException(String message) {
		super(message);
	}
}
