/*
 * Builds an IDMClusteringModel from the SAX events of a PMML ClusteringModel element. startElement
 * reads the root tag's attributes into the model and checks modelClass and numberOfClusters. It
 * also hands each child element to a sub-factory, which it pushes on the parser. Cluster and
 * Extension results are collected one step late: the previous one is read when the next sibling of
 * the same kind starts, and the last one when the root closes. endElement then checks the required
 * children, numbers the clusters and reconciles the count. It also builds the visualizer cluster
 * list and its similarity matrix.
 */
package com.ibm.iminer.resultapi.pmmlsupport.cluster;

import com.ibm.iminer.resultapi.IDMMatrix;
import com.ibm.iminer.resultapi.IDMModel;
import com.ibm.iminer.resultapi.IDMResultAPILocator;
import com.ibm.iminer.resultapi.IDMRtIncorrectValueException;
import com.ibm.iminer.resultapi.IDMRtNoDataFoundException;
import com.ibm.iminer.resultapi.cluster.IDMCluster;
import com.ibm.iminer.resultapi.cluster.IDMClusteringModel;
import com.ibm.iminer.resultapi.pmmlsupport.IDMMiningSchemaFactory;
import com.ibm.iminer.resultapi.pmmlsupport.IDMModelFactory;
import com.ibm.iminer.resultapi.pmmlsupport.IDMModelStatsFactory;
import com.ibm.iminer.resultapi.pmmlsupport.IDMPMMLObjectFactory;
import com.ibm.iminer.resultapi.pmmlsupport.IDMPMMLParser;
import com.ibm.iminer.util.IDMLocaleManager;
import com.ibm.iminer.util.IDMUtilities;

import java.util.Vector;

import org.xml.sax.Attributes;

public class IDMClusteringModelFactory extends IDMPMMLObjectFactory implements IDMModelFactory
{
   /**
    * The model being filled; getModel returns this same instance. Its change notifications stay
    * off from construction until endElement finishes the root element.
    */
   private IDMClusteringModel        clusteringModel ;
   /**
    * Factory of the most recent Extension child. Its similarity matrix is read when the next
    * Extension starts or when the root element closes.
    */
   private IDMClusteringModelExtensionFactory extensionFactory;
   private IDMModelStatsFactory      modelStatsFactory ;
   private IDMMiningSchemaFactory    miningSchemaFactory ;
   /**
    * Factory of the most recent Cluster child, kept so its visualizer cluster can be read after
    * that element has been fully parsed.
    */
   private IDMClusterFactory         clusterFactory      ;
   /**
    * Clusters in document order. This stays null until the first Cluster element arrives, and
    * endElement reports a null value as a missing required tag.
    */
   private Vector                    clusters             = null ;
   /**
    * Visualizer clusters only, in document order; null when no cluster supplied one.
    */
   private Vector                    clustersForVisualizer = null ;
   /**
    * One flag per Cluster element, in document order, holding VisualizerClusterExistsValue or
    * VisualizerClusterDoesNotExistValue. It lines up the full cluster list with the shorter
    * clustersForVisualizer list.
    */
   private Vector                    visualizerClusterExist = null ;
   private Vector                    clusteringFields     = null ;
   /**
    * Similarity matrix from the latest Extension that had one; an Extension without a matrix does
    * not clear an earlier one.
    */
   private IDMMatrix                 similarityMatrix;
   /**
    * Position of the ClusteringModel start tag, or -1/-1 when the parser has no locator.
    * endElement uses it for the cluster count warning, so the message points at the tag that
    * declared the count.
    */
   private IDMResultAPILocator       attributesLocator = null;
   
   /**
    * Starts with no parser, so setPMMLParser must be called before parsing. startElement reads the
    * parser's locator and stores exceptions on it.
    */
   public IDMClusteringModelFactory()
   {
      this (null, null);
   }
   
   public IDMClusteringModelFactory(IDMPMMLParser pmmlParser,
                                    String name)
   {
      super(pmmlParser, name);
      clusteringModel = new IDMClusteringModel ();
      // Notifications are switched back on only at the end of endElement for the root element,
      // after the clusters and the matrix are set.
      clusteringModel.enableModelDataChangeNotification(false);
      
      // These two factories are created once and reused for the MiningSchema and ModelStats
      // children, unlike the per-element factories that startElement makes.
      modelStatsFactory = new IDMModelStatsFactory(pmmlParser,
                                                   ModelStatsName);
      miningSchemaFactory = new IDMMiningSchemaFactory(pmmlParser,
                                                       MiningSchemaName);
     
      
   }//end of IDMClusteringModelFactory()

   public void setPMMLParser(IDMPMMLParser pmmlParser)
   {

      // The child factories built in the constructor hold their own parser reference, so each must
      // be updated along with this one.
      super.setPMMLParser(pmmlParser);
      modelStatsFactory.setPMMLParser(pmmlParser);
      miningSchemaFactory.setPMMLParser(pmmlParser);
      

   }//end of setPMMLParser(IDMPMMLParser)
   
   public IDMModel
   getModel()
   {

      return clusteringModel;

   }
   
   /**
    * Returns a generic factory; Extension children met by startElement are handled by
    * IDMClusteringModelExtensionFactory instead.
    */
   public IDMPMMLObjectFactory createExtensionFactory(IDMPMMLParser pmmlParser,
                                                      String name)
   {

      return new IDMPMMLObjectFactory(pmmlParser, name);

   }//end of  createExtensionFactory(IDMPMMLParser, String)
   
   public void startElement(String uri,
                            String localName,
                            String qname,
                            Attributes attributes)
   {
         
      
      IDMPMMLParser pmmlParser = getPMMLParser();
      // The root element fills the model itself; every other start tag pushes exactly one factory
      // on the parser.
      if (qname.equals(getName()))
      {
         // Unknown attribute names are ignored. Numeric values are trimmed first; non-numeric text
         // makes parseInt or parseDouble throw NumberFormatException, which is not caught here.
         int numAtts = attributes.getLength();
         for (int iAtt = 0; iAtt < numAtts; ++iAtt)
         {
            String key = attributes.getQName(iAtt);
            if (key.equals(ModelNameAttributeName))
            {
               clusteringModel.setModelName(attributes.getValue(iAtt));
            }
            else if (key.equals(FunctionNameAttributeName))
            {
               clusteringModel.setFunctionName(attributes.getValue(iAtt));
            }
            else if (key.equals(AlgorithmNameAttributeName))
            {
               clusteringModel.setAlgorithmName(attributes.getValue(iAtt));
            }
            else if (key.equals(ModelClassAttributeName))
            {
               clusteringModel.setModelClass(attributes.getValue(iAtt));
            }
            else if (key.equals(NoClustersAttributeName))
            {
               clusteringModel.setNumberOfClusters(Integer.parseInt(attributes.getValue(iAtt).trim()));
            }
            else if (key.equals(SimilarityThresholdAttributeName))
            {
               clusteringModel.setSimilarityThreshold(Double.parseDouble(attributes.getValue(iAtt).trim()));
            }
            else if (key.equals(CondorcetQualityAttributeName))
            {
               clusteringModel.setCondorcetValue(Double.parseDouble(attributes.getValue(iAtt).trim()));
            }
         }//end of for
         // Captured now because the SAX locator follows the current event, and by the time
         // endElement runs it points at the closing tag.
         if (pmmlParser.getLocator() != null)
         {
            attributesLocator =  new IDMResultAPILocator(pmmlParser.getLocator().getLineNumber(), pmmlParser.getLocator().getColumnNumber());
         }
         else
         {
            attributesLocator =  new IDMResultAPILocator(-1, -1);
         }
         // Validation runs after all attributes are read, so the order of attributes in the tag
         // does not matter. Each failure is stored on the parser before it is thrown.
         String modelClass = clusteringModel.getModelClass();
         if (modelClass == null)
         {
            Object[] args = {"ClusteringModel", ModelClassAttributeName};
            IDMRtNoDataFoundException exception = new IDMRtNoDataFoundException(
                                                                                "required_attr_missing",
                                                                                args);
            pmmlParser.storeException(exception);
            throw exception;
         }
         else if (!modelClass.equals("centerBased") &&
                  !modelClass.equals("distributionBased"))
         {
            // Only centerBased and distributionBased are accepted. Any other value, for example
            // modelClass="other", is reported with the current locator position.
            Object[] args = {"ClusteringModel", ModelClassAttributeName, modelClass};
            int lineNumber = -1;
            int columnNumber = -1;
            if (pmmlParser.getLocator() != null)
            {
               lineNumber = pmmlParser.getLocator().getLineNumber();
               columnNumber = pmmlParser.getLocator().getColumnNumber();
            }
            IDMRtIncorrectValueException exception = new IDMRtIncorrectValueException(
                                                                                      lineNumber,
                                                                                      columnNumber,
                                                                                      "attr_value_invalid",
                                                                                      args);
            pmmlParser.storeException(exception);
            throw exception;
         }
         // A count equal to Integer.MIN_VALUE+4 is treated here as numberOfClusters not supplied
         // and raised as required_attr_missing.
         if (clusteringModel.getNumberOfClusters() == Integer.MIN_VALUE+4)
         {
            Object[] args = {"ClusteringModel", NoClustersAttributeName};
            IDMRtNoDataFoundException exception = new IDMRtNoDataFoundException(
                                                                                "required_attr_missing",
                                                                                args);
            pmmlParser.storeException(exception);
            throw exception;
         }//end of if (clusteringModel.getNumberOfClusters() == Integer.MIN_VALUE+4)
      }
      else if (qname.equals(ExtensionName))
      {
         // Before the previous Extension factory is replaced, its similarity matrix is kept; that
         // sibling element has ended by the time this one starts.
         if (extensionFactory != null)
         {
            if (extensionFactory.getSimilarityMatrix() != null)
            {  
               similarityMatrix = extensionFactory.getSimilarityMatrix();
            }
         }
         // The new factory handles its own start tag here and is then pushed so that the element's
         // content goes to it.
         extensionFactory = new IDMClusteringModelExtensionFactory(pmmlParser,qname);
         extensionFactory.startElement(uri, localName, qname,
                                       attributes);
         pmmlParser.pushCurrentFactory(extensionFactory);
             
      }
      else if (qname.equals(MiningSchemaName))
      {
         miningSchemaFactory.startElement(uri, localName, qname,
                                          attributes);
         pmmlParser.pushCurrentFactory(miningSchemaFactory);
      }
      else if (qname.equals(ModelStatsName))
      {
         modelStatsFactory.startElement(uri, localName, qname,
                                        attributes);
         pmmlParser.pushCurrentFactory(modelStatsFactory);
      }
      else if (qname.equals(ComparisonMeasureName))
      {
         // The measure object is handed to the model right after the start tag. The factory keeps
         // filling that same object as its aggregation child elements arrive.
         IDMComparisonMeasureFactory comparisonMeasureFactory = new IDMComparisonMeasureFactory(pmmlParser,qname);
         comparisonMeasureFactory.startElement(uri, localName, qname, attributes);
         clusteringModel.setComparisonMeasure(comparisonMeasureFactory.getComparisonMeasure());
         pmmlParser.pushCurrentFactory(comparisonMeasureFactory);
      }
      else if (qname.equals(ClusteringFieldName))
      {
         if (clusteringFields == null)
         {
            clusteringFields = new Vector();
         }
         IDMClusteringMiningFieldFactory miningFieldFactory = new IDMClusteringMiningFieldFactory(pmmlParser,qname);
         miningFieldFactory.startElement(uri, localName, qname, attributes);
         clusteringFields.add(miningFieldFactory.getClusteringMiningField());
         pmmlParser.pushCurrentFactory(miningFieldFactory);
      }
      else if (qname.equals(ClusterName))
      {
         // Both vectors are created together on the first Cluster, so visualizerClusterExist is
         // non-null whenever clusters is.
         if (clusters == null)
         {
            clusters = new Vector();
            visualizerClusterExist = new Vector();
         }
         // Records the flag for the previous Cluster, now that its element is complete. The first
         // Cluster has no predecessor, and the last one is recorded in endElement, which keeps one
         // flag per cluster in document order.
         if (clusterFactory != null)
         {
            if (clusterFactory.getClusterForVisualizer() != null)
            {
               visualizerClusterExist.add(new Integer(VisualizerClusterExistsValue));
               if (clustersForVisualizer == null)
               {
                  clustersForVisualizer = new Vector();
               }
               clustersForVisualizer.add(clusterFactory.getClusterForVisualizer());
            }
            else
            {
               visualizerClusterExist.add(new Integer(VisualizerClusterDoesNotExistValue));
            }
         }
         clusterFactory      = new IDMClusterFactory(pmmlParser, qname);
         clusterFactory.startElement(uri, localName, qname, attributes);
         // The cluster is added at its start tag, which keeps the vector in document order.
         clusters.add(clusterFactory.getCluster());
         pmmlParser.pushCurrentFactory(clusterFactory);
      }
      else
      {
         // Any other child gets a plain factory, so unrecognised content still has a handler on
         // the stack.
         pmmlParser.pushCurrentFactory(new IDMPMMLObjectFactory(pmmlParser,
                                                                qname));
      }
      
   }//end of startElement(String, String, String, Attributes)
   
   public void endElement(String uri,
                          String localName,
                          String qname)
   {
          
      // Only the closing of the root element does work here; other end tags that reach this
      // factory are ignored.
      if (qname.equals(getName()))
      {
         IDMPMMLParser pmmlParser = getPMMLParser();
         // Only MiningSchema and Cluster are required. Both checks run before anything is written
         // to the model.
         if (clusteringModel.getMiningFields () == null)
         {
            Object[] args = {"MiningSchema"};
            IDMRtNoDataFoundException exception = 
               new IDMRtNoDataFoundException(
                  "required_tag_missing",
                  args);
            pmmlParser.storeException(exception);
            throw exception;
         }
         Vector clusterVector = clusters;
         if (clusterVector == null)
         {
            Object[] args = {"Cluster"};
            IDMRtNoDataFoundException exception = new IDMRtNoDataFoundException(
                                                                                "required_tag_missing",
                                                                                args);
            pmmlParser.storeException(exception);
            throw exception;
         }

         clusteringModel.setGlobalFieldStatistics(modelStatsFactory.getUnivariateStatistics());
            
         // The local array shadows the field: from here on, clusterVector is the Vector and
         // clusters is the array.
         IDMCluster[] clusters = new IDMCluster[clusterVector.size()];
         clusterVector.toArray(clusters);

         for (int iCluster = 0; iCluster < clusters.length; ++iCluster)
         {
            clusters[iCluster].setIndex(iCluster + 1); // Use a base-1 index instead of base-0
         }
         clusteringModel.setClustersForApplication(clusters);
         // A declared count that disagrees with the number of Cluster elements is only a warning,
         // and the model's count is then overwritten with the actual one. Example:
         // numberOfClusters="5" with three Cluster elements warns with 5 and 3 and sets the count
         // to 3.
         if (clusterVector.size() != clusteringModel.getNumberOfClusters())
         {
            //Use a warning to handle this mismatch
            int lineNumber = -1;
            int columnNumber = -1;
            if (attributesLocator != null)
            {
               lineNumber = attributesLocator.getLineNumber();
               columnNumber = attributesLocator.getColumnNumber();
            }
               // The resource bundle class is loaded on first use and cached in a static field.
               // The message arguments are line, column, element, attribute, declared count and
               // actual count.
               pmmlParser.addWarnings(
                  IDMUtilities.format(
                   IDMLocaleManager.getResourceBundle (errorMessagesResourceBundleClass != null ? errorMessagesResourceBundleClass : (errorMessagesResourceBundleClass = classForName(ERROR_MESSAGES_RESOURCE_BUNDLE_CLASS))).getString("PMML_size_#data_wrong_html"),
                                  new Object[] { new Integer(lineNumber),
                                                 new Integer(columnNumber),
                                                 "ClusteringModel",
                                                 NoClustersAttributeName,
                                                 Integer.toString(clusteringModel.getNumberOfClusters()),
                                                 Integer.toString(clusterVector.size()) }));
            clusteringModel.setNumberOfClusters(clusterVector.size());
         }//end of if (clusterVector.size() != getNumberOfClusters())
         // Flags the last Cluster, which no following Cluster start recorded; after this step
         // visualizerClusterExist has one entry per cluster.
         if (clusterFactory != null)
         {
            if (clusterFactory.getClusterForVisualizer() != null)
            {
               visualizerClusterExist.add(new Integer(VisualizerClusterExistsValue));
               if (clustersForVisualizer == null)
               {
                  clustersForVisualizer = new Vector();
               }
               clustersForVisualizer.add(clusterFactory.getClusterForVisualizer());
            }
            else
            {
               visualizerClusterExist.add(new Integer(VisualizerClusterDoesNotExistValue));
            }
         }
         // Sized to the cluster count and filled from the flag vector, which holds the same number
         // of entries.
         Integer[] visualizerClusterExistFlags = new Integer[ clusterVector.size()];
         if (visualizerClusterExist != null)
         {
            visualizerClusterExist.toArray(visualizerClusterExistFlags);
         }
         if (clustersForVisualizer != null)
         {
            IDMCluster[] clustersForVisualizerArray = new IDMCluster[clustersForVisualizer.size()];
            
            clustersForVisualizer.toArray(clustersForVisualizerArray);
            int indexOfClusterForVisualizer = 0;
            // Gives each visualizer cluster the 1-based index of the cluster it belongs to.
            // Example: flags 1,0,1 give the two visualizer clusters indexes 1 and 3.
            for (int iCluster = 0; iCluster < clusterVector.size(); ++iCluster)
            {
               if (visualizerClusterExistFlags[iCluster].intValue() == VisualizerClusterExistsValue)
               {
                  clustersForVisualizerArray[indexOfClusterForVisualizer].setIndex(iCluster + 1);
                  indexOfClusterForVisualizer++;
               }
            }
            clusteringModel.setClustersForVisualizer(clustersForVisualizerArray);
         }
         // The last Extension is read only here, because no later Extension start collected it.
         if (extensionFactory != null)
         {
            if (extensionFactory.getSimilarityMatrix() != null)
            {
               similarityMatrix = extensionFactory.getSimilarityMatrix();
            }
         }
         // Similarities are set only when there are visualizer clusters. If every cluster has one,
         // the full matrix is used as is.
         if ((similarityMatrix != null) && (clustersForVisualizer != null))
         {
            
            // Some clusters lack a visualizer cluster, so a smaller matrix keeps only the rows and
            // columns of clusters that have one. It uses the same defaults and matrix type.
            if (clusterVector.size() != clustersForVisualizer.size())
            {
               int numClusters = clustersForVisualizer.size();
               IDMMatrix temp = similarityMatrix;
               IDMMatrix subMatrix = new IDMMatrix(numClusters, numClusters, temp.getDiagDefault(), temp.getOffDiagDefault());
               subMatrix.setMatrixType(temp.getMatrixType());
               int skippedRows = 0, skippedColumns = 0;
               // Walks the lower triangle (j <= i) and shifts each kept cell up and left by the
               // number of rows and columns skipped so far. Example with flags 1,0,1: cell (0,0)
               // stays, row 1 is skipped, and cells (2,0) and (2,2) land at (1,0) and (1,1).
               for (int i = 0; i < clusterVector.size(); i++)
               {
                  // Columns are counted afresh for every row, because they are skipped along the
                  // row starting from j = 0.
                  skippedColumns = 0;
                  for (int j = 0; j <= i; j++)
                  {
                     if ((visualizerClusterExistFlags[i].intValue() == VisualizerClusterExistsValue)
                         && (visualizerClusterExistFlags[j].intValue() == VisualizerClusterExistsValue))
                     {
                        subMatrix.setValue(i - skippedRows, j - skippedColumns, temp.getValue(i,j));
                     }//end of if ((visualizerClusterExistFlags[i].intValue() == VisualizerClusterExistsValue)...
                     else if (((Integer)visualizerClusterExist.get(j)).intValue() == VisualizerClusterDoesNotExistValue)
                     {
                        skippedColumns++;
                     }
                  }//end of for (int j = 0; j <= i; j++)
                  // Incremented after the row is processed, so the shift applies only to the rows
                  // that follow.
                  if (((Integer)visualizerClusterExist.get(i)).intValue() == VisualizerClusterDoesNotExistValue)
                  {
                     skippedRows++;
                  }
                  
               }//end of for (int i = 0; i < clusterVector.size(); i++)
               // Only the lower triangle was copied, so the upper triangle is filled by mirroring,
               // which keeps the submatrix symmetric.
               for (int i = 0; i < subMatrix.getNumberOfRows(); i++)
               {
                  for (int j = i+1; j < subMatrix.getNumberOfRows(); j++)
                  {
                     subMatrix.setValue(i, j, subMatrix.getValue(j,i));
                  }
               }//end of mirroring the lower triangle into the upper triangle
               clusteringModel.setClusterSimilarities (subMatrix);
            }//end of if (clusterVector.size() != clustersForVisualizer.size())
            else
            {
               clusteringModel.setClusterSimilarities (similarityMatrix);
            }
         }//end of if ((similarityMatrix != null) && (clustersForVisualizer != null))
         // Notifications resume only once the model is complete; an exception thrown above leaves
         // them off.
         clusteringModel.enableModelDataChangeNotification(true);
      }//end of if (qname.equals(getName()))
      
   }//end of endElement(String, String, String)

    // Loads a class by name, turning a missing class into an error
    static Class classForName(String className)
        
    {
        
        // Wrapping the checked exception in NoClassDefFoundError lets this lookup sit inside an
        // expression without declaring a checked exception.
        try
            
        {
            
            return Class.forName(className);
            
        }
        
        catch (ClassNotFoundException classNotFoundException)
            
        {
            
            throw new NoClassDefFoundError (classNotFoundException.getMessage());
            
        }
        
    } // end of classForName(String)
   
   /**
    * Attribute names compared exactly with each attribute's qualified name on the ClusteringModel
    * start tag.
    */
   private static final String ModelNameAttributeName = "modelName";
   private static final String FunctionNameAttributeName= "functionName";
   private static final String AlgorithmNameAttributeName= "algorithmName";
   private static final String ModelClassAttributeName= "modelClass";
   private static final String NoClustersAttributeName= "numberOfClusters";
   private static final String SimilarityThresholdAttributeName= "x-similarityThreshold";
   private static final String CondorcetQualityAttributeName= "x-quality";

   private static final String ExtensionName= "Extension";
   private static final String MiningSchemaName = "MiningSchema";
   private static final String ModelStatsName = "ModelStats";
   private static final String ClusterName = "Cluster" ;
   private static final String ComparisonMeasureName = "ComparisonMeasure";
   private static final String ClusteringFieldName = "ClusteringField";

   /**
    * Flag values stored in visualizerClusterExist.
    */
   private static final int VisualizerClusterExistsValue = 1;
   private static final int VisualizerClusterDoesNotExistValue = 0;

   /**
    * Bundle class cached by the first cluster count warning through classForName.
    */
   static Class                      errorMessagesResourceBundleClass;

   private static final String ERROR_MESSAGES_RESOURCE_BUNDLE_CLASS = "IDMErrorMessagesResourceBundle";

}
