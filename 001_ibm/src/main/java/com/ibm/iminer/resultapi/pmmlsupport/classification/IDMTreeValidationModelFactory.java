package com.ibm.iminer.resultapi.pmmlsupport.classification;

import com.ibm.iminer.resultapi.IDMQualityData;
import com.ibm.iminer.resultapi.classification.IDMConfusionMatrix;
import com.ibm.iminer.resultapi.pmmlsupport.IDMPMMLObjectFactory;
import com.ibm.iminer.resultapi.pmmlsupport.IDMPMMLParser;

import org.xml.sax.Attributes;

/**
 * Implements an IDMObjectFactory object for a TreeModel element
 * nested inside an Extension element inside a MiningModel element
 * in a PMML file.<BR>
 * This class assumes that only a validation ConfusionMatrix and 
 * QualityData can exist within this TreeModel.<BR>
 */
public class IDMTreeValidationModelFactory extends IDMPMMLObjectFactory {

    // output
    private IDMConfusionMatrix validationConfusionMatrix = null;
    /**
     * Only non-null results from an Extension overwrite these fields. When there are several
     * Extension elements, the last one that supplies an item wins. A later Extension that lacks an
     * item keeps the earlier value.
     */
    private IDMQualityData validationQualityData = null;
    
    // intermediate
    private IDMTreeModelExtensionFactory treeModelExtensionFactory;

    /**
     * Constructs an IDMTreeValidationModelFactory object using the specified
     * parser and name.
     * @param pmmlParserIn the parser object.
     * @param nameIn the name.
     */
    public IDMTreeValidationModelFactory(IDMPMMLParser pmmlParserIn, String
                                                                      nameIn) {

        // Call superclass constructor
        super(pmmlParserIn, nameIn);
    }

    /**
     * Getter for validation ConfusionMatrix.
     * Note: returns null if there is no ConfusionMatrix.
     */
    public IDMConfusionMatrix getValidationConfusionMatrix() {
        return validationConfusionMatrix;
    }

    /**
     * Getter for validation QualityData.
     * Note: returns null if there is no QualityData.
     */
    public IDMQualityData getValidationQualityData() {
        return validationQualityData;
    }

    // ***** DEFAULTHANDLER METHODS *****
    
    /**
      * Receive notification of the start of an element.
      */
    public void startElement(String namespaceURI, String localName, String
                                 qName, Attributes attributes) {

        // Get parser
        IDMPMMLParser pmmlParser = getPMMLParser();

        if (qName.equals(this.getName())) {

            // Do nothing: we are already in the correct factory 
            // for this element

        } else if (qName.equals("TreeModel")) {

            // Note: the TreeModel we are looking for is actually 
            // nested within an Extension tag
            // So, simply push ourselves back onto the stack after
            // an Extension tag
            pmmlParser.pushCurrentFactory(this);

        } else if (qName.equals("Extension")) {

            // See if previous TreeModelExtensionFactory exists
            if (treeModelExtensionFactory != null) {
                // Set extension elements
                setExtensionElements();
            }

            // This is the tree model extension that we are looking for
            treeModelExtensionFactory = 
                              new IDMTreeModelExtensionFactory(pmmlParser,
                                                                qName);
            // The new factory is given the Extension start event directly. It is pushed only after
            // that event, so it would otherwise never see its own opening tag. Any earlier
            // extension factory has already been harvested just above, before this reference is
            // replaced.
            treeModelExtensionFactory.startElement(namespaceURI, localName,
                                                        qName, attributes);
            pmmlParser.pushCurrentFactory(treeModelExtensionFactory);

        } else {
            // Unrecognised children get a generic factory, so their nested events do not reach
            // this one.
            pmmlParser.pushCurrentFactory(new IDMPMMLObjectFactory(
                              pmmlParser, qName));
        }
    }

    /**
      * Receive notification of the end of an element.
      * Note: Elements that have children that need to be called 
      * after all of the children are processed are handled in this method.
      */
    public void endElement(String namespaceURI, String localName,
                                                  String qName) {

        // This can run for each end event routed here. Repeating it only re-copies the latest
        // extension's non-null values. The getters return null only if no Extension supplied that
        // item.
        if (treeModelExtensionFactory != null) {
            // Set extension elements
            setExtensionElements();
        }

    }

    // ***** MISCELLANEOUS METHODS *****
    
    private void setExtensionElements() {

        // Set the contained objects from this extension element
        if (treeModelExtensionFactory.getConfusionMatrix() != null) {
            // A null matrix from the current extension keeps the value taken from an earlier
            // extension.
            validationConfusionMatrix = treeModelExtensionFactory.
                                                   getConfusionMatrix();
        }

        if (treeModelExtensionFactory.getQualityData() != null) {
            // Quality data follows the same rule as the confusion matrix: only a non-null value
            // replaces the stored one.
            validationQualityData = treeModelExtensionFactory.
                                               getQualityData();
        }
    }

}
