package com.ibm.iminer.resultapi.pmmlsupport;

import com.ibm.iminer.resultapi.IDMGenericModel;
import com.ibm.iminer.resultapi.IDMModel;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * represents a factory for PMML Generic model element
 */

public class IDMGenericModelFactory
    extends IDMPMMLObjectFactory
    implements IDMModelFactory {
    /**
     * Created in the constructor, so getModel never returns null, even before parsing.
     */
    private IDMGenericModel genericModel;

    private IDMMiningSchemaFactory miningSchemaFactory = null;

    /**
     * creates a factory for GenericModel element without parser and name
     */
    public IDMGenericModelFactory() {
        // Parser and name are null here. setPMMLParser has to be called before parsing, because
        // startElement pushes factories onto the parser.
        this(null, null);
    }

    /**
     * creates a factory for GenericModel element with the given name_
     * @param  parser  the parser that will handle this factory
     * @param  name_  name of the element
     */
    public IDMGenericModelFactory(IDMPMMLParser parser, String name_) {
        super(parser, name_);
        genericModel = new IDMGenericModel();
    }

    /**
     * sets the parser that will handle this factory
     * @param parser the parser that will handle this factory
     */
    public void setPMMLParser(IDMPMMLParser parser) {
        super.setPMMLParser(parser);
    }

    /**
     * returns models information
     * @return model object
     */
    public IDMModel getModel() {
        return genericModel;
    }

    /**
     * Creates factory for the given extension element
     * @param  parser  the PMML parser handling the new factory
     * @param  name_  name of the element
     */
    public IDMPMMLObjectFactory createExtensionFactory(IDMPMMLParser parser,
                                                       String name_) {
        // Extension elements get a plain factory, so their content is read but not kept in the
        // model.
        return new IDMPMMLObjectFactory(parser, name_);
    }

    public void startElement(String uri_, String localName_, String qName_,
                                Attributes attrs_) {
        IDMPMMLParser parser = getPMMLParser();

        // Mining fields are taken from the schema factory right after its opening tag, before its
        // child elements have been parsed.
        if (qName_.equals("MiningSchema")) {
            miningSchemaFactory = new IDMMiningSchemaFactory(parser, qName_);
            miningSchemaFactory.startElement(uri_, localName_, qName_, attrs_);
            genericModel.setMiningFields(miningSchemaFactory.getMiningFields());
            parser.pushCurrentFactory(miningSchemaFactory);
        } else {
            parser.pushCurrentFactory(new IDMPMMLObjectFactory(parser,
                                                               qName_));
        }

    }

    /**
     * Nothing is assembled on close; the model is filled as elements open.
     */
    public void endElement(String uri, String localName, String qName) throws SAXException {
    }

}
