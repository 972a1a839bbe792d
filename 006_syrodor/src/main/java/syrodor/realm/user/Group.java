/*
 * Models a mutable group with a name, a description and a home directory path, all kept as strings
 * that the constructor and setters check against null with Debug.iAssert. The name serves as both
 * the unique and the preferred name for the Entity interface, so MemberList keys a Group, and the
 * GroupStub it builds from it, by this name. clone produces a separate Group with the same three
 * values, and toString gives the unique name.
 */
package syrodor.realm.user;

import syrodor.util.Debug;

/**
 * A realm collective for use in realm access control.  Groups exist
 * primarily to collect users or other groups together in a single envelope so
 * that they may share resource access policies.
 *
 * @see		User
 * @see		GroupStub
 * @see		UserStub
 */

public class Group implements Entity
	{
	/**
	 * Constructs an empty Group.  Almost any other action requires at
	 * least a Group name; but this constructor exists to facilitate
	 * deserialization, among other things.
	 */

	public Group ( )
		{ this("", "", ""); }

	/**
	 * The public constructor for Group.  A Group's name and home
	 * directory path must be well-defined; see the family of setX()
	 * methods.
	 *
	 * @param groupName			The String which will be this Group's
	 * 		name.
	 * @param groupDescription	The String which will be this Group's
	 * 		description.
	 * @param groupHomeDirPath	The String which will be the pathname of
	 * 		this Group's home directory.
	 */

	public Group	(
			String groupName,
			String groupDescription,
			String groupHomeDirPath	)
		{
		// The no-argument constructor passes empty strings here, so a freshly built Group passes
		// these checks but has an empty name until setName is called.
		Debug.iAssert(groupName != null);
		this.name	= groupName;

		Debug.iAssert(groupDescription != null);
		this.description	= groupDescription;

		Debug.iAssert(groupHomeDirPath != null);
		// The path is stored as given; nothing here checks that it exists on the file system or
		// whether it is absolute or relative.
		this.homeDirPath	= groupHomeDirPath;
		}

	// ----------------------------------------------------------------
	// Public interface, from interface Entity.

	/**
	 * Retrieves this Group's unique name, which is its name.
	 */

	public String getUniqueName ( )
		{ return getName(); }

	/**
	 * Retrieves this Group's preferred name, which is its name.
	 */

	public String getPreferredName ( )
		{ return getName(); }

	/**
	 * Retrieves this Group's name.
	 *
	 * @return  This group's name.
	 */

	public String getName ( )
		{ return name; }

	/**
	 * Retrieves this Group's descriptive text.
	 *
	 * @return  This Group's descriptive text.
	 */

	public String getDescription ( )
		{ return description; }

	/**
	 * Retrieves the absolute or relative path to this Group's home
	 * directory.
	 *
	 * @return  This Group's home directory.  The path is not guaranteed
	 * to be valid on the realm's file system.
	 */

	public String getHomeDirPath ( )
		{ return homeDirPath; }

	/**
	 * Alters this Group's name.
	 *
	 * @param groupName   The new name for this Group; must be non-null.
	 */

	public void setName ( String groupName )
		{
		// Renaming also changes getUniqueName. A MemberList that already holds this Group keeps
		// its stub under the old name, so contains and remove with the renamed Group look up the
		// new name and do not find it.
		Debug.iAssert(groupName != null);
		this.name	= groupName;
		}

	/**
	 * Alters this Group's descriptive text.
	 *
	 * @param groupDescription   The new description for this Group;
	 * 		must be non-null.
	 */

	public void setDescription ( String groupDescription )
		{
		Debug.iAssert(groupDescription != null);
		this.description	= groupDescription;
		}

	/**
	 * Alters this Group's home directory pathname.
	 *
	 * @param groupHomeDirPath   The pathname of this Group's new home
	 * 		directory; must be non-null.
	 */

	public void setHomeDirPath ( String groupHomeDirPath )
		{
		Debug.iAssert(groupHomeDirPath != null);
		this.homeDirPath	= groupHomeDirPath;
		}

	// --------------------------------------------------------------------
	//  Object override.

	public String toString ( )
		{ return getUniqueName(); }

	// --------------------------------------------------------------------
	//  Java Cloneable interface.

	public Object clone ( )
		{ return new Group(name, description, homeDirPath); }

	// --------------------------------------------------------------------
	// Private data.

	/**
	 * The name of this Group.
	 */

	private String name;

	/**
	 * The description of this Group.
	 */

	private String description;

	/**
	 * The home directory of this Group.
	 */

	private String homeDirPath;
	}
