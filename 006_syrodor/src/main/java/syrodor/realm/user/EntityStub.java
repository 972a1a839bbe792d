/*
 * Holds an immutable three-field summary of a user or group: unique name, preferred name and
 * description, all fixed at construction and read through the Entity getters. The subclasses
 * UserStub and GroupStub add only a clone that rebuilds the same three values, and MemberList
 * relies on that clone when it stores and hands out members. The base clone here returns null, so
 * every concrete subclass must override it.
 */
package syrodor.realm.user;

import syrodor.util.Debug;

/**
 * A thumbnail data stub for an {@link Entity} (User or Group) such as one may
 * want to store in a group member list or ACL without storing all the
 * particulars.
 *
 * @see		GroupStub
 * @see		UserStub
 */

public abstract class EntityStub implements Entity
	{
	/**
	 * The constructor for this EntityStub.
	 *
	 * @param entityUniqueName		The String which will be this
	 *				EntityStub's unique name.
	 * @param entityPreferredName	The String which will be this
	 *				EntityStub's preferred name.
	 * @param entityDescription		The String which will be this
	 *				EntityStub's description.
	 */

	public EntityStub	(
			String entityUniqueName,
			String entityPreferredName,
			String entityDescription	)
		{
		// Each argument is checked with Debug.iAssert before it is stored; the fields are final,
		// so these values cannot change after construction and copies can share them.
		Debug.iAssert(entityUniqueName != null);
		this.uniqueName	= entityUniqueName;

		Debug.iAssert(entityPreferredName != null);
		this.preferredName	= entityPreferredName;

		Debug.iAssert(entityDescription != null);
		this.description	= entityDescription;
		}

	// --------------------------------------------------------------------
	// Protected interface.

	/**
	 * The name which uniquely identifies this EntityStub to the
	 * user store.
	 */

	protected final String uniqueName;

	/**
	 * This EntityStub's preferred name.
	 */

	protected final String preferredName;

	/**
	 * This EntityStub's description.
	 */

	protected final String description;

	// --------------------------------------------------------------------
	//  Public interface, from interface Entity.

	/**
	 * Retrieves this EntityStub's unique name.
	 */

	public String getUniqueName ( )
		{ return uniqueName; }

	/**
	 * Retrieves this EntityStub's preferred name.
	 */

	public String getPreferredName ( )
		{ return preferredName; }

	/**
	 * Retrieves this EntityStub's description.
	 */

	public String getDescription ( )
		{ return description; }

	/**
	 * Returns null; subclasses provide real copies.
	 */

	public Object clone ( )
		{ return null; }
	}
