package com.ibm.iminer.resultapi.pmmlsupport;

import org.xml.sax.Attributes;

/**
 * represents a factory for PMML Extension element
 */

public class IDMExtensionAsStringFactory extends IDMPMMLObjectFactory {
    /**
     * Collects the markup of every element this factory receives; getExtension returns it as one
     * string.
     */
    private StringBuffer extension = new StringBuffer();

    /**
     * creates a factory for Extension as string element with the given name
     * @param  parser  the parser that will handle this factory
     * @param  name  name of the element
     */
    public IDMExtensionAsStringFactory(IDMPMMLParser parser, String name) {
        super(parser, name);
    }

    /**
     * handles extension elements
     * @return extension object
     */
    public String getExtension() {
        return extension.toString();
    }

    public void startElement(String uri_, String localName_, String qName_, Attributes attrs_) {
        IDMPMMLParser parser = getPMMLParser();

        // collect attributes
        extension.append("<");
        extension.append(qName_);
        // The space after the name is written even when there are no attributes, e.g. "<Foo >".
        extension.append((" "));

        for (int i = 0; i < attrs_.getLength(); i++) {
            extension.append(attrs_.getQName(i));
            extension.append("=\"");
            extension.append(attrs_.getValue(i));
            extension.append("\" ");
        }

        extension.append(">");

        // collect child elements
        if (!qName_.equals(getName())) {
            // For nested elements the factory pushes itself, so their events keep arriving here
            // and their markup lands in the same buffer; the element bearing this factory's own
            // name is not pushed.
            parser.pushCurrentFactory(this);
        }
    }

    public void endElement(String uri, String localName, String qName) {
        // We have received the closing element, now include it
        extension.append("</");
        extension.append(qName);
        extension.append(">");
    }
}
