/*
 * Reads a whole text file into a String, either from the local file system or over a URL. getFile
 * chooses the source using a codebase URL that registerAppletCodebase stores in a static field
 * shared by every caller. getLocalFile reads the file line by line, and getRemoteFile copies the
 * byte stream.
 */
package syrodor.storage.text;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.FileReader;
import java.io.InputStream;
import java.net.URL;

/**
 * A text file grabber utility, which allows transparent file I/O in either the
 * local file system (application context) or the remote file system (applet
 * context).
 */

public class FileGrabber
	{
	/**
	 * Request that a file be opened and its full contents returned as a
	 * String.  If a codebase is registered, the path is resolved
	 * against it; otherwise paths starting with "http://" are fetched
	 * remotely and all others are read from the local file system.
	 *
	 * @param relPath	The path to the file to return.
	 */

	public static String getFile ( String relPath )
					throws Exception
		{
		if (relPath == null)
			return null;
		
		String	file	= null;

		// getRemoteFile either returns a String or throws, so once a codebase is registered the
		// fallbacks below are never reached. Under java.net.URL resolution, a relPath that is
		// itself a full URL replaces the codebase.
		if (codebase != null)
			file	= getRemoteFile(new URL(codebase, relPath));

		if (file == null)
			{
			if (relPath.toLowerCase().startsWith("http://"))
				file	= getRemoteFile(new URL(relPath));
			else
				file	= getLocalFile(relPath);
			}

		return file;
		}

	/**
	 * Requests that a file be opened on the local file system and its
	 * full contents returned as a String.
	 */

	protected static String getLocalFile ( String name )
					throws Exception
		{
		FileReader	fr	= new FileReader(name);
		BufferedReader	br	= new BufferedReader(fr);
		StringBuffer	buf	= new StringBuffer();
		String		s;
		// readLine strips each line ending and '\n' is appended back, so "a\r\nb" comes back as
		// "a\nb\n": CR-LF endings become '\n', and a last line without an ending gains one.
		while ((s = br.readLine()) != null)
			{
			buf.append(s);
			buf.append('\n');
			}
		br.close();
		fr.close();

		return buf.toString();
		}

	/**
	 * Requests that a file be opened from a remote file system and its
	 * full contents returned as a String.
	 */

	protected static String getRemoteFile ( URL url )
					throws Exception
		{
		InputStream		input		= url.openStream();
		try
			{
		BufferedInputStream	bInput		=
							new BufferedInputStream(input);
		ByteArrayOutputStream	byteWriter	=
						new ByteArrayOutputStream(4096);
		byte[]			buffer	= new byte[4096];
		int			read;
		while ((read = bInput.read(buffer)) != -1)
			{
			byteWriter.write(buffer, 0, read);
			byteWriter.flush();
			}
		// The collected bytes are decoded with the platform default charset.
		String file	= byteWriter.toString();
		bInput.close();
		input.close();
		byteWriter.close();
		return file;
			}
		finally
			{
			input.close();
			}
		}

	/**
	 * Registers the given URL as the codebase to use for relative
	 * requests by {@link #getFile(String)}.
	 */

	public static void registerAppletCodebase ( URL appletCodebase )
		{ FileGrabber.codebase	= appletCodebase; }

	/**
	 * Retrieves the codebase URL currently registered with the
	 * FileGrabber.
	 */

	public static URL getAppletCodebase ( )
		{ return codebase; }

	/**
	 * The registered applet codebase, or null if none.
	 */

	private static URL codebase	= null;
	}
