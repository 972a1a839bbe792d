/*
 * Models a mutable user account with seven string fields: login name, surname, first name, vanity
 * name, email address, description and home directory path. The constructor and every setter check
 * their argument against null with Debug.iAssert and then store it unchanged. For the Entity
 * interface the login name is the unique name; toString also returns it, and MemberList uses it as
 * the key for the UserStub it builds from a User. getPreferredName chooses between the vanity and
 * login names, and clone builds a separate User from the current field values.
 */
package syrodor.realm.user;

import syrodor.util.Debug;

/**
 * A realm denizen or association of related denizens.  User objects exist
 * primarily to facilitate unique identification and access rights association
 * of an entity within the realm.  Each User is a representative of a single
 * entity, as far as security and resource liabilities are concerned.
 *
 * @see		Group
 * @see		UserStub
 * @see		GroupStub
 */

public class User implements Entity
	{
	/**
	 * Constructs an empty User.  Almost any other action requires at
	 * least a valid User name; but this constructor exists to
	 * facilitate deserialization, among other things.
	 */

	public User ( )
		{ this("", "", "", "", "", "", ""); }

	/**
	 * The standard constructor for User.  A User's login name and home
	 * directory path must be well-defined; see the family of setX()
	 * methods.
	 *
	 * @param userLoginName		The String which will be this User's login
	 *                          name.
	 * @param userLastName		The String which will be this User's
	 *                          surname.
	 * @param userFirstName		The String which will be this User's first
	 *                          name.
	 * @param userVanityName	The String which will be this User's
	 *                          screen name.
	 * @param userEmailAddress  The String which will be this User's contact
	 *                          e-mail address.
	 * @param userDescription	The String which will be this User's
	 *                          description.
	 * @param userHomeDirPath	The String which will be the pathname of
	 *                          this User's home directory.
	 */

	public User	(
			String userLoginName,
			String userLastName,
			String userFirstName,
			String userVanityName,
			String userEmailAddress,
			String userDescription,
			String userHomeDirPath	)
		{
		// The arguments arrive in the order login, last, first, vanity, email, description, home
		// path, and callers pass them by position, so swapping two adjacent string arguments
		// compiles but stores them in the wrong fields. The no-argument constructor passes seven
		// empty strings, which pass every check.
		Debug.iAssert(userLoginName != null);
		this.loginName		= userLoginName;

		Debug.iAssert(userLastName != null);
		this.lastName		= userLastName;

		Debug.iAssert(userFirstName != null);
		this.firstName		= userFirstName;

		Debug.iAssert(userVanityName != null);
		this.vanityName		= userVanityName;

		Debug.iAssert(userEmailAddress != null);
		this.emailAddress	= userEmailAddress;

		Debug.iAssert(userDescription != null);
		this.description	= userDescription;

		Debug.iAssert(userHomeDirPath != null);
		this.homeDirPath	= userHomeDirPath;
		}

	// ----------------------------------------------------------------
	// Public interface, from interface Entity.

	/**
	 * Retrieves this User's unique name, which is the User's login
	 * name.
	 */

	public String getUniqueName ( )
		{ return getLoginName(); }

	/**
	 * Retrieves this User's preferred name -- its vanity name, if
	 * defined; or the login name as a last resort.
	 */

	public String getPreferredName ( )
		{
		return
				!getVanityName().equals("")
					? getVanityName()
					: getLoginName();
		}

	/**
	 * Retrieves this User's login name.  This name is used to uniquely
	 * identify this User.
	 *
	 * @return  This User's login name.
	 */

	public String getLoginName ( )
		{ return loginName; }

	/**
	 * Retrieves this User's last name (surname).
	 *
	 * @return  The last name of this User.
	 */

	public String getLastName ( )
		{ return lastName; }

	/**
	 * Retrieves this User's first name (given name).
	 *
	 * @return  The first name of this User.
	 */

	public String getFirstName ( )
		{ return firstName; }

	/**
	 * Retrieves this User's vanity name -- what the User likes to be
	 * called in non-authentication conversation.
	 *
	 * @return  This User's name as s/he prefers to be publicly called.
	 * This vanity name need not be unique.
	 */

	public String getVanityName ( )
		{ return vanityName; }

	/**
	 * Retrieves this User's preferred email address.
	 *
	 * @return  This User's email address.
	 */

	public String getEmailAddress ( )
		{ return emailAddress; }

	/**
	 * Retrieves this User's descriptive text.
	 *
	 * @return  This User's descriptive text.
	 */

	public String getDescription ( )
		{ return description; }

	/**
	 * Retrieves the absolute or relative path to this User's home
	 * directory.
	 *
	 * @return  This User's home directory.  The path is not guaranteed
	 * to be valid on the local file system.
	 */

	public String getHomeDirPath ( )
		{ return homeDirPath; }

	/**
	 * Alters this User's local login name.
	 *
	 * @param userLoginName   The new login name for this User; must be
	 *                        non-null.
	 */

	public void setLoginName ( String userLoginName )
		{
		// Because the login name is the unique name, changing it here changes this User's identity
		// for MemberList lookups. A list that stored this User earlier still holds its stub under
		// the old login name, and contains or remove with this object will not find it.
		Debug.iAssert(userLoginName != null);
		this.loginName	= userLoginName;
		}

	/**
	 * Alters this User's surname.
	 *
	 * @param userLastName   The new last name for this User; must be
	 *                       non-null.
	 */

	public void setLastName ( String userLastName )
		{
		Debug.iAssert(userLastName != null);
		this.lastName	= userLastName;
		}

	/**
	 * Alters this User's given name.
	 *
	 * @param userFirstName   The new first name for this User; must be
	 *                        non-null.
	 */

	public void setFirstName ( String userFirstName )
		{
		Debug.iAssert(userFirstName != null);
		this.firstName	= userFirstName;
		}

	/**
	 * Alters this User's vanity name.
	 *
	 * @param userVanityName   The new vanity name of this User.  Must
	 *                         be non-null.
	 */

	public void setVanityName ( String userVanityName )
		{
		// The vanity name feeds getPreferredName, so changing it alters the preferred name of any
		// UserStub built after the change; stubs built earlier keep their copied value.
		Debug.iAssert(userVanityName != null);
		this.vanityName	= userVanityName;
		}

	/**
	 * Alters this User's email address.
	 *
	 * @param userEmailAddress   The new email address of this User.
	 *                           Must be non-null.
	 */

	public void setEmailAddress ( String userEmailAddress )
		{
		Debug.iAssert(userEmailAddress != null);
		// No format check is made on the address; any non-null string, including an empty one, is
		// stored.
		this.emailAddress	= userEmailAddress;
		}

	/**
	 * Alters this User's descriptive text.
	 *
	 * @param userDescription   The new description for this User; must
	 *                          be non-null.
	 */

	public void setDescription ( String userDescription )
		{
		Debug.iAssert(userDescription != null);
		// The description is also what a UserStub built from this User carries, through
		// getDescription.
		this.description	= userDescription;
		}

	/**
	 * Alters this User's home directory pathname.
	 *
	 * @param userHomeDirPath   The pathname of this User's new home
	 *                          directory; must be non-null.
	 */

	public void setHomeDirPath ( String userHomeDirPath )
		{
		// The path is stored as given, and nothing here checks it against the file system.
		Debug.iAssert(userHomeDirPath != null);
		this.homeDirPath	= userHomeDirPath;
		}

	// --------------------------------------------------------------------
	// Object override.

	public String toString ( )
		{ return getUniqueName(); }

	// --------------------------------------------------------------------
	// Cloneable interface.

	public Object clone ( )
		{
		// Every field is passed to the full constructor, so the copy has equal values and passes
		// the same null checks. The String values are shared, but since Strings cannot change,
		// this does not link the two objects; later setter calls on either User leave the other
		// untouched.
		return
				new User(
						loginName,
						lastName,
						firstName,
						vanityName,
						emailAddress,
						description,
						homeDirPath	);
		}

	// ----------------------------------------------------------------
	// Private data.

	/**
	 * The local login name of this User.
	 */

	private String loginName;

	/**
	 * This User's last name.
	 */

	private String lastName;

	/**
	 * This User's first name.
	 */

	private String firstName;

	/**
	 * This User's preferred name.
	 */

	private String vanityName;

	/**
	 * This User's preferred email address.
	 */

	private String emailAddress;

	/**
	 * The description of this User.
	 */

	private String description;

	/**
	 * The home directory of this User.
	 */

	private String homeDirPath;
	}
