/*
 * Declares the two settings a binder must accept: looping and an integer rate.
 */
package bind;

public interface CinemaViewiBinder {

	void	setLoop(boolean _loop);

	void	setRate(int rate);

}
