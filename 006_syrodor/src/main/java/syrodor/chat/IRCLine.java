package syrodor.chat;

import java.util.StringTokenizer;
import java.util.Vector;

    /**
     * IRCLine corresponds to a single line of IRC data.  It is an internal
     * helper class used to pre-process incoming IRC data.<br>
     * <br>
     *
     */
    public class IRCLine {

        // There are three main sections to IRC message lines.
        // They are: prefix, command, and parameters.
        // The prefix can also be broken down into another 2 subsections:
        // the address of origin and the nickname of origin.

        /**
         * String of the origin information.
         * Example is something like:
         * <nick@host>
         */
        public String prefix = null;

        /**
         * The from String is derived from the prefix, but is
         * simply the nickname of the message's origin.
         * Example is something like: nick.
         */
        public String from = null;

        /**
         * The command represents the IRC command or numeric value.
         * Example might be: NOTICE
         */
        public String command = null;

        /**
         * List of individual parameters sent.
         * Example for a secret message is:
         * <target>
         */
        public Vector params = null;

        /**
         * When the last parameter starts with ":", the message
         * Is presented in the trailing String.
         * Example is something like:
         * I've spoken
         */
        public String trailing = null;

        /**
         * The entire IRC message as a single String.
         */
        public String str = null;

        // Other housekeeping functions.

        /**
         * Method toString
         *
         * @return The original string passed to this IRCLine.
         */
        public String toString() {
            return str;
        }

        // Constructor.

        /**
         * Creates an IRCLine from a provided input string.  The following example represents
         * a whole IRCLine in its string form:
         * <br>
         * <blockquote><pre>
         * :nick@host SECRET target :I've spoken
         * </pre></blockquote>
         * <br>
         * This line would result in the following set of variables:<br>
         * <code>prefix = "nick@host"<br>
         * from = "nick"<br>
         * command = "SECRET"<br>
         * parameters = "target"<br>
         * trailing = "I've spoken"</code><br>
         * <br>
         * The order of processing for command line is as follows<br>
         * <ol>
         * <li>Check for prefix,from</li>
         * <li>Check for command</li>
         * <li>Check for parameters</li>
         * <li>Check for trailing</li>
         * </ol>
         *
         */
        public IRCLine(String str) {

            StringTokenizer toks = new StringTokenizer(str);
            this.str = str;
            String token = toks.nextToken();

            if (str.charAt(0) == ':') {
                // Prefix exists.
                prefix = token.substring(1);
                prefix = new String(prefix);	// This gives us a new string.
                from = new String(prefix);
                int pos;
                if ((pos = from.indexOf('@')) != -1) {
                    from = from.substring(0,pos);
                }
                if ((pos = from.indexOf('!')) != -1) {
                    from = from.substring(0,pos);
                }
                token = toks.nextToken();			// Command has been read.
            }

            command = token;						// Command is no longer prefixed by a ':'.
            // Figure out the parameters.
            boolean inTrailing = false;
            // See if there's a TRAILING.
            while (toks.hasMoreTokens() && !inTrailing) {
                token = toks.nextToken();
                if (token.charAt(0) == ':') {
                    inTrailing = true;
                } else {
                    if (params == null) {
                        params = new Vector();
                    }
                    params.addElement(token);
                }
            }
            if (inTrailing) {
                trailing = str.substring(str.indexOf(" :")+2);
            }
        }
    }
