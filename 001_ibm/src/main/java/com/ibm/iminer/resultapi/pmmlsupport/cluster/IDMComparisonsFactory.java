/*
 * Collects a comparisons matrix and optional anti-weights from the children of one PMML element. A
 * Matrix child goes to an IDMMatrixFactory and an Extension child to an
 * IDMComparisonsExtensionFactory. Each is started here and pushed on the parser. endElement then
 * copies the matrix and anti-weights from those factories into the fields the getters return.
 */
package com.ibm.iminer.resultapi.pmmlsupport.cluster;

import com.ibm.iminer.resultapi.IDMMatrix;
import com.ibm.iminer.resultapi.pmmlsupport.IDMMatrixFactory;
import com.ibm.iminer.resultapi.pmmlsupport.IDMPMMLObjectFactory;
import com.ibm.iminer.resultapi.pmmlsupport.IDMPMMLParser;

import org.xml.sax.Attributes;

public class IDMComparisonsFactory extends IDMPMMLObjectFactory
{
   /**
    * Set only when an Extension child appears; the anti-weights stay null otherwise.
    */
   private IDMComparisonsExtensionFactory comparisonsExtensionFactory;
   private IDMMatrixFactory matrixFactory;
   private IDMMatrix comparisonsMatrix;
   private double[] antiWeights;

   public IDMComparisonsFactory(IDMPMMLParser pmmlParser,
                                String name)
   {

      super(pmmlParser, name);

   }//end of IDMComparisonsFactory(IDMPMMLParser, String)

   public IDMMatrix getComparisonsMatrix()
   {

      return comparisonsMatrix;

   } // end of getComparisonsMatrix()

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
     
      // No attributes are read from the element's own start tag; only child tags are dispatched.
      if (!qname.equals(getName()))
      {
         if (qname.equals(MatrixName))
         {
            // A later Matrix child replaces this factory, so only the last one is used.
            matrixFactory = new IDMMatrixFactory(pmmlParser,qname);
            matrixFactory.startElement(uri,localName, qname,attributes);
            pmmlParser.pushCurrentFactory(matrixFactory);
            
         }
         else if (qname.equals(ExtensionName))
         {
            comparisonsExtensionFactory = new IDMComparisonsExtensionFactory(pmmlParser,qname);
            comparisonsExtensionFactory.startElement(uri, localName, qname, attributes);
            pmmlParser.pushCurrentFactory(comparisonsExtensionFactory);
         }
         else
         {
            getPMMLParser().pushCurrentFactory(
                                               new IDMPMMLObjectFactory(
                                                                        getPMMLParser(),
                                                                        qname));
         }
      }
      
   }//end of startElement(String, String, String, Attributes)

   public void endElement(String uri,
                          String localName,
                          String qname)

   {
      // Relies on a Matrix child having been started, because matrixFactory is read directly. A
      // null matrix leaves any earlier comparisonsMatrix in place.
      if (matrixFactory.getMatrix() != null)
      {
         comparisonsMatrix = matrixFactory.getMatrix();
      }
      if (comparisonsExtensionFactory != null)
      {
         // Copied on each call, so the value reflects the extension factory's state when this end
         // tag arrives.
         antiWeights = comparisonsExtensionFactory.getAntiWeights();
      }
      
   }

   private static final String ExtensionName = "Extension";
   private static final String MatrixName = "Matrix";

}
