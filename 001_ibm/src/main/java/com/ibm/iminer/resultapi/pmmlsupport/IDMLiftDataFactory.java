/*
 * Builds an IDMLiftData from a PMML X-LiftData element and its X-LiftGraph children. The start tag
 * fills the target value, display value and ranking quality. Each X-LiftGraph child is read by its
 * own IDMLiftPointsFactory, and the earlier graphs are saved as LiftGraph snapshots. When the
 * element's closing tag arrives, every graph is given a leading zero point if it lacks one. Each
 * graph is then stored as the model, optimum or random curve according to its usage. An element
 * with no X-LiftGraph child is rejected.
 */
package com.ibm.iminer.resultapi.pmmlsupport;

import com.ibm.iminer.resultapi.IDMLiftData;
import com.ibm.iminer.resultapi.IDMResultAPILocator;
import com.ibm.iminer.resultapi.IDMRtNoDataFoundException;
import com.ibm.iminer.util.IDMLocaleManager;
import com.ibm.iminer.util.IDMUtilities;

import java.util.ResourceBundle;
import java.util.Vector;

import org.xml.sax.Attributes;

/**
 * represents a factory for X-LiftData element
 */

public class IDMLiftDataFactory extends IDMPMMLObjectFactory {

    private IDMLiftData liftData;

    private String targetFieldValue;

    private String targetFieldDisplayValue;

    private String dataName;

    /**
     * Stays NaN when the start tag has no x-rankingQuality attribute.
     */
    private double rankingQuality = Double.NaN;

    private IDMLiftPointsFactory liftGraphFactory;

    /**
     * Holds a LiftGraph for every X-LiftGraph child that has been fully read; the last graph is
     * added only in endElement.
     */
    private Vector liftGraphVector = new Vector();

    private IDMResultAPILocator attributesLocator = null;

    /**
     * creates a factory for X-LiftData element
     * @param  parser  the parser that will handle this factory
     * @param  name_  name of the element
     */
    public IDMLiftDataFactory(IDMPMMLParser parser, String name_) {
        super(parser, name_);
    }

    /**
     * returns lift data
     * @return lift data
     */
    public IDMLiftData getLiftData() {
        return liftData;
    }

    public void startElement(String uri_, String localName_, String qName_, Attributes attrs_) {

        int numOfAttrs = 0;
        IDMPMMLParser parser = getPMMLParser();

        // The own start tag also creates liftData, so getLiftData returns null before that tag is
        // seen.
        if (qName_.equals(this.getName())) {
            numOfAttrs = attrs_.getLength();
            for (int j = 0; j < numOfAttrs; j++) {
                String attrName = attrs_.getQName(j);

                if (attrName.equals("x-targetFieldValue")) {
                    targetFieldValue = attrs_.getValue(j);
                } else if (attrName.equals("x-targetFieldDisplayValue")) {
                    targetFieldDisplayValue = attrs_.getValue(j);
                } else if (attrName.equals("x-rankingQuality")) {
                    rankingQuality = Double.parseDouble(attrs_.getValue(j).trim());
                }
            }

            liftData = new IDMLiftData();
            liftData.setTargetFieldValue(targetFieldValue);
            liftData.setTargetFieldDisplayValue(targetFieldDisplayValue);
            liftData.setRankingQuality(rankingQuality);

        } else if (qName_.equals("X-LiftGraph")) {
            // Only one points factory is kept at a time, so the previous graph is saved before it
            // is replaced. With three graphs, the first two are saved here as the second and third
            // start, and the third is saved in endElement.
            if (liftGraphFactory != null) {
                liftGraphVector.add(new LiftGraph(liftGraphFactory));
            }
            liftGraphFactory = new IDMLiftPointsFactory(parser, qName_);
            liftGraphFactory.startElement(uri_, localName_, qName_, attrs_);
            parser.pushCurrentFactory(liftGraphFactory);
        } else {
            getPMMLParser().pushCurrentFactory(new IDMPMMLObjectFactory(parser, qName_));
        }
    }

    public void endElement(String uri_, String localName_, String qName_) {

        if (qName_.equals(this.getName())) {

            IDMPMMLParser parser = getPMMLParser();

            // At least one X-LiftGraph child is required; without one the error is recorded on the
            // parser and then thrown.
            if (liftGraphFactory == null) {
                ResourceBundle errorMsgBundle =
                    IDMLocaleManager.getResourceBundle((IDMLiftDataFactory.errorMessagesBundleClass ==
                                                        null) ? (IDMLiftDataFactory.errorMessagesBundleClass =
                                                                 classForName("IDMErrorMessagesResourceBundle")) :
                                                       IDMLiftDataFactory.errorMessagesBundleClass);
                Object[] insertArgs = new Object[] { "X-LiftData", "X-LiftGraph" };

                int lineNum = -1;
                int column = -1;

                if (parser.getLocator() != null) {
                    lineNum = parser.getLocator().getLineNumber();
                    column = parser.getLocator().getColumnNumber();
                }

                String errorMsg =
                    IDMUtilities.format(errorMsgBundle.getString("required_tag_in_tag_missing"),
                                        insertArgs);
                String errorMsgHTML =
                    IDMUtilities.format(errorMsgBundle.getString("required_tag_in_tag_missing_html"),
                                        insertArgs);
                IDMRtNoDataFoundException exc =
                    new IDMRtNoDataFoundException(lineNum, column,
                                                  errorMsg, errorMsgHTML);
                parser.storeException(exc);
                throw exc;
            }

            liftGraphVector.add(new LiftGraph(liftGraphFactory));

            for (int i = 0; i < liftGraphVector.size(); i++) {
                LiftGraph liftGraph = (LiftGraph)liftGraphVector.get(i);

                int[] xvals = liftGraph.getXValues();

                // añadir elemento en posición 0 si no existe
                double[] yvals = liftGraph.getYValues();
                double[] bvals = liftGraph.getBoundaryValues();

                // A graph whose first x value is not 0 gets a starting point with x 0, y 0 and
                // boundary 100. For example, x {10,20}, y {1.5,1.2} and boundary {80,60} become x
                // {0,10,20}, y {0,1.5,1.2} and boundary {100,80,60}. A graph that already starts
                // at 0 is left as is.
                if (xvals.length > 0 && xvals[0] != 0) {
                    // añadir
                    int[] nxvals = new int[xvals.length + 1];
                    double[] nyvals = new double[xvals.length + 1];
                    double[] nbvals = new double[xvals.length + 1];

                    nxvals[0] = 0;
                    nyvals[0] = 0;
                    nbvals[0] = 100;

                    // The y and boundary arrays are indexed by the x positions, so each must be at
                    // least as long as the x array.
                    for (int j = 1; j < nxvals.length; j++) {
                        nxvals[j] = xvals[j - 1];
                        nyvals[j] = yvals[j - 1];
                        nbvals[j] = bvals[j - 1];
                    }

                    xvals = nxvals;
                    yvals = nyvals;
                    bvals = nbvals;

                }

                // Graphs with an empty array are skipped, as are usages other than model, optimum
                // or random. A later graph with the same usage overwrites an earlier one.
                if (xvals.length > 0 && yvals.length > 0 && bvals.length > 0) {
                    if (liftGraph.getGraphUsage().equals("model")) {
                        liftData.setXLiftValues(xvals);

                        liftData.setYLiftValues(yvals);
                        liftData.setBoundaryValues(bvals);
                    } else if (liftGraph.getGraphUsage().equals("optimum")) {
                        liftData.setXOptimumLiftValues(xvals);
                        liftData.setYOptimumLiftValues(yvals);
                        liftData.setOptimumBoundaryValues(bvals);
                    } else if (liftGraph.getGraphUsage().equals("random")) {
                        liftData.setXRandomLiftValues(xvals);
                        liftData.setYRandomLiftValues(yvals);
                        liftData.setRandomBoundaryValues(bvals);
                    }
                }
            }

        }
    }

    static Class classForName(String name_) {
        try {
            return Class.forName(name_);
        } catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }

    static Class errorMessagesBundleClass;

    /**
     * Copies the usage and coordinate arrays out of a points factory, so the graph stays available
     * after liftGraphFactory moves on to the next X-LiftGraph.
     */
    public class LiftGraph {
        private String graphUsage;
        private int[] xValues;
        private double[] yValues;
        private double[] boundaryValues;

        public LiftGraph(IDMLiftPointsFactory lg) {
            graphUsage = lg.getUsage();
            xValues = lg.getXCoordinates();
            yValues = lg.getYCoordinates();
            boundaryValues = lg.getBoundaryValues();
        }

        public double[] getBoundaryValues() {
            return this.boundaryValues;
        }

        public String getGraphUsage() {
            return this.graphUsage;
        }

        public int[] getXValues() {
            return this.xValues;
        }

        public double[] getYValues() {
            return yValues;
        }
    }
}
