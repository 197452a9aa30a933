/*
 * Builds an IDMComparisonMeasure from a PMML ComparisonMeasure element and its aggregation child.
 * The ComparisonMeasure start tag creates the measure and reads its attributes. Each recognised
 * aggregation child, such as euclidean, minkowski or binarySimilarity, records its name and any
 * parameters on that measure. It then pushes this factory again, so one instance handles the whole
 * element. The measure must be created by the root start tag before any child arrives, and callers
 * read it through getComparisonMeasure.
 */
package com.ibm.iminer.resultapi.pmmlsupport.cluster;

import com.ibm.iminer.resultapi.cluster.IDMCompareFunctionType;
import com.ibm.iminer.resultapi.cluster.IDMComparisonMeasure;
import com.ibm.iminer.resultapi.pmmlsupport.IDMPMMLObjectFactory;
import com.ibm.iminer.resultapi.pmmlsupport.IDMPMMLParser;

import org.xml.sax.Attributes;

public class IDMComparisonMeasureFactory extends IDMPMMLObjectFactory
{
   /**
    * Null until the ComparisonMeasure start tag is seen; the child branches write into it without
    * creating one.
    */
   private IDMComparisonMeasure comparisonMeasure = null;
   /**
    * Last parameter array built by a minkowski or binarySimilarity child; the measure receives
    * this same array.
    */
   private double[] aggregationFunctionParameters = null;
   
   public IDMComparisonMeasureFactory(IDMPMMLParser pmmlParser,
                                      String name)
   {

      super(pmmlParser, name);
  
   }
   
   public IDMComparisonMeasure getComparisonMeasure()
   {

      return comparisonMeasure;

   }
   
   public void startElement(String uri,
                            String localName,
                            String qname,
                            Attributes attributes)
   {

      // A new measure is made on each ComparisonMeasure start tag, replacing any earlier one.
      if (qname.equals(getName()))
      {
         comparisonMeasure = new IDMComparisonMeasure(); 
         int numberOfAttributes = attributes.getLength();
         for (int iAttribute = 0; iAttribute < numberOfAttributes; ++iAttribute)
         {
            String key = attributes.getQName(iAttribute);
            // minimum and maximum are trimmed and parsed as doubles, and bad text throws
            // NumberFormatException uncaught. Attributes with other names are ignored.
            if (key.equals(MinimumAttributeName))
            {
               double minimum = Double.parseDouble(attributes.getValue(iAttribute).trim());
               comparisonMeasure.setMinimum(minimum);
            }
            else if (key.equals(MaximumAttributeName))
            {
               double maximum = Double.parseDouble(attributes.getValue(iAttribute).trim());
               comparisonMeasure.setMaximum(maximum);
            }
            else if (key.equals(KindAttributeName))
            {
               comparisonMeasure.setKind(attributes.getValue(iAttribute));
            }
            else if (key.equals(CompareFunctionAttributeName))
            {
               // Finds the first CompareFunctionTypes entry whose toString equals the attribute
               // text exactly. With no match the compare function is left unset and no error is
               // raised.
               boolean compareFunctionFound = false;
               String compareFunction = attributes.getValue(iAttribute);
               for (int i = 0; i < IDMCompareFunctionType.CompareFunctionTypes.length && !compareFunctionFound; ++i)
               {
                  if ( compareFunction.equals(IDMCompareFunctionType.CompareFunctionTypes[i].toString()))
                  {
                     comparisonMeasure.setCompareFunction(IDMCompareFunctionType.CompareFunctionTypes[i]);
                     compareFunctionFound = true;
                  }
               }
            }
         }//end of for
      }//end of if (qname.equals(getName()))
      else if (qname.equals(EuclideanName))
      {
         // Each aggregation child stores its own name as the aggregation function, so a later
         // child overwrites an earlier one.
         comparisonMeasure.setAggregationFunction("euclidean");
         // Pushing this factory makes it the handler for the child element as well, so no separate
         // factory is needed.
         getPMMLParser().pushCurrentFactory(this);
      }//end of else if (qname.equals(EuclideanName))
      else if (qname.equals(SquaredEuclideanName))
      {
         comparisonMeasure.setAggregationFunction("squaredEuclidean");
         getPMMLParser().pushCurrentFactory(this);
      }//end of else if (qname.equals(SquaredEuclideanName))
      else if (qname.equals(ChebychevName))
      {
         comparisonMeasure.setAggregationFunction("chebychev");
         getPMMLParser().pushCurrentFactory(this);
      }//end of else if (qname.equals(ChebychevName))
      else if (qname.equals(CityBlockName))
      {
         comparisonMeasure.setAggregationFunction("cityBlock");
         getPMMLParser().pushCurrentFactory(this);
      }//end of else if (qname.equals(CityBlockName))
      else if (qname.equals(MinkowskiName))
      {
         comparisonMeasure.setAggregationFunction("minkowski");
         // The parameter is read only if the tag has exactly one attribute, which is taken by
         // position whatever its name; otherwise no parameters are set. Example: a single
         // attribute "2" gives parameters {2.0}.
         if (attributes.getLength() == 1)
         {
            aggregationFunctionParameters = new double[1];
            aggregationFunctionParameters[0] = Double.parseDouble(attributes.getValue(0).trim());
            comparisonMeasure.setAggregationFunctionParameters(aggregationFunctionParameters);
         }
         getPMMLParser().pushCurrentFactory(this);
      }//end of else if (qname.equals(MinkowskiName))
      else if (qname.equals(SimpleMatchingName))
      {
         comparisonMeasure.setAggregationFunction("simpleMatching");
         getPMMLParser().pushCurrentFactory(this);
      }//end of else if (qname.equals(SimpleMatchingName))
      else if (qname.equals(JaccardName))
      {
         comparisonMeasure.setAggregationFunction("jaccard");
         getPMMLParser().pushCurrentFactory(this);
      }//end of else if (qname.equals(JaccardName))
      else if (qname.equals(TanimotoName))
      {
         comparisonMeasure.setAggregationFunction("tanimoto");
         getPMMLParser().pushCurrentFactory(this);
      }//end of else if (qname.equals(TanimotoName))
      else if (qname.equals(BinarySimilarityName))
      {
         comparisonMeasure.setAggregationFunction("binarySimilarity");
         int numberOfAttributes = attributes.getLength();
         // Parameters are read only when exactly eight attributes are present. Each value is
         // stored at its named slot, c00 to d11 in that order, whatever its position in the tag.
         // Example: d11-parameter always goes to slot 7.
         if (numberOfAttributes == 8)
         {
            // Any slot whose name is not among the eight attributes keeps Java's default of 0.0.
            aggregationFunctionParameters = new double[numberOfAttributes];
            for (int iAttribute = 0; iAttribute < numberOfAttributes; ++iAttribute)
            {
               String key = attributes.getQName(iAttribute);
               if (key.equals(C00ParameterAttributeName))
               {
                  double c00Parameter = Double.parseDouble(attributes.getValue(iAttribute).trim());
                  aggregationFunctionParameters[0] = c00Parameter;
               }
               else if (key.equals(C01ParameterAttributeName))
               {
                  double c01Parameter = Double.parseDouble(attributes.getValue(iAttribute).trim());
                  aggregationFunctionParameters[1] = c01Parameter;
               }
               if (key.equals(C10ParameterAttributeName))
               {
                  double c10Parameter = Double.parseDouble(attributes.getValue(iAttribute).trim());
                  aggregationFunctionParameters[2] = c10Parameter;
               }
               if (key.equals(C11ParameterAttributeName))
               {
                  double c11Parameter = Double.parseDouble(attributes.getValue(iAttribute).trim());
                  aggregationFunctionParameters[3] = c11Parameter;
               }
               if (key.equals(D00ParameterAttributeName))
               {
                  double d00Parameter = Double.parseDouble(attributes.getValue(iAttribute).trim());
                  aggregationFunctionParameters[4] = d00Parameter;
               }
               if (key.equals(D01ParameterAttributeName))
               {
                  double d01Parameter = Double.parseDouble(attributes.getValue(iAttribute).trim());
                  aggregationFunctionParameters[5] = d01Parameter;
               }
               if (key.equals(D10ParameterAttributeName))
               {
                  double d10Parameter = Double.parseDouble(attributes.getValue(iAttribute).trim());
                  aggregationFunctionParameters[6] = d10Parameter;
               }
               if (key.equals(D11ParameterAttributeName))
               {
                  double d11Parameter = Double.parseDouble(attributes.getValue(iAttribute).trim());
                  aggregationFunctionParameters[7] = d11Parameter;
               }
               comparisonMeasure.setAggregationFunctionParameters(aggregationFunctionParameters);
            }//end of for (int iAttribute = 0;...
         }
         getPMMLParser().pushCurrentFactory(this);
      }//end of else if (qname.equals(BinarySimilarityName))
      else
      {
         // Unknown children get a plain factory and leave the measure unchanged.
         getPMMLParser().pushCurrentFactory(new IDMPMMLObjectFactory(
                                               getPMMLParser(),
                                               qname));
      }

   }

   /**
    * Attribute names read from the ComparisonMeasure start tag.
    */
   private static final String MinimumAttributeName = "minimum";
   private static final String MaximumAttributeName = "maximum";
   private static final String KindAttributeName = "kind";
   private static final String CompareFunctionAttributeName = "compareFunction";

   /**
    * Child element names; each one equals the aggregation function name stored for it.
    */
   private static final String EuclideanName = "euclidean";
   private static final String SquaredEuclideanName = "squaredEuclidean";
   private static final String ChebychevName = "chebychev";
   private static final String CityBlockName = "cityBlock";
   private static final String MinkowskiName = "minkowski";
   private static final String SimpleMatchingName = "simpleMatching";
   private static final String JaccardName = "jaccard";
   private static final String TanimotoName = "tanimoto";
   private static final String BinarySimilarityName = "binarySimilarity";

   /**
    * binarySimilarity attribute names, mapped to parameter slots 0 to 7 in this order.
    */
   private static final String C00ParameterAttributeName = "c00-parameter";
   private static final String C01ParameterAttributeName = "c01-parameter";
   private static final String C10ParameterAttributeName = "c10-parameter";
   private static final String C11ParameterAttributeName = "c11-parameter";
   private static final String D00ParameterAttributeName = "d00-parameter";
   private static final String D01ParameterAttributeName = "d01-parameter";
   private static final String D10ParameterAttributeName = "d10-parameter";
   private static final String D11ParameterAttributeName = "d11-parameter";
}
