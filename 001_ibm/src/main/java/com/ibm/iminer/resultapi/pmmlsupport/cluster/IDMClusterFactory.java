/*
 * Builds an IDMCluster from a Cluster element of a clustering model during SAX parsing. On its own
 * start tag it reads the name, size and x-quality attributes and links the cluster to the parser's
 * model. For Extension, Array, Partition and Covariances children it creates a dedicated factory,
 * forwards the start event to it and pushes it on the parser's factory stack; other children get a
 * plain IDMPMMLObjectFactory. endElement then merges what those child factories collected:
 * extension values, the partition name and size (with warnings on conflicts), covariances and the
 * center vector.
 */
package com.ibm.iminer.resultapi.pmmlsupport.cluster;

import com.ibm.iminer.resultapi.IDMArray;
import com.ibm.iminer.resultapi.cluster.IDMCluster;
import com.ibm.iminer.resultapi.cluster.IDMClusteringModel;
import com.ibm.iminer.resultapi.pmmlsupport.IDMArrayFactory;
import com.ibm.iminer.resultapi.pmmlsupport.IDMPMMLObjectFactory;
import com.ibm.iminer.resultapi.pmmlsupport.IDMPMMLParser;
import com.ibm.iminer.resultapi.pmmlsupport.IDMPartitionFactory;
import com.ibm.iminer.util.IDMLocaleManager;
import com.ibm.iminer.util.IDMUtilities;

import org.xml.sax.Attributes;

/**
 * Implements an IDMObjectFactory object for a Cluster element for
 * clustering model in a PMML file.<BR>
 */
public class IDMClusterFactory
          extends IDMPMMLObjectFactory {
		 
    // output
    private IDMCluster cluster = new IDMCluster(); 
    /**
     * Set only from a Cluster nested in the Extension element, and given this cluster's name
     * attribute in endElement; it stays null when the Extension has no Cluster.
     */
    private IDMCluster clusterForVisualizer = null;  
	
    // intermediate
    private IDMArray array = null;
    /**
     * Each child factory field is assigned when its element starts; a null value tells endElement
     * that the child element never appeared.
     */
    private IDMClusterExtensionFactory clusterExtensionFactory = null;
    private IDMPartitionFactory partitionFactory;
    private IDMCovariancesFactory covariancesFactory;
    
    private double[] condorcetValues = null;
    
	private String clusterName = null;
	/**
	 * Starting value that endElement compares against to tell whether a size attribute was read;
	 * Partition sizes are tested against the same value.
	 */
	private int clusterSize = -2147483644;

    private static Class errorMessagesBundleClass;
    
    /**
     * Constructs an IDMClusterFactory object using the specified
     * parser and name.
     * @param pmmlParserIn the parser object.
     * @param nameIn the name.
     */
    public IDMClusterFactory(IDMPMMLParser pmmlParserIn, String
                                                          nameIn) {

        // Call superclass constructor
        super(pmmlParserIn, nameIn);
    }

    /**
     * Getter for Cluster model.
     */
    public IDMCluster getCluster() {
        return cluster;
    }
	
	/**
    * Getter for the cluster read from the Extension element.
    */
   public IDMCluster getClusterForVisualizer() {
       return clusterForVisualizer;
   }

    // ****** DEFAULT HANDLER METHODS *****

    /**
     * Receive notification of the start of an element.
     */
    public void startElement(String namespaceURI, String localName, String
                                 qName, Attributes attributes) {
        // Get parser
        IDMPMMLParser pmmlParser = getPMMLParser();

        // The element this factory was created for; attributes not listed below are ignored.
        if (qName.equals(this.getName())) {

            // Already in correct factory
			
			// Set ClusteringModel object in cluster
			
			// Set attributes
            // Assume attributes not defined in DTD
            int numAttributes = attributes.getLength();
            for (int i = 0; i < numAttributes; i++) {
                // Get name
                String attrName = attributes.getQName(i);
                if (attrName.equals("name")) {
					clusterName  = attributes.getValue(i);
                } else if (attrName.equals("size")) {
                    // Surrounding whitespace is trimmed before parsing, so " 12 " gives 12; a
                    // non-numeric value throws NumberFormatException out of the handler.
                    clusterSize = Integer.parseInt(
                               attributes.getValue(i).trim());
                } else if (attrName.equals("x-quality")) {
                    cluster.setCondorcetValue(Double.parseDouble(
                    attributes.getValue(i).trim()));
                }
            }
			 // The parser's model must be an IDMClusteringModel here, or the cast throws
			 // ClassCastException.
			 cluster.setClusteringModel
				  (((IDMClusteringModel)pmmlParser.getModel()));
			
		} else if (qName.equals("Extension")) {

			clusterExtensionFactory = 
						new IDMClusterExtensionFactory(pmmlParser, qName);
							
			// The parser already delivered this start tag to this factory, so it is forwarded by
			// hand before the push to let the child factory see its own opening element.
			clusterExtensionFactory.startElement(namespaceURI, localName,
								  qName, attributes);
			
			pmmlParser.pushCurrentFactory(clusterExtensionFactory);
				
            
        } else if (qName.equals("Array")) {

            IDMArrayFactory arrayFactory = new IDMArrayFactory(pmmlParser, qName);
            arrayFactory.startElement(namespaceURI, localName,
                                                    qName, attributes);

            array = new IDMArray();
            // The IDMArray created on the line above is replaced at once by the factory's array;
            // endElement treats a non-null array as proof that an Array child was seen.
            array = arrayFactory.getArray();

            pmmlParser.pushCurrentFactory(arrayFactory);


		}else if (qName.equals("Partition")) {

            partitionFactory = 
                  new IDMPartitionFactory(pmmlParser, qName);
            partitionFactory.startElement(namespaceURI, localName,
                                                 qName, attributes);

            pmmlParser.pushCurrentFactory(partitionFactory);


        } else if (qName.equals("Covariances")) {

            covariancesFactory = 
                  new IDMCovariancesFactory(pmmlParser, qName);
            covariancesFactory.startElement(namespaceURI, localName,
                                                 qName, attributes);

            pmmlParser.pushCurrentFactory(covariancesFactory);
			
		} else {
            // Push a new factory handler onto handler stack for the 
            // different element nested inside
            pmmlParser.pushCurrentFactory(new IDMPMMLObjectFactory(
                                              pmmlParser, qName));
        }
    }

    /**
     * Receive notification of the end of an element.
     */
    public void endElement(String namespaceURI, String localName, 
                                                   String qName) {

		// Get parser
        IDMPMMLParser pmmlParser = getPMMLParser();
		// Extension results are copied only when present, so absent values never overwrite what
		// the cluster already holds.
		if (clusterExtensionFactory != null) {
			
			if (clusterExtensionFactory.getCondorcetValues() != null) {
            	cluster.setCondorcetValues(clusterExtensionFactory.getCondorcetValues());
        	}
			
			if (clusterExtensionFactory.getBestRecords() != null) {
            	cluster.setBestRecords(clusterExtensionFactory.getBestRecords());
        	}
			//OCM object from cluster extension tag.
			if (clusterExtensionFactory.getCluster() != null) {
				// The name attribute of this Cluster element overrides any name on the cluster
				// read from the Extension.
				clusterForVisualizer =  clusterExtensionFactory.getCluster();
				if(clusterName != null)
				 clusterForVisualizer.setName(clusterName); 	
			}
		}
		// Set cluster name
		if (partitionFactory != null) {
            // When the Cluster element has its own name, the Partition name is only compared with
            // it; a mismatch adds a warning instead of failing the parse.
            if (clusterName != null) {
				// Check for conflict
				if (!clusterName.equals
						(partitionFactory.getPartition().getName())) {
					 pmmlParser.addWarnings(IDMUtilities.format(
								 IDMLocaleManager
								 .getResourceBundle(getErrorMessagesBundleClass())
								 .getString("one_attr_value_invalid_html"),
									new Object[] {"Cluster","name",
										clusterName,
										"Partition", "name",
										(partitionFactory.getPartition().
															 getName())}));
				}
			} else {
                // Use Partition name
				cluster.setName(partitionFactory.getPartition().getName());
			}
			
			// Check errors in size
			int size = -2147483644;
			if (clusterSize != -2147483644) {				
				// A warning is raised if the size differs from the Extension cluster's size, or
				// from the Partition size when that size was set; for example, size 10 with a
				// Partition size of 12 warns, while 10 with an unset Partition size passes.
				if (!((clusterForVisualizer != null
					&& clusterSize != clusterForVisualizer.getSize())
						|| (partitionFactory.getPartition().getSize() 
						!= -2147483644 ?
						 clusterSize != partitionFactory.
						 getPartition().getSize() : false))) {
				// sizes agree or cannot be compared
				}else {				
				String msg = IDMLocaleManager
							 .getResourceBundle(getErrorMessagesBundleClass())
							 .getString("one_attr_value_invalid_html");
				
				// A mismatch with the Extension cluster is reported first; otherwise the differing
				// size must be the Partition's.
				if (clusterForVisualizer != null && 
					clusterSize != clusterForVisualizer.getSize())
						size = clusterForVisualizer.getSize();
				else 
						size = partitionFactory.getPartition().getSize();
				
				 pmmlParser.addWarnings(IDMUtilities.format(msg,
				 new Object[] {"Cluster","size", new Integer(clusterSize) ,
									"Partition", "size", new Integer(size) }));
				}
					
			} 
    		
			// The size attribute is copied only when the Partition carries no size of its own, so
			// a set Partition size is not overridden.
			cluster.setPartition(partitionFactory.getPartition());
			
			//place size
			if (clusterSize != -2147483644  && 
			(partitionFactory.getPartition().getSize() == 
									-2147483644))
			  	cluster.setSize(clusterSize);
			
		} else {
			// Without a Partition, the attribute values are copied directly, including the
			// starting size value when no size attribute was read.
			cluster.setName(clusterName);
			cluster.setSize(clusterSize);
		}
		
		//place covariances object
		if (covariancesFactory != null) {
			cluster.setCovariances(
				covariancesFactory.getCovariancesMatrix());
		}
        // Covariances are applied before this return, so a cluster without an Array child still
        // gets them; only the center vector is left unset.
        if (array == null) {
            return;
        }
        
		// Specifically convert to real
        if (array.getType().equals("int"))
            array.convertIntToReal();
		
		// After the int conversion above, the center vector is always taken as real values.
		cluster.setCenterVector(array.getRealArray());

    }

    /**
     * Loads the error message resource bundle class once and caches it.
     */
    private static Class getErrorMessagesBundleClass() {
        // The bundle class is looked up once and then served from the static field.
        if (errorMessagesBundleClass == null) {
            try {
                errorMessagesBundleClass = Class.forName("IDMErrorMessagesResourceBundle");
            } catch (ClassNotFoundException e) {
                // The checked ClassNotFoundException is rethrown as an Error, so callers that
                // build warning messages need not declare it.
                throw new NoClassDefFoundError(e.getMessage());
            }
        }
        return errorMessagesBundleClass;
    }
}
