/*
 * Provides the user form of EntityStub, adding only a clone that builds a new UserStub from the
 * same three values. MemberList files these in its user table keyed by unique name, whether it
 * receives one directly or builds one from a full User, whose login name becomes that unique name.
 */
package syrodor.realm.user;

/**
 * A thumbnail data stub for a User such as one may
 * want to store in a group member list or ACL without storing all the
 * particulars.
 *
 * @see		EntityStub
 * @see		GroupStub
 * @see		User
 */

public class UserStub extends EntityStub
	{
	/**
	 * The public constructor for this UserStub.
	 *
	 * @param userUniqueName		The String which will be this
	 *				UserStub's unique name.
	 * @param userPreferredName	The String which will be this
	 *				UserStub's preferred name.
	 * @param userDescription		The String which will be this
	 *				UserStub's description.
	 */

	public UserStub	(
			String userUniqueName,
			String userPreferredName,
			String userDescription	)
		{
		super(userUniqueName, userPreferredName, userDescription);
		}

	// --------------------------------------------------------------------
	// Public interface, from Cloneable.

	/**
	 * Creates a copy of this UserStub.
	 */

	public Object clone ( )
		{ return new UserStub(uniqueName, preferredName, description); }
	}
