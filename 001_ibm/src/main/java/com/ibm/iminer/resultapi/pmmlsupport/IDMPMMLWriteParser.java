package com.ibm.iminer.resultapi.pmmlsupport;

import com.ibm.iminer.resultapi.IDMModel;

import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.security.AccessController;
import java.security.PrivilegedAction;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.ext.LexicalHandler;
import org.xml.sax.helpers.DefaultHandler;

/** Implements a SAX parser that writes certain PMML elements. For reading elements in the XML
 * file, please see classes <code>IDMPMMLModelParser</code> and <code>IDMPMMLQualityParser</code>. 
 *  	
 * @see IDMPMMLQualityParser
 * @see IDMPMMLModelParser
 */


public class IDMPMMLWriteParser extends DefaultHandler implements LexicalHandler
{
    	
    	/** Stores the output stream for writing an XML document. */
    	
    	protected PrintWriter				out;

		/** Stores the encoding of the output stream sent by the user. */

    	protected String		encoding = null;

		/** Stores the encoding of the output stream sent by the user for the XML declaration. 
	    *	A null value will not result in an encoding parameter. */

		protected String		encodingXMLDecl = null;

		/** Stores the number of indentations that should occur to produce a "nicer" looking file
	   *	with indentations. */

	    protected int			indentCount = -1;

	    /** Indicates whether the last function called was the startElement() function. */
		
	    protected boolean		lastCallWasStartElement = false;

	    /** Indicates whether the last function called was the endElement() function. */
	
	    protected boolean		lastCallWasEndElement = false;

	    /** Indicates whether indentations should be written in order to produce a "nicer" looking 
	    *	file with indentations. */

	    protected boolean		useIndents = false;
		
/** Sets the parameters that will be used to write the XML file.
*/

	public void setParameters(
				IDMModel	model,
				OutputStream	stream, 
				String			encoding,
				boolean		compact)
	throws UnsupportedEncodingException
	{
		// A null encoding makes this constructor throw NullPointerException, and an unknown name
		// throws UnsupportedEncodingException.
		out = new PrintWriter(new OutputStreamWriter(stream, encoding));

		//
		// Save the encoding to use when writing document declaration.
		//
		this.encoding = encoding;

		// The declaration names the encoding the bytes are written in. The model's own declaration
		// is kept while it names that encoding; null, kept for UTF-8, leaves out the attribute.
		encodingXMLDecl = model.getXMLDeclEncoding();
		if (!encoding.equalsIgnoreCase(encodingXMLDecl == null ? "UTF-8" : encodingXMLDecl))
			encodingXMLDecl = encoding;

		// Compact output has no indentation and no line separators after end tags.
		if( compact )
		{
			useIndents = false;
		}
		else
		{
			useIndents = true;
		}
	}
   	
/** Prints out any header information, such as the XML declaration.
*/

   public void startDocument()
   {
		if( encodingXMLDecl != null )
		{
			out.println("<?xml version=\"1.0\" encoding=\""+encodingXMLDecl+"\"?>");
		}
		else
		{
			out.println("<?xml version=\"1.0\" ?>");
		}
		out.flush();

		if( useIndents )
		{
			lastCallWasStartElement = false;
			lastCallWasEndElement = false;
		}
   }
   
/** Writes out the processing instruction. 

*  @param target is the target of the PI.
*  @param data is the data in the PI.
*/

    public void processingInstruction(String target, String data)
    {
		out.print("<?");
		out.print(target);

		if( data != null && data.length() > 0 )
		{
			out.print(' ');
			out.print(data);
		}
		out.print("?>");

		// The separator is written even in compact mode.
		out.print(getLineSeparator());
		out.flush();
    }
   
/** Writes the start element tag.
*
* @param uri the uri of the XML element currently being processed.
* @param localName the name of the XML element without any namespace prefix.
* @param q_name the name of the XML element with the namespace prefix (if defined).
* @param atts the list of the XML element's attributes. 
*/

	public void startElement(String uri, String localName,String q_name, Attributes atts)
	{
		
		// Indent as necessary. If the last call was a start element, then write out a newline.
		if( useIndents )
		{
			// indentCount starts at -1, so the root element is at depth 0 with no indent, and each
			// deeper level adds two spaces.
			indentCount++;
			// A newline is written only after an open start tag. An end tag has already written
			// one, and after text the tag stays on the same line.
			if( lastCallWasStartElement )
			{
				out.print(getLineSeparator());
			}

			for( int i = 0; i < indentCount; i++ )
			{
				out.print("  ");
			}
		}

		out.print('<');
		out.print(q_name);

		if (atts != null) 
		{
				int len = atts.getLength();
				for (int i = 0; i < len; i++) 
				{
					out.print(' ');
					out.print(atts.getQName(i));
					out.print("=\"");
					// Values pass through normalize, so a double quote becomes &quot; and newlines
					// are kept.
					out.print(normalize(atts.getValue(i)));
					out.print('"');
				}
		}
		out.print('>');
		out.flush();

		if( useIndents )
		{
			lastCallWasStartElement = true;
			lastCallWasEndElement = false;
		}

	}
   
/** Writes the PCDATA or CDATA information.
*
* @param ch the array of characters.
* @param start specifies what the first character in the array is, starting with 0.
* @param length specifies the length of the array that includes part of the PCDATA or CDATA information.
*/
	
	public void characters(char ch[], int start, int length)
	{
		// Each chunk is normalized on its own. A chunk made of a newline plus indentation becomes
		// empty and is not written, and the layout flags stay unchanged.
		String	tempStr = normalize(new String(ch,start,length));

		if( !tempStr.equals("") )
		{
			out.print(tempStr);
			out.flush();
			if( useIndents )
			{
				lastCallWasStartElement = false;
				lastCallWasEndElement = false;
			}
		}		
	}

/** Ignores the white space of the XML file.
*
* @param ch is the array of characters.
* @param start specifies what the first character in the array is, starting with 0.
* @param length specifies the length of the array that includes part of the PCDATA or CDATA information.
*/

	public void ignorableWhitespace(char ch[], int start, int length)
	{
	}

/** Writes the end element tag.
*
* @param uri the Uri of the XML element currently being processed.
* @param localName the name of the XML element without any namespace prefix.
* @param q_name the name of the XML element with the namespace prefix (if defined).
*/
	
	public void endElement(String uri, String localName, String q_name)
	{
		if( useIndents )
		{
			// The closing tag is indented only after another end tag, meaning the element had
			// child elements. For <a><b>x</b></a> this gives <a>, then two spaces and <b>x</b>,
			// then </a> on its own line.
			if( lastCallWasEndElement )
			{
				for( int i = 0; i < indentCount; i++ )
				{
					out.print("  ");
				}
			}
			
			// The count is decremented after indenting, so the closing tag uses the same depth as
			// its start tag.
			indentCount--;
		}


		out.print("</"+q_name+">");

		if( useIndents )
		{
			out.print(getLineSeparator());
		}

		out.flush();

		if( useIndents )
		{
			lastCallWasEndElement = true;
			lastCallWasStartElement = false;
		}
	}

/**
* Starts the DTD processing
* @param name the document type's name.
* @param publicId the public identifier, or null if none was supplied.
* @param systemId the system identifier, or null if none was supplied.
* @throws SAXException when an error occurs that cannot be recovered from.
*/

    public void startDTD(String name, String publicId, String systemId)
    throws SAXException
    {
    }

/**
* Ends the DTD processing.
*/

    public void endDTD()
    throws SAXException
    {
    }

/**
* Starts the entity declaration.
* @param name the entity's name.
* @throws SAXException when an error occurs that cannot be recovered from.
*/

    public void startEntity(String name)
    throws SAXException
    {
    }

/**
* Ends the entity declaration.
* @param name the entity's name.
* @throws SAXException when an error occurs that cannot be recovered from.
*/

    public void endEntity(String name)
    throws SAXException
    {
    }

/**
* Starts the CDATA section.
* @throws SAXException when an error occurs that cannot be recovered from.
*/

    public void startCDATA()
    throws SAXException
    {
    }

/**
* Ends the CDATA section.
* @throws SAXException when an error occurs that cannot be recovered from.
*/

    public void endCDATA()
    throws SAXException
    {
    }

/** Writes the comment.
* @param ch the array of characters.
* @param start specifies what the first character in the array is, starting with 0.
* @param length specifies the length of the array that includes the comment.
*/

   public void comment(char ch [], int start, int length)
   {
		if( useIndents )
		{
			if( lastCallWasEndElement )
			{
				// indentCount was already lowered by the end tag, so +1 puts the comment at the
				// depth of the element just closed.
				for( int i = 0; i < indentCount+1; i++ )
				{
					out.print("  ");
				}
			}
		}

		out.print("<!--");

		String comment = normalize(new String(ch,start,length));

		out.print(comment);
		out.print("-->");
		out.print(getLineSeparator());
		// Neither layout flag is updated, so the next tag is laid out as if the comment were
		// absent.
		out.flush();
	}

/**
* Ignores parser warnings.
* @param e the SAX exception parse error.
*/

    public void warning(SAXParseException e)
    {
    }

/**
* Ignores recoverable parser errors.
* @param e the SAX exception parse error.
*/

    public void error(SAXParseException e)
    {
    }

    
/**
* Reports the fatal error to the user and raises an exception.
* @param e the SAX exception parse error.
* @throws SAXException when an error occurs that cannot be recovered from.
*/

    public void fatalError(SAXParseException e)
    throws SAXException
    {
       // A fatal error ends handling by throwing a new exception with the same message and
       // location. Warnings and recoverable errors are ignored.
       throw new SAXParseException(e.getMessage(), e.getPublicId(), e.getSystemId(), e.getLineNumber(), e.getColumnNumber());
    }


/** Normalizes the data passed in the string.
* @param s the string to be normalized.
* @return the normalized string.
*/

	protected String normalize(String s)
	{
		StringBuffer		str = new StringBuffer();
		int 				len = (s != null) ? s.length() : 0;
		boolean 			isWhiteSpace = true;
		boolean			sawNewLine = false;
		
		// Newlines are kept but do not count as content. A space counts as content only if no
		// newline came before it in the string, and tabs, carriage returns and all other characters
		// count as content. A newline followed by four spaces gives "", two spaces alone stay two
		// spaces, and "a\nb" gives "a\nb".
		for (int i = 0; i < len; i++) {
	    		char ch = s.charAt(i);
	    		switch (ch) 
			{
				case '<': 
				{
					str.append("&lt;");
					isWhiteSpace = false;
					break;
				}
				case '>': 
				{
					str.append("&gt;");
					isWhiteSpace = false;
					break;
				}
				case '&': 
				{
					str.append("&amp;");
					isWhiteSpace = false;
					break;
				}
				case '"': 
				{
					str.append("&quot;");
					isWhiteSpace = false;
					break;
				}
				case '\n':
					sawNewLine = true;
					str.append(ch);
					break;
				case ' ':
					{
					if( !sawNewLine )
						isWhiteSpace = false;
					str.append(ch);
					break;
					}
				default: 
				{
					str.append(ch);
					isWhiteSpace = false;
				}
	    		}
		}

		if( isWhiteSpace )
		{
			// Pure whitespace is stripped.
			return "";
		}
		else
			return str.toString();
    }

/* Returns the system dependent line separator.
*/

    protected static String getLineSeparator() {

        try {
            // The property is read inside doPrivileged so it runs with this class's permissions
            // under a security manager. If the read fails, "\n" is used.
            return (String)AccessController.doPrivileged(new PrivilegedAction() {
                public Object run() {
                    return System.getProperty("line.separator");
                }

            });
        } catch (Exception e) {
            return "\n";
        }

    }
}
