package com.ibm.iminer.resultapi.pmmlsupport.cluster;

import com.ibm.iminer.resultapi.IDMMiningField;
import com.ibm.iminer.resultapi.IDMRtNoDataFoundException;
import com.ibm.iminer.resultapi.cluster.IDMClusteringMiningField;
import com.ibm.iminer.resultapi.cluster.IDMClusteringModel;
import com.ibm.iminer.resultapi.cluster.IDMCompareFunctionType;
import com.ibm.iminer.resultapi.cluster.IDMWeightingType;
import com.ibm.iminer.resultapi.pmmlsupport.IDMPMMLObjectFactory;
import com.ibm.iminer.resultapi.pmmlsupport.IDMPMMLParser;

import org.xml.sax.Attributes;

/**
 * Implements an IDMObjectFactory object for a clustering field in 
 * a PMML file.
 */
public class IDMClusteringMiningFieldFactory
		 extends IDMPMMLObjectFactory {
        
    // output
    private IDMClusteringMiningField clusteringMiningField;
    
    // intermediate
    private IDMComparisonsFactory comparisonsFactory = null;

    /**
     * Constructs an IDMClusteringMiningFieldFactory object using the specified
     * parser, name.
     * @param pmmlParserIn the parser object.
     * @param nameIn the name.
     */
    public IDMClusteringMiningFieldFactory(IDMPMMLParser pmmlParserIn,
                                                           String nameIn) {

        // Call superclass constructor
        super(pmmlParserIn, nameIn);
    }

    /**
     * Getter for an IDMClusteringMiningField object.
     */
    public IDMClusteringMiningField getClusteringMiningField() {
        return clusteringMiningField;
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

            // A new field object is created at each own start tag. endElement uses it, so this tag
            // must be seen before any Comparisons child ends.
            clusteringMiningField = new IDMClusteringMiningField();

            // Get attribute values for name, fieldWeight, 
			// similarityScale, weightingType,
            // x-quality, compareFunction

            // Assume attributes not defined in DTD
            int numAttributes = attributes.getLength();
            for (int i = 0; i < numAttributes; i++) {

                // Get qualified name
                String attrName = attributes.getQName(i);

                if (attrName.equals("field")) {
                    clusteringMiningField.setName(attributes.getValue(i));
                }
                else if (attrName.equals("fieldWeight")) {
                    // Numeric attributes are trimmed and parsed, and non-numeric text throws
                    // NumberFormatException. The same applies to similarityScale and x-quality.
                    clusteringMiningField.setFieldWeight(Double.parseDouble(
                      attributes.getValue(i).trim()));
                }
                else if (attrName.equals("similarityScale")) {
                    clusteringMiningField.setSimilarityScale(Double.parseDouble(
                      attributes.getValue(i).trim()));
                }
                else if (attrName.equals("x-weightingType")) {
                    String weightingTypeString = attributes.getValue(i);
					boolean found = false;
                    // Matching is by exact, case-sensitive comparison with each constant's
                    // toString(). An unknown value leaves the weighting type unset without an
                    // error.
                    for (int tmpInt = 0; tmpInt < IDMWeightingType.
                                WeightingTypes.length; tmpInt++) {
                        if (weightingTypeString.equals(IDMWeightingType.
                               WeightingTypes[tmpInt].toString())) {
							clusteringMiningField.setWeightingType
								(IDMWeightingType.WeightingTypes[tmpInt]);
							found = true;
                            break;
                        }
                    }
                }
                else if (attrName.equals("x-quality")) {
                    clusteringMiningField.setQuality(Double.parseDouble(
                      attributes.getValue(i).trim()));
                }
                else if (attrName.equals("compareFunction")) {
                    String compareFunctionTypeString = attributes.getValue(i);
					boolean found = false;
                    for (int tmpInt = 0; tmpInt < IDMCompareFunctionType.
                            CompareFunctionTypes.length; tmpInt++) {
                        // Compare functions use the same lookup. An unknown value leaves the
                        // function null, so the model default below can still fill it.
                        if (compareFunctionTypeString.equals(IDMCompareFunctionType.
                                        CompareFunctionTypes[tmpInt].toString())) {
                            clusteringMiningField.setCompareFunction(IDMCompareFunctionType.
                                                    CompareFunctionTypes[tmpInt]);
							found = true;
                            break;
                        }
                    }
                }
            }

            // Field name must be present
            if (clusteringMiningField.getName() == null) {
                // The field name is required. The exception is stored on the parser and then
                // thrown, so nothing below runs.
                Object objects[] = {"ClusteringField", "field"};
                IDMRtNoDataFoundException e = new IDMRtNoDataFoundException("required_attr_missing",
                                                    objects);
                pmmlParser.storeException(e);
                throw(e);
            }
            
            // Get the OCM Mining fields
            IDMMiningField miningFields[] = pmmlParser.getModel().getMiningFields();
            
            // Check to see if the mining fields are present
            if (miningFields == null) {
                // A model without mining fields fails the same way, naming MiningSchema as
                // missing.
                Object objects[] = {"MiningSchema"};
                IDMRtNoDataFoundException e = new IDMRtNoDataFoundException("required_tag_missing",
                                                    objects);
                pmmlParser.storeException(e);
                throw(e);
            }

            // Get field name from this MiningField
            String fieldName = clusteringMiningField.getName();

            // Find the corresponding mining field for this clustering 
            // mining field (match on name)
            for (int i = 0; i < miningFields.length; i++) {
            
                // If this is the same field then we have the
                // correct field
                if (fieldName.equals(miningFields[i].getName())) {
                    
                    // Copy the data over from the OCM mining field to this one
                    clusteringMiningField.copyMiningFieldData(miningFields[i]);

                    // Replace the OCM mining field with this one
                    miningFields[i] = clusteringMiningField;
                    // Only the first field with a matching name is replaced, in place in the array
                    // returned by getMiningFields. With no match, the clustering field stays
                    // unlinked and no error is raised.
                    break;

                }
            }
               
            // Compare function is in clustering model
            // as default (if it exists)
            // Override with value in mining field
            // that takes precedence (if it exists)
            if (((IDMClusteringModel)pmmlParser.getModel()).getComparisonMeasure() != null) {
                // Get compare function
                IDMCompareFunctionType compareFunctionType = 
                        ((IDMClusteringModel)pmmlParser.getModel()).getComparisonMeasure().getCompareFunction();
                // Order matters here. The attribute loop above must run first, because a
                // compareFunction set on the field wins and the ComparisonMeasure's function only
                // fills the gap.
                if (clusteringMiningField.getCompareFunction() == null &&
                    compareFunctionType != null) {
                    // Set this mining field's compare function type to
                    // the value in the comparison measure
                    clusteringMiningField.setCompareFunction(compareFunctionType);
                }
            }

        } else if (qName.equals("Comparisons")) {

            comparisonsFactory = new IDMComparisonsFactory(pmmlParser, qName);
            comparisonsFactory.startElement(namespaceURI, localName, qName,
                                             attributes);
            // The Comparisons factory receives its own start event before being pushed. A later
            // Comparisons element replaces it.
            pmmlParser.pushCurrentFactory(comparisonsFactory);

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

        //** Set additional child elements **//

        if (comparisonsFactory != null) {

            // Each part is copied only when present, so a Comparisons element without anti-weights
            // leaves the field's anti-weights untouched.
            if (comparisonsFactory.getComparisonsMatrix() != null) {
                clusteringMiningField.setComparisonsMatrix(comparisonsFactory.getComparisonsMatrix());
            }

            if (comparisonsFactory.getAntiWeights() != null) {
                clusteringMiningField.setAntiWeights(comparisonsFactory.getAntiWeights());
            }

        }
    }
}
