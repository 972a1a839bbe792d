/*
 * Turns a Document's node tree back into XML text. deparseXML writes a fixed XML declaration and
 * then hands each top-level child of the root node to deparseNode. deparseNode dispatches on the
 * node type code and recurses into Element children, adding one tab of indentation per level.
 */
package syrodor.storage.text.xml;

import syrodor.util.Debug;

import java.util.Enumeration;

/**
 * An XML deparser, turning a Document back into XML markup.
 *
 * @see Document
 */

public class Deparser
	{
	/* -------------------------------------------------------------------
	 * public interface.
	 */

	/**
	 * Deparses a Document.
	 */

	public static String deparseXML ( Document doc )
		{
		Debug.iAssert(doc != null);
		Debug.iAssert(doc.getRootNode() != null);

		StringBuffer		file	= new StringBuffer();
		file.append("<?xml version=\"1.0\" standalone=\"yes\"?>\n");

		// The root node itself is never written, only its children, each on a new line after the
		// declaration; top-level comments and processing instructions appear alongside the single
		// document element.
		Element			root		= doc.getRootNode();
		Enumeration		children	= root.getChildren();
		while (children.hasMoreElements())
			{
			Node	current		= (Node)children.nextElement();
			file.append("\n");
			file.append(deparseNode(current, ""));
			}

		return file.toString();
		}

	/**
	 * Recursively deparses Nodes and their children as necessary,
	 * returning String representations of XML markup for the given
	 * Nodes.
	 *
	 * @param n				The Node to deparse.
	 * @param indentation	A String representing the indentation to prepend
	 * 						to each line of text in the returned String.  For
	 * 						programmatic convenience, the returned String
	 * 						always starts with this string.  If no indentation
	 * 						is desired, pass an empty string.
	 */

	public static String deparseNode ( Node n, String indentation )
		{
		// The result always begins with the given indentation; a node whose type matches no case
		// yields only that indentation.
		StringBuffer	returnValue	= new StringBuffer(indentation);
		int				nodeType	= n.getType();
		switch (nodeType)
			{
			// Element
			case 1:
				{
				Element					e			= (Element)n;
				returnValue.append("<");
				returnValue.append(e.getName());

				Enumeration				properties	= e.getAttributes().propertyNames();
				while (properties.hasMoreElements())
					{
					String pName	= (String)properties.nextElement();
					String pValue	= e.getAttribute(pName);
					returnValue.append(" ");
					returnValue.append(pName);
					returnValue.append("=\"");
					returnValue.append(new Deparser().addEntities(pValue.toString()));
					returnValue.append("\"");
					}

				Enumeration				children	= e.getChildren();
				// An element with children is written over several lines, and one without children
				// is written as a self-closing tag. For example, element a holding text x at
				// indentation "" gives "<a>", newline, tab, "x", newline, "</a>", while an element
				// b with no children gives "<b/>".
				if (children.hasMoreElements())
					{
					returnValue.append(">");
					while (children.hasMoreElements())
						{
						Node	child	= (Node)children.nextElement();
						returnValue.append("\n");
						returnValue.append(
								deparseNode(
										child, 
										new StringBuffer().
												append(indentation).
												append("\t").
												toString()));
						}
					// The closing tag goes on its own line at the element's own indentation, not
					// at the children's deeper one.
					returnValue.append("\n");
					returnValue.append(indentation);
					returnValue.append("</");
					returnValue.append(e.getName());
					returnValue.append(">");
					}
				else
					returnValue.append("/>");
				
				break;
				}

			// Text
			case 2:
				{
				// Text is written entity encoded, with no line breaks added; the indentation prefix
				// comes before it.
				returnValue.append(new Deparser().addEntities(((TextNode)n).getText()));
				break;
				}

			// Comment
			case 4:
				{
				returnValue.append("<!-- ");
				returnValue.append(((CommentNode)n).getText());
				returnValue.append(" -->");
				break;
				}

			// CDATA
			case 8:
				{
				returnValue.append("<![CDATA[");
				returnValue.append(((CdataNode)n).getText());
				returnValue.append("]]>");
				break;
				}

			// Processing instruction
			case 16:
				{
				returnValue.append("<?");
				returnValue.append(((PINode)n).getText());
				returnValue.append("?>");
				break;
				}
			}

		return returnValue.toString();
		}

	/* -------------------------------------------------------------------
	 * protected interface.
	 */

	/**
	 * Entity encodes the given String and returns the result.
	 *
	 * @param text		The text to entity encode.
	 */

	protected String addEntities ( String text )
		{
		Debug.iAssert(text != null);

		if (text.length() == 0)
			return "";

		StringBuffer	returnValue	= new StringBuffer();
		while (text.length() > 0)
			{
			char			current	= text.charAt(0);
			text	= text.substring(1);

			if (current == '>')
				returnValue.append("&gt;");
			else
			if (current == '<')
				returnValue.append("&lt;");
			else
			if (current == '&')
				returnValue.append("&amp;");
			else
			if (current == '\'')
				returnValue.append("&apos;");
			else
			if (current == '"')
				returnValue.append("&quot;");
			else
				returnValue.append(current);
			}
		return returnValue.toString();
		}
	}
