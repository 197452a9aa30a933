package com.ibm.iminer.resultapi.pmmlsupport;

import com.ibm.iminer.resultapi.IDMHeader;

import org.xml.sax.Attributes;

/**
 * represents a factory for PMML Header element
 */

public class IDMHeaderFactory extends IDMPMMLObjectFactory {
    /**
     * Created up front, so getHeader never returns null, even if no Header element was parsed.
     */
    private IDMHeader header = new IDMHeader();

    /**
     * creates a factory for Header element with the given name_
     * @param  parser  the parser that will handle this factory
     * @param  name_  name of the element
     */
    public IDMHeaderFactory(IDMPMMLParser parser, String name_) {
        super(parser, name_);
    }

    /**
     * returns information about evaluation - name, version, date, ...
     * @return header information
     */
    public IDMHeader getHeader() {
        return header;
    }

    public void startElement(String uri_, String localName_, String qName_, Attributes attrs_) {
        IDMPMMLParser parser = getPMMLParser();

        // The Header element's own attributes are read directly and it is not pushed again.
        // Attributes other than those tested are ignored.
        if (qName_.equals(this.getName())) {
            // read the Header attributes
            for (int j = 0, n = attrs_.getLength(); j < n; j++) {
                String attrLabel = attrs_.getQName(j);

                if (attrLabel.equals("copyright")) {
                    header.setCopyright(attrs_.getValue(j));
                } else if (attrLabel.equals("description")) {
                    header.setDescription(attrs_.getValue(j));
                }
            }

        } else if (qName_.equals("Application")) {
            // read the Application attributes, then skip the element
            for (int j = 0, n = attrs_.getLength(); j < n; j++) {
                for (int i = 0; i < attrs_.getLength(); i++) {
                    String attrLabel = attrs_.getQName(j);

                    if (attrLabel.equals("name")) {
                        header.setName(attrs_.getValue(j));
                    } else if (attrLabel.equals("version")) {
                        header.setVersion(attrs_.getValue(j));
                    }
                }
            }
            // After its attributes are read, Application goes onto a plain factory, so its content
            // is consumed without being stored.
            parser.pushCurrentFactory(new IDMPMMLObjectFactory(parser,
                                                               qName_));
        } else if (qName_.equals("Annotation")) {
            // Annotation, Timestamp and any other child are skipped the same way; none of their
            // text is kept.
            parser.pushCurrentFactory(new IDMPMMLObjectFactory(parser,
                                                               qName_));
        } else if (qName_.equals("Timestamp")) {
            parser.pushCurrentFactory(new IDMPMMLObjectFactory(parser,
                                                               qName_));
        } else {
            parser.pushCurrentFactory(new IDMPMMLObjectFactory(parser,
                                                               qName_));
        }
    }
}
