/*
 * Turns an XML string into a Document tree with a single-pass state machine. Each character is
 * read in turn, newline, carriage return and tab become spaces, and runs of spaces collapse to
 * one; the current state then decides whether the character extends a buffer or closes a token.
 * Finished tokens become TextNode, CommentNode, CdataNode, PINode or Element children of
 * currentElement. currentElement moves down on each start tag and back up on each end tag or
 * empty-element close. Only the five predefined entities are decoded, and the first syntax error
 * raises InvalidSyntaxException carrying the current line number.
 */
package syrodor.storage.text.xml;

import syrodor.util.Debug;

public class Parser
{
  /** Parses a string of xml data and returns a document representing it.
    * This method reads the source one character at a time and runs it
    * through a state machine.
    * @param source the raw xml serialized stream.
    * @return the document object modeled after the source data.
    */
  public static Document parseXML(String source)
    throws InvalidSyntaxException
  {
    // Precondition: source must be non-null.
    Debug.iAssert(source != null);
    Document returnValue = new Document();

    // Parsing starts at the document's root node, so processing instructions and comments that
    // come before the first element are added as children of that root.
    Element currentElement = returnValue.getRootNode();
    int state = AWAITING;
    // pending records which state to return to once an entity ends; only AWAITING and
    // ATTRIBUTE_VALUE set it.
    int pending = -1;
    int currentLine = 1;
    // history holds the last four characters accepted after whitespace folding, with history[3]
    // the current one. Because skipped spaces never enter it, it never holds two adjacent spaces,
    // and delimiters such as '-->', ']]>' and '?>' are recognised by looking back through it.
    char history[] = new char[4];
    //Used to store parts of tokens as they are read.
    StringBuffer buff = null, escBuff = null, attrib = null;
    char c[] = new char[1];

    // The source is consumed from the front one character per pass. When it is empty the document
    // is returned whatever state the machine is in, so text still in buff after the last tag is
    // not added and unclosed elements raise no error.
    while ( source.length() > 0 )
      {
        c[0] = source.charAt(0);
        source = source.substring(1);

        // Lines are counted before folding, so every '\n' advances the count, even one whose
        // folded space is then skipped as a repeat.
        if ( c[0] == '\n' )
          currentLine++;

        //for now turn all whitespace into a space.
        if ( c[0] == '\r' || c[0] == '\n' || c[0] == '\t' )
          c[0] = ' ';
        //if we get a whitespace and have whitespace already
        //keep skipping ahead.
        if ( history[3] == ' ' && c[0] == ' ' )
          continue;
        //roll back history and add current character
        history[0] = history[1];
        history[1] = history[2];
        history[2] = history[3];
        history[3] = c[0];
        // Each case handles one character. continue ends the pass, but the character is already in
        // history, which CLASSIFICATION relies on to see '<!' and '--' across passes.
        switch ( state )
          {
            //seeking start of token
          case AWAITING:
            //encountered a pointey braket
            if ( c[0] == '<' )
              {
                //add buffered characters to textNode on currentElement
                //if any exist.
                if ( buff != null )
                  {
                    //trim trailing space before pushing to node
                    if ( history[2] == ' ' )
                      buff.setLength( buff.length() - 1 );
                    // Folding leaves at most one trailing space, so dropping one character is
                    // enough: text 'ab ' before '<' becomes a node with 'ab'.
                    if ( buff.length() > 0 )
                      {
                        TextNode cd = new TextNode(buff.toString());
                        // Text goes to the element currently open, so mixed content keeps its
                        // order among that element's children.
                        currentElement.addChild( cd );
                      }
                    buff = null;
                  }
                state = CLASSIFICATION;
              }
            //entity encountered
            else if ( c[0] == '&' )
              {
                // Remember AWAITING so the decoded character lands in the text buffer and text
                // scanning resumes.
                pending = state;
                state = ENTITY;
              }
            //an actual chracter was entered
            else
              {
                //skip leading whitespace if we're in throw-away mode.
                if ( buff == null && c[0] == ' ' )
                  continue;
                else if ( buff == null )
                  buff = new StringBuffer();
                buff.append(c[0]);
              }
            break;
            //encountered ampersand in basic text
          case ENTITY:
            //delimiter found
            if ( c[0] == ';' )
              {
		// '&;' has no name buffered and is rejected.
		if (escBuff == null)
		  {
		    String msg = "Null entities are not permitted!";
		    throw new InvalidSyntaxException(currentLine, msg);
		  }
                String perInstance = escBuff.toString();
                char transEnt = ' ';
                // Only gt, lt, amp, apos and quot are recognised; a numeric reference such as
                // '&#65;' or any other name throws, with the name in the message.
                if ( perInstance.equals("gt") )
                  transEnt = '>';
                else if ( perInstance.equals("lt") )
                  transEnt = '<';
                else if ( perInstance.equals("amp") )
                  transEnt = '&';
                else if ( perInstance.equals("apos") )
                  transEnt = '\'';
                else if ( perInstance.equals("quot") )
                  transEnt = '\"';
                else
                  {
                    String msg = "Invalid entity: " + escBuff;
                    throw new InvalidSyntaxException(currentLine, msg);
                  }
                // The decoded character joins whichever buffer the pending state uses, text in
                // AWAITING or the quoted value in ATTRIBUTE_VALUE: 'a&lt;b' gives text 'a<b'.
                if ( buff == null)
                  buff = new StringBuffer();
                buff.append(transEnt);
                escBuff = null;
                // Return to the state that saw the '&'.
                state = pending;
              }
            //add to escape buffer
            else
              {
                if ( escBuff == null )
                  escBuff = new StringBuffer();
                escBuff.append(c[0]);
              }
            break;
            //seeking end of token
          case CLASSIFICATION:
            //comment indication
            if ( ((history[2] == '<') && (c[0] == '!')) )
              continue;
            //are we looking at a normal tag ?
            else if ( history[2] == '<' )
              {
                //processingInstruction
                if ( c[0] == '?'  )
                  state = PROCESSING_INSTRUCTION;
                //notation
                else if ( c[0] == '!' )
                  continue;
                //close tag
                else if ( c[0] == '/' )
                  state = END_TAG;
                //open tag
                else
                  {
                    // The first name character is kept in buff so START_TAG goes on extending the
                    // same name.
                    state = START_TAG;
                    buff = new StringBuffer();
                    buff.append(c[0]);
                  }
              }
            //comment indication part 2
            else if ( buff == null && c[0] == '-' )
              {
                // The first '-' after '<!' is only recorded in history. The second, seeing '-'
                // before it, switches to COMMENT, so '<!--' opens a comment while '<!-x' falls to
                // the catch-all and throws.
                if ( history[2] == '-' )
                  state = COMMENT;
                continue;
              }
            //CDATA
            else if ( c[0] == '[' && history[2] == '!' )
              {
                // '<![' starts collecting a keyword. Only the letters C, D, A and T are accepted
                // afterwards, so any other declaration, such as one starting '<!D' without the
                // bracket, is rejected as an invalid tag.
                buff = new StringBuffer();
                continue;
              }
            else if ( c[0] == '[' && buff != null )
              {
                // The second '[' ends the keyword, which must be exactly CDATA: '<![DATA[' passes
                // the letter check but throws here.
                if ( "CDATA".equals(buff.toString()) )
                  {
                    state = CDATA;
                    buff = null;
                  }
                else
                  {
                    String msg = "Invalid tag: <![" + buff;
                    throw new InvalidSyntaxException(currentLine,
                                                     msg);
                  }
              }
            //something else...
            else if ( c[0] == 'C' ||
                      c[0] == 'D' ||
                      c[0] == 'A' ||
                      c[0] == 'T'
                    )
              {
                if (buff != null)
                  buff.append(c[0]);
                else
                  {
                    String msg = "Invalid tag!";
                    throw new InvalidSyntaxException(currentLine, msg);
                  }
              }
            //catch-all
            else
              {
                String msg = "Invalid tag!";
                throw new InvalidSyntaxException(currentLine, msg);
              }
            break;
            //seeking end of pi token
          case PROCESSING_INSTRUCTION:
            //found close
            if ( c[0] == '>' && history[2] == '?' )
              {
                //no data, just drop the buffer.
                if ( buff != null )
                  {
                    //trim ending '?'
                    buff.setLength(buff.length() - 1);
                    //and possibly trailing whitespace
                    if ( history[1] == ' ' )
                      buff.setLength(buff.length() - 1);
                    // For '<?xml v ?>' the buffer holds 'xml v ?'; dropping the '?' and then the
                    // space leaves 'xml v', which becomes a PINode on the current element.
                    if ( buff.length() > 0 )
                      {
                        PINode pi =
                          new PINode( buff.toString() );
                        currentElement.addChild( pi );
                      }
                    buff = null;
                  }
                // Only '?>' ends the instruction; a lone '>' is kept as text by the branch below.
                state = AWAITING;
              }
            //add text to buffer
            else
              {
                //skip leading whitespace if we're in throw-away mode.
                if ( buff == null && c[0] == ' ' )
                  continue;
                else if ( buff == null )
                  buff = new StringBuffer();
                buff.append(c[0]);
              }
            break;
            //seeking end of CDATA token
          case CDATA:
            //found close
            if ( c[0] == '>'
                 && history[2] == ']'
                 && history[1] == ']' )
              {
                //no data, just drop the buffer.
                if ( buff != null )
                  {
                    //trim ending ']]'
                    buff.setLength(buff.length() - 2);
                    // ']]' was appended before '>' arrived, so two characters are dropped: 'a]]'
                    // leaves 'a'. No trailing space is trimmed here, but leading space is still
                    // skipped and whitespace runs are still folded.
                    if ( buff.length() > 0 )
                      {
                        CdataNode cd =
                          new CdataNode( buff.toString() );
                        currentElement.addChild( cd );
                      }
                    buff = null;
                  }
                state = AWAITING;
              }
            //add text to buffer
            else
              {
                //skip leading whitespace if we're in throw-away mode.
                if ( buff == null && c[0] == ' ' )
                  continue;
                else if ( buff == null )
                  buff = new StringBuffer();
                buff.append(c[0]);
              }
            break;
            //seeking end of Comment token
          case COMMENT:
            //found close
            if ((c[0] == '>') &&
                (history[2] == '-') &&
                (history[1] == '-'))
              {
                //no data, just drop the buffer.
                if ( buff != null )
                  {
                    //trim ending '--', and trailing ' '
                    buff.setLength(buff.length() - 2);
                    // history[0] is the character before '--': '<!-- hi -->' buffers 'hi --',
                    // which becomes 'hi ' and then 'hi'.
                    if ( history[0] == ' ' && buff.length() > 0 )
                      buff.setLength(buff.length() - 1);
                    // An empty comment such as '<!---->' trims to length 0 and adds no node.
                    if ( buff.length() > 0 )
                      {
                        CommentNode comment =
                          new CommentNode( buff.toString() );
                        currentElement.addChild( comment );
                      }
                    buff = null;
                  }
                state = AWAITING;
              }
            //add text to buffer
            else
              {
                //skip leading whitespace if we're in throw-away mode.
                if ( buff == null && c[0] == ' ' )
                  continue;
                else if ( buff == null )
                  buff = new StringBuffer();
                buff.append(c[0]);
              }
            break;
            //seeking end of start-tag
          case START_TAG:
            // '>', a space and '/' all finish the tag name; they differ only in the next state.
            boolean finishedNode = false;
            //found end of tag
            if ( c[0] == '>' )
              {
                finishedNode = true;
                state = AWAITING;
              }
            //whitespace detected...may be attributes...
            else if ( c[0] == ' ' )
              {
                finishedNode = true;
                state = ATTRIBUTE_NAME;
              }
            //found end of tag other type (empty)
            else if ( c[0] == '/' )
              {
                finishedNode = true;
                state = TERMINATION_PENDING;
              }
            else if ( c[0] == '<' )
              {
                String msg = "Unexpected token: \"<\" encountered.";
                throw new InvalidSyntaxException(currentLine, msg);
              }
            else
              buff.append(c[0]);
            if ( finishedNode )
              {
                if ( buff == null )
                  {
                    String msg = "Invalid start-tag!";
                    throw new InvalidSyntaxException(currentLine,
                                                     msg);
                  }
                //set prepare to receive siblings
                Element child =
                  new Element( buff.toString() );
                returnValue.getRootNode();
                // A document that already has an element, seen while the root is still current,
                // means a second top-level element is starting.
                boolean hasChildren = (returnValue.getFirstElement() != null );
                //make sure we havn't encountered another root node.
                if ( currentElement == returnValue.getRootNode() && hasChildren )
                  {
                    String msg = "More than one Root Node!";
                    throw new InvalidSyntaxException(currentLine, msg);
                  }
                // The element is attached and made current before any attributes are read, so
                // ATTRIBUTE_VALUE sets attributes on it, and TERMINATION_PENDING or its end tag
                // moves back up from it.
                currentElement.addChild( child );
                //clean out the holder buffer.
                buff = null;
                currentElement = child;
              }
            break;
            //seeking end of end-tag
          case END_TAG:
            //found end!
            if ( c[0] == '>' )
              {
                // The end tag must name the element currently open: in '<a><b></a>' element b is
                // still current, so '</a>' throws as unmatched.
                state = AWAITING;

                //check for and handle unmatched tags.
                if ( buff == null )
                  {
                    String msg = "Empty end-tag!";
                    throw new InvalidSyntaxException(currentLine, msg);
                  }
                else if ( !buff.toString().equals(currentElement.getName() ) )
                  {
                    String msg = "Unmatched tags!";
                    throw new InvalidSyntaxException(currentLine, msg);
                  }

                //move up the tree
                currentElement = (Element) currentElement.getParent();
                //trash our holder buffer.
                buff = null;
              }
            else
              {
                if ( buff == null )
                  buff = new StringBuffer();
                buff.append(c[0]);
              }
            break;
            //seeking end of attribute name or end of tag.
          case ATTRIBUTE_NAME:
            //found the equal sign at the end of the name
            if ( c[0] == '=' )
              {
                //there is a problem because we have no name buffered...
                if ( attrib == null && buff == null )
                  {
                    String msg = "Empty attribute name.";
                    throw new InvalidSyntaxException(currentLine, msg);
                  }
                else if ( buff != null )
                  {
                    // A name ended directly by '=' moves from buff to attrib; if a space already
                    // moved it, buff is null and attrib is kept, so both 'a="x"' and 'a = "x"'
                    // reach ATTRIBUTE_VALUE.
                    attrib = buff;
                    buff = null;
                  }
                state = ATTRIBUTE_VALUE;
              }
            //found the end of the tag prepare to push object.
            else if ( c[0] == '>')
              {
                // '>' or '/' is legal only between attributes; a name left without a value, as in
                // '<a b>', throws.
                if ( attrib == null && buff == null )
                  state = AWAITING;
                else
                  {
                    String msg = "Expecting attribute value!";
                    throw new InvalidSyntaxException(currentLine, msg);
                  }
              }
            else if ( c[0] == '/')
              {
                if ( attrib == null && buff == null )
                  state = TERMINATION_PENDING;
                else
                  {
                    String msg = "Expecting attribute value!";
                    throw new InvalidSyntaxException(currentLine, msg);
                  }
              }
            //we found a space...
            else if ( buff == null && attrib == null && c[0] == ' ' )
              continue;
            else if ( buff != null && c[0] == ' ' )
              {
                //UHO...we have white space with something already in the name
                //buffer...keep going...
                attrib = buff;
                // A space ends the name. After it only '=' is accepted: another name character
                // throws below, and '>' or '/' throw above.
                buff = null;
              }
            else if ( c[0] == '<' )
              {
                String msg = "Unexpected token: \"<\" encountered.";
                throw new InvalidSyntaxException(currentLine, msg);
              }
            else
              {
                //expession attribute in here...
                if ( attrib != null )
                  {
                    String msg = "Invalid attribute name!";
                    throw new InvalidSyntaxException(currentLine, msg);
                  }
                if ( buff == null )
                  buff = new StringBuffer();
                buff.append(c[0]);
              }
            break;
            //seeking end of attribute value
          case ATTRIBUTE_VALUE:
            //found closing quote
            if ( ( c[0] == '\'' || c[0] == '"' ) &&
                 buff != null &&
                 buff.charAt(0) == c[0]
               )
              {
                //strip to avoid having to semantically strip in the end
                //node
                String aName = attrib.toString();
                // buff starts with the opening quote, which also selects the closing one, so
                // title="it's" keeps the apostrophe and the value is it's once that first
                // character is dropped.
                String aValue = buff.toString().substring(1);
                //push this attribute to the element.
                currentElement.setAttribute( aName, aValue );
                //clean the buffers
                attrib = null;
                buff = null;
                // Back to ATTRIBUTE_NAME to read the next attribute or the end of the tag.
                state = ATTRIBUTE_NAME;
              }
            //found opening quote
            else if ( ( c[0] == '\'' || c[0] == '"' ) && buff == null )
              {
                buff = new StringBuffer();
                // Characters between '=' and the opening quote are dropped by the catch-all below
                // while buff is null.
                buff.append(c[0]);
              }
            //found an entity inside the value
            else if ( c[0] == '&' )
              {
                //pending = current state
                pending = ATTRIBUTE_VALUE;
                // The decoded character is appended to the quoted value when ENTITY returns here.
                state = ENTITY;
              }
            else if ( c[0] == '<' )
              {
                String msg = "Unexpected token: \"<\" encountered.";
                throw new InvalidSyntaxException(currentLine, msg);
              }
            //catch all...set into state
            else
              {
                if ( buff != null )
                  buff.append(c[0]);
              }
            break;
          case TERMINATION_PENDING:
            // Reached after '/' in a start tag. The element is already attached, so '<br/>' yields
            // a childless element and '>' only moves back up to its parent; any other character
            // after '/' throws.
            if ( c[0] == '>' )
              {
                state = AWAITING;
                currentElement = (Element) currentElement.getParent();
              }
            else
              {
                String msg = "Expecting a: \">\"!";
                throw new InvalidSyntaxException(currentLine, msg);
              }
            break;
          } //switch!
      } //while!
    return returnValue;
  }

  /**
   * State codes; only their distinctness matters, since they are only assigned and matched in the
   * switch.
   */
  private static final int AWAITING             =  1;
  private static final int ENTITY               =  2;
  private static final int CLASSIFICATION       =  3;
  private static final int PROCESSING_INSTRUCTION=  4;
  private static final int CDATA                =  5;
  private static final int COMMENT              =  6;
  private static final int START_TAG            =  7;
  private static final int END_TAG              =  8;
  private static final int ATTRIBUTE_NAME       =  9;
  private static final int ATTRIBUTE_VALUE      = 10;
  private static final int TERMINATION_PENDING  = 11;
}
