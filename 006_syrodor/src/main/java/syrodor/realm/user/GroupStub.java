/*
 * Provides the group form of EntityStub, adding only a clone that builds a new GroupStub from the
 * same unique name, preferred name and description. MemberList creates one from each Group it adds
 * and files it in its group table, so a Group and a GroupStub with the same unique name count as
 * the same member.
 */
package syrodor.realm.user;

/**
 * A thumbnail data stub for a {@link Group} such as one may
 * want to store in a group member list or ACL without storing all the
 * particulars.
 *
 * @see		EntityStub
 * @see		Group
 * @see		UserStub
 */

public class GroupStub extends EntityStub
	{
	/**
	 * The public constructor for this GroupStub.
	 *
	 * @param groupUniqueName		The String which will be this
	 *				GroupStub's unique name.
	 * @param groupPreferredName	The String which will be this
	 *				GroupStub's preferred name.
	 * @param groupDescription		The String which will be this
	 *				GroupStub's description.
	 */

	public GroupStub	(
			String groupUniqueName,
			String groupPreferredName,
			String groupDescription	)
		{
		super(groupUniqueName, groupPreferredName, groupDescription);
		}

	// --------------------------------------------------------------------
	// Public interface, from Cloneable.

	/**
	 * Creates a copy of this GroupStub.
	 */

	public Object clone ( )
		{ return new GroupStub(uniqueName, preferredName, description); }
	}
