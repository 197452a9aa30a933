package com.ibm.iminer.resultapi.pmmlsupport.cluster;

import com.ibm.iminer.resultapi.cluster.IDMCluster;
import com.ibm.iminer.resultapi.pmmlsupport.IDMPMMLObjectFactory;
import com.ibm.iminer.resultapi.pmmlsupport.IDMPMMLParser;

import org.xml.sax.Attributes;

/**
 * Implements an IDMObjectFactory object for a Extension
 * element nested inside a Cluster tag.<BR>
 * returns FieldQuality for clustering model.<BR>
 */
public class IDMClusterExtensionFactory
               extends IDMPMMLObjectFactory {

    // output
    private double[] condorcetValues;
    private String bestRecords;
    
    // Intermediate 
    private IDMCluster cluster = null;
       
    private IDMFieldQualityFactory fieldQualityFactory = null;
    private IDMBestRecordsFactory bestRecordsFactory = null;

    /**
     * Constructs an IDMClusterExtensionFactory object
     * using the specified parser and name.
     * @param pmmlParserIn the parser object.
     * @param nameIn the name.
     */
    public IDMClusterExtensionFactory(IDMPMMLParser pmmlParserIn, String
                                                                 nameIn) {

        // Call superclass constructor
        super(pmmlParserIn, nameIn);
    }

    /**
     * Getter for Extension values.
     * @return the array of double values.
     * If no values exist, returns null.
     */
    public double[] getCondorcetValues() {
        return condorcetValues;
    }

    public IDMCluster getCluster() {
        return cluster;
    }

    /**
     * Getter for BestRecords element String.
     * @return BestRecords string.
     * If no BestRecords character exists, returns null.
     */
    public String getBestRecords() {
        return bestRecords;
    }
    
    // ***** DEFAULTHANDLER METHODS *****

    /**
     * Receives an event when the start of an element is encountered.
     */
    public void startElement(
      String namespaceURI, String localName,
      String qName, Attributes attributes) {

        // Get parser
        IDMPMMLParser pmmlParser = getPMMLParser();

        // Check for correct tag
        if (qName.equals(this.getName())) {

            // Already in correct factory

        } else if (qName.equals("X-FieldQuality")) {

            fieldQualityFactory = new IDMFieldQualityFactory(pmmlParser, qName);
            // Each nested factory gets its own start event here, because it is pushed only after
            // that event has arrived.
            fieldQualityFactory.startElement(namespaceURI, localName, qName,
                                             attributes);
            pmmlParser.pushCurrentFactory(fieldQualityFactory);

         }else if (qName.equals("X-DataSample")) {

            // A later X-DataSample replaces the earlier factory, so only the last one is read in
            // endElement.
            bestRecordsFactory = new IDMBestRecordsFactory(pmmlParser, qName);
            bestRecordsFactory.startElement(namespaceURI, localName, qName,
                                             attributes);
            pmmlParser.pushCurrentFactory(bestRecordsFactory);
        }else if (qName.equals("Cluster")) {

            IDMClusterFactory clusterFactory = 
                         new IDMClusterFactory(pmmlParser, qName);

            clusterFactory.startElement(namespaceURI, localName, qName,
                                             attributes);
            // The cluster reference is taken before the Cluster's children are parsed. This works
            // because IDMClusterFactory only mutates the IDMCluster it was built with and never
            // replaces it, so later settings show through this reference.
            cluster = clusterFactory.getCluster();

            pmmlParser.pushCurrentFactory(clusterFactory);

        } else {
            // Push a new factory handler onto handler stack for the 
            // different element nested inside
            getPMMLParser().pushCurrentFactory(new
                               IDMPMMLObjectFactory(getPMMLParser(), qName));
        }
    }    

    /**
     * Receives an event when the end of an element is encountered.
     * Note: Elements that have children that need to be called 
     * after all of the children are processed can be handled in this method.
     */
    public void endElement(
      String namespaceURI, String localName,
      String qName) { 

        if (fieldQualityFactory != null) {
            // Values are copied at every end event routed here. A FieldQuality factory without
            // values leaves condorcetValues null.
            condorcetValues = fieldQualityFactory.getCondorcetValues();
        }
        if (bestRecordsFactory != null) {
            // This requires the X-DataSample element to have had text. IDMBestRecordsFactory
            // rejects an empty one in its endElement.
            bestRecords = bestRecordsFactory.getBestRecords();
        }
    }
}
