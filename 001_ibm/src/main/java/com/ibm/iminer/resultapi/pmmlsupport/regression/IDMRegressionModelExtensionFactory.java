package com.ibm.iminer.resultapi.pmmlsupport.regression;

import com.ibm.iminer.resultapi.IDMFieldFieldCorrelation;
import com.ibm.iminer.resultapi.IDMLiftData;
import com.ibm.iminer.resultapi.IDMQualityData;
import com.ibm.iminer.resultapi.pmmlsupport.IDMFieldIntroFactory;
import com.ibm.iminer.resultapi.pmmlsupport.IDMPMMLObjectFactory;
import com.ibm.iminer.resultapi.pmmlsupport.IDMPMMLParser;
import com.ibm.iminer.resultapi.pmmlsupport.IDMQualityDataFactory;

import org.xml.sax.Attributes;

/**
 * A factory for the &lt;Extension&gt; tag in a PMML file within a
 * regression model.
 */
public class IDMRegressionModelExtensionFactory extends IDMPMMLObjectFactory {

        /**
         * Empty pointer in case a &lt;X-Quality&gt; tag isn't used.
         */
        private IDMQualityDataFactory qualityDataFactory = null;
        
        /**
         * Empty pointer in case a &lt;X-Correlations&gt; tag isn't used.
         */
        private IDMFieldIntroFactory fieldIntroFactory = null;
        
        /**
         * Empty pointer in case a &lt;X-Quality&gt; tag isn't used.
         */
        private IDMQualityData qualityData = null;
        
        /**
         * Empty pointer in case a &lt;X-Correlations&gt; tag isn't used.
         */
        private IDMFieldFieldCorrelation[] fieldCorrelations = null;

        /**
         * Constructor.
         * 
         * @param parser
         *            The PMML parser with which this factory works.. Must not be
         *            null.
         * @param tagName
         *            The name of the tag that this factory builds from.
         */
        public IDMRegressionModelExtensionFactory(IDMPMMLParser parser, String tagName) {
                super(parser, tagName);
        }
        
         /**
         * Return the reference to the class created by this factory to hold the
         * data that was parsed by this factory from a PMML stream.
         * 
         * @return IDMQualityData object with quality data
         */
        public IDMQualityData getQualityData() {
                return this.qualityData;
        }
        
        /**
         * Return the reference to the class created by this factory to hold the
         * data that was parsed by this factory from a PMML stream.
         * 
         * @return IDMFieldFieldCorrelation[] object with field-field correlations.
         */
        public IDMFieldFieldCorrelation[] getFieldCorrelations() {
                return this.fieldCorrelations;
        }


        /**
         * This factory's own tag is ignored. X-Quality and X-Correlations each get a dedicated
         * factory, started with this event and then pushed to receive the nested events. Each
         * factory is kept in a field so endElement can collect its results. Any other child is
         * consumed by a generic factory.
         */
        public void startElement(String namespaceURI, String sName, String qName,
                        Attributes attributes) {

                IDMPMMLParser parser = this.getPMMLParser();

                if (!qName.equals(this.getName())) {
                        if (qName.equals("X-Quality")) {
                                this.qualityDataFactory = new IDMQualityDataFactory(parser,
                                                qName);
                                qualityDataFactory.startElement(namespaceURI, sName, qName,
                                                attributes);
                                parser.pushCurrentFactory(qualityDataFactory);
                        } else if (qName.equals("X-Correlations")) {
                                this.fieldIntroFactory = new IDMFieldIntroFactory(parser,
                                                qName);
                                fieldIntroFactory.startElement(namespaceURI, sName, qName,
                                                attributes);
                                parser.pushCurrentFactory(fieldIntroFactory);
                        } else {
                                this.getPMMLParser().pushCurrentFactory(
                                                new IDMPMMLObjectFactory(this.getPMMLParser(),
                                                                qName));
                        }
                }

        }


        /**
         * Results are collected here after the children have been parsed. If a child tag is
         * absent, its result field stays null. If X-Quality or X-Correlations occurs twice, the
         * later factory replaces the earlier one, and only the last one is collected.
         */
        public void endElement(String namespaceURI, String sName, String qName) {
                if (qualityDataFactory != null) {
                        this.qualityData = qualityDataFactory.getQualityData();
                        
                        //if the QualityData contains lift data, we append optimum
                        //and random lift data to it.
                        IDMLiftData[] liftData = this.qualityData.getLiftData();
                        // When lift data is present, it is replaced by an extended array that also
                        // holds the optimum and random lift data. When there is no lift data,
                        // nothing is changed.
                        if (liftData != null) {
                        	IDMLiftData[] newLiftData = IDMQualityData.addOptimumRandomLiftData(liftData, 4);
                        	this.qualityData.setLiftData(newLiftData);
                        }

                }
                
                if (fieldIntroFactory != null) {
                        this.fieldCorrelations = fieldIntroFactory.getFieldCorrelations();
                }
        }
}
