/*
 * Reads a tree node's Extension element. An embedded Partition is handed to a partition factory,
 * which is kept so that getPartition can return its result after parsing; all other content is
 * consumed without effect.
 */
package com.ibm.iminer.resultapi.pmmlsupport.classification;

import com.ibm.iminer.resultapi.IDMPartition;
import com.ibm.iminer.resultapi.pmmlsupport.IDMPMMLObjectFactory;
import com.ibm.iminer.resultapi.pmmlsupport.IDMPMMLParser;
import com.ibm.iminer.resultapi.pmmlsupport.IDMPartitionFactory;

import org.xml.sax.Attributes;

/**
 * A factory for an Extension element nested in a Node of a tree model. The extension may hold a
 * Partition with the statistics of the records in the node; everything else is read and
 * ignored.
 */
public class IDMNodeExtensionFactory extends IDMPMMLObjectFactory {

    // Null until a Partition element starts; a later Partition replaces it.
    private IDMPartitionFactory partitionFactory = null;

    /**
     * Constructs a new IDMNodeExtensionFactory.
     *
     * @param parser The parent PMML parser
     *
     * @param objectName The name of the PMML object being built
     */
    public IDMNodeExtensionFactory(IDMPMMLParser parser, String objectName) {
        super(parser, objectName);
    }

    /**
     * Returns the partition read from the extension.
     *
     * @return the partition, or null if the extension holds none
     */
    public IDMPartition getPartition() {
        // Before any Partition has started, or for an extension without one, the result is null.
        if (partitionFactory == null) {
            return null;
        }
        return partitionFactory.getPartition();
    }

    public void startElement(String namespaceURI, String localName, String qualifiedName, Attributes attributes) {

        IDMPMMLParser parser = getPMMLParser();

        // The Extension's own start tag carries nothing that is read here.
        if (qualifiedName.equals(getName())) {
        }
        else if (qualifiedName.equals("Partition")) {
            // The Partition factory receives its own start event directly and is then pushed, so
            // the rest of the Partition element is routed to it.
            partitionFactory = new IDMPartitionFactory(parser, qualifiedName);
            partitionFactory.startElement(namespaceURI, localName, qualifiedName, attributes);
            parser.pushCurrentFactory(partitionFactory);
        }
        else {
            // Any other child gets a plain factory, so its content is consumed without affecting
            // the partition.
            parser.pushCurrentFactory(new IDMPMMLObjectFactory(parser, qualifiedName));
        }
    }
}
