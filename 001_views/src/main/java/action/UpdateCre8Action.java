/*
 * Downloads program updates in the background after the user confirms. actionPerformed opens a
 * ProgressMonitor and starts a worker thread. The worker calls fetchUpdates with updateAddress(),
 * which reads an index.prop property list and saves the file named by each key into the working
 * directory. resolveUpdateFile refuses any name that lands outside that directory. Every monitor
 * or dialog change goes through doUpdate, which blocks the worker until the change has run. After
 * a successful fetch the user is offered a restart.
 */
package action;

import java.awt.event.ActionEvent;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Enumeration;
import java.util.Properties;

import javax.swing.AbstractAction;
import javax.swing.JOptionPane;
import javax.swing.ProgressMonitor;
import javax.swing.SwingUtilities;

import util.ApplicationContext;
import util.Sys;

import views.ViewEditor;

public class UpdateCre8Action extends AbstractAction
{
	private ViewEditor editor = null;
	
	public UpdateCre8Action()
	{
		super("Software Update");
		setEnabled(true);
	}

	/**
	 * Runs the runnable on the event dispatch thread and waits, so Swing is only touched there
	 * while the worker keeps its step order. Failures are logged and swallowed, so callers carry
	 * on.
	 */
	void doUpdate(Runnable runnable) 
	{
	  try {
	    SwingUtilities.invokeAndWait(runnable);
	  } 
	  catch (Exception e) { 
	    e.printStackTrace();
	    util.Log.err("error@doUpdate"); 
	  }
	}

	/**
	 * Canonicalising resolves '..' before the prefix test. With base /home/u/app, 'lib/a.jar'
	 * gives /home/u/app/lib/a.jar, while '../a.jar' gives /home/u/a.jar and throws. The trailing
	 * separator on the prefix stops /home/u/app2 from passing.
	 */
	private static File resolveUpdateFile(String name) throws IOException
	{
		String basePath = new File(".").getCanonicalPath();
		String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
		File target = new File(basePath, name).getCanonicalFile();
		if (!target.getPath().startsWith(prefix))
		{
			throw new IOException("Invalid update file name: " + name);
		}
		return target;
	}
	/**
	* the update server's folder: setting "updates", else the address given
	*/
	static String updateAddress()
	{
		String base = ApplicationContext.getProperty("updates");
		// The result is used as a folder prefix for file names, so it needs a trailing slash.
		return base != null ? base : "https://updates.example/cre8/updates/";
	}

	/**
	* reads index.prop at the base address and saves each file it lists into the working directory
	*/
	void fetchUpdates(String base, final ProgressMonitor monitor) throws IOException
	{
		// Set the URL of the update index.

		URL url = new URL(base + "index.prop");

		// now create a connection to the site

		URLConnection conn = url.openConnection();

		// if we got our connection ..

		if (conn != null)
		{
			Log.url("got he connection  : " );
		}

		doUpdate(new Runnable() {
			public void run() {
				monitor.setNote("Searching for updates...");
				monitor.setProgress(0);
			}
		});
		// now get the actual input stream...

		Properties p  = new Properties();
		// Keys of the index are the file names to fetch; values are not read.
		try (InputStream fullstream = conn.getInputStream())
		{
			p.load(fullstream);
		}

		// An empty index downloads nothing and returns normally, so the caller still offers a
		// restart.
		if (p.size() > 0)
		{
			doUpdate(new Runnable() {
				public void run() {
					monitor.setNote("Found updates");
					monitor.setProgress(10);
				}
			});

			int i = 0;
			int max = p.size();

			// if we found and parsed file, then check each
			// file: jars or classes or resources

			for(Enumeration e = p.keys(); e.hasMoreElements();)
			{
				// Properties enumeration order is not fixed, so files arrive in no set order. A
				// rejected name ends the whole update with an IOException.
				String jar = (String) e.nextElement();
				File target = resolveUpdateFile(jar);

				// grab the URL

				URL juri = new URL(base + jar);
				final String note = "Updating: " + jar;
				// Share of files started so far. With 4 entries, the third (i = 2) shows 2 * 100 /
				// 4 = 50.
				final int progress = i * 100 / max;
				doUpdate(new Runnable() {
					public void run() {
						monitor.setNote(note);
						monitor.setProgress(progress);
					}
				});
				i++;

				// save the jar locally..
				try (BufferedInputStream in = new BufferedInputStream(juri.openConnection().getInputStream());
				     BufferedOutputStream bout = new BufferedOutputStream(new FileOutputStream(target)))
				{
					// Byte-by-byte copy over buffered streams. Any IO error ends the update, and
					// files already saved stay in place.
					int ch;

					Log.url(" Saving the file: " + jar);
					while((ch = in.read()) != -1)
						bout.write(ch);

					// flush the output stream...

					bout.flush();
				}
			}
		}
	}

	/**
	* actual action handler
	*/
	public void actionPerformed(final ActionEvent event)
	{
		if (editor == null)
		{
			ViewEditor apply = (ViewEditor) ApplicationObjects.get("ViewEditor");
			if (apply != null)
			{
				this.editor = apply;
			}
		}

		int i = JOptionPane.showConfirmDialog(ApplicationContext.getTopComponent(), "Are you sure you want to update Cre8? ", "Update Cre8", JOptionPane.YES_NO_OPTION);
		if (i != JOptionPane.YES_OPTION) {return;}
		final ProgressMonitor monitor = new ProgressMonitor(ApplicationContext.getTopComponent(),
								"Updating Cre8...",
								"", 0, 100);

		// Zero delays make the monitor appear at once instead of waiting to estimate the duration.
		monitor.setMillisToDecideToPopup(0);
		monitor.setMillisToPopup(0);

		final Thread thread = new Thread()
		{
			public void run()
			{		
				Log.url(" connecting ");

				doUpdate(new Runnable() {
					public void run() {
						monitor.setNote("Connecting... ");
    					monitor.setProgress(0);
					}
				});

				try 
				{
					fetchUpdates(updateAddress(), monitor);
					doUpdate(new Runnable() {
						public void run() {
							monitor.close();
						}
					});
				}
				catch(final Exception ex)
				{
					// Any failure, including a rejected file name, closes the monitor, reports the
					// error and ends the thread without offering a restart.
					ex.printStackTrace();
					doUpdate(new Runnable() {
						public void run() {
							monitor.close();
							JOptionPane.showMessageDialog(ApplicationContext.getTopComponent(), "The update failed: " + ex, "Update Cre8", JOptionPane.ERROR_MESSAGE);
						}
					});
					return;
				}

				// The array lets the answer leave the runnable. It starts as NO, so a failed
				// dialog call does not exit.
				final int[] answer = { JOptionPane.NO_OPTION };
				doUpdate(new Runnable() {
					public void run() {
						answer[0] = JOptionPane.showConfirmDialog(ApplicationContext.getTopComponent(), "You must restart Cre8 to use the updated components. Do you want to do this now?", "Update Cre8", JOptionPane.YES_NO_OPTION);
					}
				});
				int i = answer[0];
				if (i != JOptionPane.YES_OPTION) {return;}
				Sys.exitQuietly(1);
			}
		};
		thread.start();
	}
}
