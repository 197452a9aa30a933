package com.ibm.iminer.resultapi.pmmlsupport.cluster;

import com.ibm.iminer.resultapi.IDMMatrix;
import com.ibm.iminer.resultapi.pmmlsupport.IDMMatrixFactory;
import com.ibm.iminer.resultapi.pmmlsupport.IDMPMMLObjectFactory;
import com.ibm.iminer.resultapi.pmmlsupport.IDMPMMLParser;

import org.xml.sax.Attributes;

/**
 * Implements an IDMObjectFactory object for an Extension element 
 * nested inside a ClusteringModel element within a PMML file. <BR>
 *
 * This class assumes that only a similarity matrix element can be nested in
 * the Extension element.
 */
public class IDMClusteringModelExtensionFactory
               extends IDMPMMLObjectFactory {

    // output
    private IDMMatrix similarityMatrix;

    // intermediate
    private IDMMatrixFactory matrixFactory;

    /**
     * Constructs an IDMClusteringModelExtensionFactory object using
     * the specified parser and name.
     * @param pmmlParserIn the parser object.
     * @param nameIn the name.
     */
    public IDMClusteringModelExtensionFactory(IDMPMMLParser pmmlParserIn,
                                                          String nameIn) {

        // Call superclass constructor
        super(pmmlParserIn, nameIn);
    }

    /**
     * Getter for similarity matrix of this factory. 
     * @return the matrix object.
     * If no matrix object exists, returns NULL.
     */
    public IDMMatrix getSimilarityMatrix() {
        return similarityMatrix;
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
            
        // The Extension's own start tag carries nothing to read.
        if (qName.equals(this.getName())) {
            // Do nothing
        } else if (qName.equals("Matrix")) {
            
            // This is the matrix we are looking for

            matrixFactory = new IDMMatrixFactory(pmmlParser, qName);
            // The matrix factory gets its start event directly, because it is pushed only
            // afterwards. A later Matrix replaces this factory, so only the last one is read.
            matrixFactory.startElement(namespaceURI, localName, qName,
                                             attributes);
            pmmlParser.pushCurrentFactory(matrixFactory);
                
        } else {
            // Push a new factory handler onto handler stack for the 
            // different element nested inside
            getPMMLParser().pushCurrentFactory(new IDMPMMLObjectFactory(getPMMLParser(),
                                               qName));
        }
    }    

    /**
     * Receives an event when the end of an element is encountered.
     * Note: Elements that have children that need to be called 
     * after all of the children are processed are handled in this method.
     */
    public void endElement(
      String namespaceURI, String localName,
      String qName) { 

        // This acts only on the Extension's own end tag, after any nested Matrix element has
        // ended. End events for other names are ignored.
        if (qName.equals(this.getName())) {

            // Get the matrix
            if (matrixFactory != null) {
                // A null matrix leaves the field unchanged, so the getter returns null when no
                // Matrix supplied one.
                if (matrixFactory.getMatrix() != null) {
                    // Get the matrix
                    similarityMatrix = matrixFactory.getMatrix();
                }
            }

        }

    }
}
