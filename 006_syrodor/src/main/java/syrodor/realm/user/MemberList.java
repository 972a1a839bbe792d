/*
 * Keeps the membership of a group as two hash tables, one for users and one for groups, each
 * mapping a member's unique name to a stub. Every public add, remove and contains overload funnels
 * into one private method that picks the table by the argument's runtime type and derives the key
 * with getKey. As a result, a User and a UserStub with the same unique name are the same member,
 * while a user and a group may share a name. Only stubs are stored: clones of passed stubs, or new
 * stubs built from full Users and Groups. The query methods return fresh clones, never the stored
 * objects.
 */
package syrodor.realm.user;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * A type-secure list of group members.  This class could generically be any
 * kind of list, but it exists as a class in its own right to enforce the
 * logical separation between some groups, another group, some users, and a lot
 * of users.
 *
 * @see		EntityStub
 * @see		Entity
 * @see		Group
 * @see		GroupStub
 * @see		User
 * @see		UserStub
 */

public class MemberList
	{
	/**
	 * The default constructor for MemberList.  Constructs an empty
	 * MemberList.
	 */

	public MemberList ( )
		{}

	// --------------------------------------------------------------------
	// Public interface.  Queries containment.

	/**
	 * Reports whether this MemberList contains the given User as a
	 * member.
	 *
	 * @param theUser   The User to test.
	 *
	 * @return  True if this MemberList contains the given User,
	 * false otherwise.
	 */

	public boolean contains ( User theUser )
		{ return containsEntity(theUser); }

	/**
	 * Reports whether this MemberList contains the given UserStub as a
	 * member.
	 *
	 * @param theUser   The UserStub to test.
	 *
	 * @return  True if this MemberList contains the UserStub,
	 * false otherwise.
	 */

	public boolean contains ( UserStub theUser )
		{ return containsEntity(theUser); }

	/**
	 * Reports whether this MemberList contains the given Group as a
	 * member.
	 *
	 * @param theGroup   The Group to test.
	 *
	 * @return  True if this MemberList contains the given Group,
	 * false otherwise.
	 */

	public boolean contains ( Group theGroup )
		{ return containsEntity(theGroup); }

	/**
	 * Reports whether this MemberList contains the given GroupStub as a
	 * member.
	 *
	 * @param theGroup   The GroupStub to test.
	 *
	 * @return  True if this MemberList contains the GroupStub,
	 * false otherwise.
	 */

	public boolean contains ( GroupStub theGroup )
		{ return containsEntity(theGroup); }

	/**
	 * Reports whether this MemberList contains the given Entity as a
	 * member.  Looks only at the Entity's type and unique name.
	 *
	 * @param theEntity   The Entity to test.
	 *
	 * @return  True if this MemberList contains the Entity, false
	 * otherwise.
	 */

	private boolean containsEntity ( Entity theEntity )
		{
		// An Entity that is neither a user type nor a group type falls through both tests and is
		// reported as absent.
		boolean	found	= false;
		if (theEntity instanceof UserStub || theEntity instanceof User)
			found	= users.containsKey(getKey(theEntity));
		else
		if (theEntity instanceof GroupStub || theEntity instanceof Group)
			found	= groups.containsKey(getKey(theEntity));

		return found;
		}

	// --------------------------------------------------------------------
	// Public interface.  Queries member data.

	/**
	 * Produces a Vector of UserStubs representing all Users in this
	 * MemberList.
	 *
	 * @return  A Vector of UserStubs representing all Users in this
	 * MemberList.
	 */

	public Vector getMemberUsers ( )
		{
		// The Vector is sized to the member count up front; its order follows the Hashtable's
		// enumeration, which is not the order in which members were added.
		Vector		members	= new Vector(users.size());
		Enumeration	enumeration	= users.elements();
		while (enumeration.hasMoreElements())
			{
			EntityStub	current		=
					(EntityStub)enumeration.nextElement();
			// Each stored stub is cloned rather than handed out. This works only because every
			// stored object is a UserStub or GroupStub, whose clone overrides EntityStub's
			// null-returning one.
			members.addElement(current.clone());
			}

		return members;
		}

	/**
	 * Produces a Vector of GroupStubs representing all Groups in this
	 * MemberList.
	 *
	 * @return  A Vector of GroupStubs representing all Groups in this
	 * MemberList.
	 */

	public Vector getMemberGroups ( )
		{
		Vector		members	= new Vector(groups.size());
		Enumeration	enumeration	= groups.elements();
		while (enumeration.hasMoreElements())
			{
			EntityStub	current		=
					(EntityStub)enumeration.nextElement();
			members.addElement(current.clone());
			}

		return members;
		}

	/**
	 * Produces a Vector of EntityStubs representing all members in this
	 * MemberList.
	 *
	 * @return  A Vector of EntityStubs representing all members in this
	 * MemberList.
	 */

	public Vector getMembers ( )
		{
		// Users are appended first, then groups, each part in Hashtable enumeration order; with 2
		// users and 3 groups the Vector holds 5 stubs, and the users sit at indexes 0 and 1.
		Vector		members	= new Vector(users.size() + groups.size());
		Enumeration	enumeration	= users.elements();
		while (enumeration.hasMoreElements())
			{
			EntityStub	current		=
					(EntityStub)enumeration.nextElement();
			members.addElement(current.clone());
			}

		enumeration	= groups.elements();
		while (enumeration.hasMoreElements())
			{
			EntityStub	current		=
					(EntityStub)enumeration.nextElement();
			members.addElement(current.clone());
			}

		return members;
		}

	// --------------------------------------------------------------------
	// Public interface.  Alters membership.

	/**
	 * Adds the given User to this group as a member.
	 *
	 * @param theUser   The User to add as a member.
	 */

	public void add ( User theUser )
		{ addEntity(theUser); }

	/**
	 * Adds the given UserStub to this group as a member.
	 *
	 * @param theUser   The UserStub to add as a member.
	 */

	public void add ( UserStub theUser )
		{ addEntity(theUser); }

	/**
	 * Adds the given Group to this group as a member.
	 *
	 * @param theGroup   The Group to add as a member.
	 */

	public void add ( Group theGroup )
		{ addEntity(theGroup); }

	/**
	 * Adds the given GroupStub to this group as a member.
	 *
	 * @param theGroup   The GroupStub to add as a member.
	 */

	public void add ( GroupStub theGroup )
		{ addEntity(theGroup); }

	/**
	 * Adds the given Entity as a member to this list.  Does not add
	 * its children, only an Entity-specific representation.
	 *
	 * @param theEntity   The Entity to add.
	 */

	private void addEntity ( Entity theEntity )
		{
		// put replaces any entry already under the same key, so adding a member twice, or adding a
		// User after its UserStub, leaves one entry holding the newest stub rather than a
		// duplicate. An Entity of any other type is silently ignored.
		if (theEntity instanceof UserStub)
			users.put(getKey(theEntity), theEntity.clone());
		else
		if (theEntity instanceof User)
			{
			// A full User is reduced to a UserStub carrying its unique name, preferred name and
			// description as they are now. Later edits to the User, including a login name change,
			// do not reach the stored stub.
			UserStub uStub		=
					new UserStub(
							theEntity.getUniqueName(),
							theEntity.getPreferredName(),
							theEntity.getDescription()	);
			users.put(getKey(theEntity), uStub);
			}
		else
		if (theEntity instanceof GroupStub)
			groups.put(getKey(theEntity), theEntity.clone());
		else
		if (theEntity instanceof Group)
			{
			// A Group goes through the same reduction; since a Group returns its name for both
			// getters, that name becomes both the unique and the preferred name of the GroupStub.
			GroupStub gStub		=
					new GroupStub(
							theEntity.getUniqueName(),
							theEntity.getPreferredName(),
							theEntity.getDescription()	);
			groups.put(getKey(theEntity), gStub);
			}
		}

	/**
	 * Removes the given User from this MemberList.
	 *
	 * @param theUser   The User to remove.
	 */

	public void remove ( User theUser )
		{ removeEntity(theUser); }

	/**
	 * Removes the given UserStub from this MemberList.
	 *
	 * @param theUser   The UserStub to remove.
	 */

	public void remove ( UserStub theUser )
		{ removeEntity(theUser); }

	/**
	 * Removes the given Group from this MemberList.
	 *
	 * @param theGroup   The Group to remove.
	 */

	public void remove ( Group theGroup )
		{ removeEntity(theGroup); }

	/**
	 * Removes the given GroupStub from this MemberList.
	 *
	 * @param theGroup   The GroupStub to remove.
	 */

	public void remove ( GroupStub theGroup )
		{ removeEntity(theGroup); }

	/**
	 * Removes the given Entity from this MemberList.
	 *
	 * @param theEntity   The Entity to remove.
	 */

	private void removeEntity ( Entity theEntity )
		{
		// Removal goes only by type and unique name, so any stub or full object with a matching
		// key removes the member; an absent key leaves the table unchanged.
		if (theEntity instanceof UserStub || theEntity instanceof User)
			users.remove(getKey(theEntity));
		else
		if (theEntity instanceof GroupStub || theEntity instanceof Group)
			groups.remove(getKey(theEntity));
		}

	// --------------------------------------------------------------------
	// Private interface.

	/**
	 * Retrieves a storage key from an Entity.
	 *
	 * @param theEntity   The Entity from which to derive a key.
	 *
	 * @return  The Entity's storage key.
	 */

	private String getKey ( Entity theEntity )
		{ return theEntity.getUniqueName(); }

	// --------------------------------------------------------------------
	// Private data.

	/**
	 * A key-keyed index of all User members.
	 */

	private Hashtable users	= new Hashtable(13);

	/**
	 * A key-keyed index of all Group members.
	 */

	private Hashtable groups	= new Hashtable(13);
	}
