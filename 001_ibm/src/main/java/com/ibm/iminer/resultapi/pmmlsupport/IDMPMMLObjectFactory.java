package com.ibm.iminer.resultapi.pmmlsupport;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

/**
 * This class is used by the IDMPMMLParser.java class to create the PMML objects.
 */
public class IDMPMMLObjectFactory extends DefaultHandler {

    // The parser that uses this factory
    private IDMPMMLParser pmmlParser = null;
    // The name of this factory is what is used to identify it by adding and popping on the 
    // objectFactoryStack of the parser.
    private String name;
    // This is a name of a type of factory.
    private String factoryName;
    
    /**
     * Constructor.
     */
    public IDMPMMLObjectFactory() {
        super();
    }

    /**
     * Constructor.
     */
    public IDMPMMLObjectFactory(IDMPMMLParser parser, String name) {
        super();
        // The name identifies this factory on the parser's factory stack. factoryName stays null
        // until setFactoryName is called.
        this.pmmlParser = parser;
        this.name = name;
    }

    /**
     * Returns the parser.
     */
    public IDMPMMLParser getPMMLParser() {
        return pmmlParser;
    }

    /**
     * Sets the parser for the current factory.
     */
    public void setPMMLParser( IDMPMMLParser parser ) {
        pmmlParser = parser;
    }

    /**
     * Returns the name.
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the name for the current factory.
     */
    public void setName( String name ) {
        this.name = name;
    }

    /**
     * Sets the name of the factory.
     */
    public void setFactoryName (String factoryName) {
        this.factoryName = factoryName;
    }

    /**
     * Returns the name of the factory.
     */
    public String getFactoryName () {
        return this.factoryName;
    }
    
    /**
     * A new element starting. Push a new factory named after
     * the element onto the parser's factory stack.
     */
    public void startElement(String uri, String localName, String name, Attributes atts) {
        // Each start tag pushes a fresh factory named after the qualified name, so the stack gets
        // one entry per open element. Attributes are not used here. A parser must be set, through
        // the two-argument constructor or setPMMLParser, before any element arrives.
        pmmlParser.pushCurrentFactory((new IDMPMMLObjectFactory(pmmlParser, name)));
    }

}
