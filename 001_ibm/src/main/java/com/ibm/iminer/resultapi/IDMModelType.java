package com.ibm.iminer.resultapi;

/**
 * This class represents the supported model types. It is important to dintinguish
 * between 'model types' and 'function names' because they are not conceptually the same.
 * A model type describes the actual 'type' or 'class' of the model, eg, tree, clustering.
 * The function name is a string descriptor of the model, indicating its usage, eg,
 * classification, regression, clustering.
 */
public final class IDMModelType implements java.io.Serializable {
    /**
     * Instances exist only as the constants below. Equals compares the number alone, so two types
     * with the same number are equal whatever their names.
     */
    private String name;
    private int number;

    // add any new model type as a new int
    public final static int CLUSTERING = 0;
    public final static int ASSOCIATION = 1;
    public final static int TREE = 2;
    public final static int NEURAL_NETWORK = 3;
    public final static int RBF = 4;
    public final static int REGRESSION = 5;
    public final static int GENERAL_REGRESSION = 6;
    public final static int NEURAL_PREDICTION = 7;
    public final static int NEURAL_CLASSIFICATION = 8;
    /**
     * This is the highest number. A new type takes the next number and is appended to modelTypes
     * at that index, so that modelTypes[t].getType() stays equal to t.
     */
    public final static int QUALITY_ONLY = 9;

    //one instance for each type
    //the name matches the element used in the PMML spec.
    //(outside of the element's attributes)
    public final static IDMModelType CLUSTERING_TYPE
            = new IDMModelType("ClusteringModel", CLUSTERING);
    public final static IDMModelType ASSOCIATION_TYPE
            = new IDMModelType("AssociationModel", ASSOCIATION);
    public final static IDMModelType TREE_TYPE
            = new IDMModelType("TreeModel", TREE);
    public final static IDMModelType NEURAL_NETWORK_TYPE
            = new IDMModelType("NeuralNetwork", NEURAL_NETWORK);
    public final static IDMModelType RBF_TYPE
            = new IDMModelType("RBFModel", RBF);
    public final static IDMModelType REGRESSION_TYPE
            = new IDMModelType("RegressionModel", REGRESSION);
    public final static IDMModelType GENERAL_REGRESSION_TYPE
            = new IDMModelType("GeneralRegressionModel", GENERAL_REGRESSION);

    /**
     * This type and the next are named "regression" and "classification". Their toString therefore
     * gives a function-style name, not a model element name.
     */
    public final static IDMModelType NEURAL_PREDICTION_TYPE
            = new IDMModelType("regression", NEURAL_PREDICTION);

    public final static IDMModelType NEURAL_CLASSIFICATION_TYPE
            = new IDMModelType("classification", NEURAL_CLASSIFICATION);

    //holds quality data only, not a complete model
    public final static IDMModelType QUALITY_ONLY_TYPE
            = new IDMModelType("X-QualityDataOnly", QUALITY_ONLY);

    //enumeration of all types supported
    public final static IDMModelType[] modelTypes = {
            CLUSTERING_TYPE,
            ASSOCIATION_TYPE,
            TREE_TYPE,
            NEURAL_NETWORK_TYPE,
            RBF_TYPE,
            REGRESSION_TYPE,
            GENERAL_REGRESSION_TYPE,
            NEURAL_PREDICTION_TYPE,
            NEURAL_CLASSIFICATION_TYPE,
            QUALITY_ONLY_TYPE
    };

    //do not call from outside the class
    private IDMModelType(String tname, int t) {
        name = tname;
        number = t;
    }

    //use this method to extract the int type
    // better to switch on original int type since it's faster
    public int getType() {
        // Returns one of the int constants above, for use in a switch.
        return number;
    }

    public boolean equals(Object other) {
        if (!(other instanceof IDMModelType))
            return false;

        return number == ((IDMModelType) other).number;
    }

    public int hashCode() {
        return number;
    }

        /**
         * Returns the name given at construction, e.g. "TreeModel" for TREE_TYPE.
         */
        public String toString() {
            return name;
        }

}
