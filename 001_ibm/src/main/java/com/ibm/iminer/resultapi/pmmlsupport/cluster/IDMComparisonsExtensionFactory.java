/*
 * Extracts anti-weights from an Array held inside an X-AntiWeights element. startElement pushes
 * itself for X-AntiWeights and hands an Array to a new IDMArrayFactory, keeping the array that
 * factory returns. endElement then converts that array to real values and exposes it through
 * getAntiWeights.
 */
package com.ibm.iminer.resultapi.pmmlsupport.cluster;

import com.ibm.iminer.resultapi.IDMArray;
import com.ibm.iminer.resultapi.pmmlsupport.IDMArrayFactory;
import com.ibm.iminer.resultapi.pmmlsupport.IDMPMMLObjectFactory;
import com.ibm.iminer.resultapi.pmmlsupport.IDMPMMLParser;

import org.xml.sax.Attributes;

public class IDMComparisonsExtensionFactory extends IDMPMMLObjectFactory
{
    private double[] antiWeights;
    private IDMArray array = null;

    public IDMComparisonsExtensionFactory(IDMPMMLParser pmmlParser,
                                          String name)
 {

      super(pmmlParser, name);
      
   }
   

   /**
    * Null until endElement has run with an array present.
    */
   public double[] getAntiWeights()
   {

      return antiWeights;

   } // end of getAntiWeights()

   
   public void startElement(String uri,
                            String localName,
                            String qname,
                            Attributes attributes)
   {
      IDMPMMLParser pmmlParser = getPMMLParser();
     
      // The element's own start tag carries nothing to read.
      if (!qname.equals(getName()))
      {
         if (qname.equals(XAntiWeightsName))
         {
            pmmlParser.pushCurrentFactory(this);
         }
         else if (qname.equals(ArrayName))
         {
            IDMArrayFactory arrayFactory = new IDMArrayFactory(pmmlParser,qname);
            arrayFactory.startElement(uri, localName, qname,attributes);
            array = new IDMArray();
            // The array reference is taken at the start tag, and its values are read only in
            // endElement.
            array = arrayFactory.getArray();
            pmmlParser.pushCurrentFactory(arrayFactory);
         }
         else
         {
            getPMMLParser().pushCurrentFactory(
                                               new IDMPMMLObjectFactory(
                                                                        getPMMLParser(),
                                                                        qname));
         }
      }
      
   }

   public void endElement(String uri,
                          String localName,
                          String qname)
 { 
      // Before any Array element has been seen there is nothing to convert, so antiWeights keeps
      // its current value.
      if (array == null)
      {
         return;
      }
      // Integer arrays are converted in place so that getRealArray returns doubles for either
      // type.
      if (array.getType().equals("int"))
      {
         array.convertIntToReal();
      }
      antiWeights = array.getRealArray();
   }

   private static final String XAntiWeightsName = "X-AntiWeights";

   private static final String ArrayName = "Array";
}
