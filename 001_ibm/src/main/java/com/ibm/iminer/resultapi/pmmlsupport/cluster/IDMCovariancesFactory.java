/*
 * Reads a covariance matrix from the Matrix child of one PMML element. The Matrix start tag goes
 * to a new IDMMatrixFactory that is pushed on the parser. endElement copies that factory's matrix
 * into the field returned by getCovariancesMatrix, and other children get a plain factory.
 */
package com.ibm.iminer.resultapi.pmmlsupport.cluster;

import com.ibm.iminer.resultapi.IDMMatrix;
import com.ibm.iminer.resultapi.pmmlsupport.IDMMatrixFactory;
import com.ibm.iminer.resultapi.pmmlsupport.IDMPMMLObjectFactory;
import com.ibm.iminer.resultapi.pmmlsupport.IDMPMMLParser;

import org.xml.sax.Attributes;

public class IDMCovariancesFactory extends IDMPMMLObjectFactory
{
    private IDMMatrixFactory matrixFactory;
    private IDMMatrix covariancesMatrix;

    public IDMCovariancesFactory(IDMPMMLParser pmmlParser,
                                 String name)
    {
        super(pmmlParser, name);
    }

    public IDMMatrix getCovariancesMatrix()
    {
        return covariancesMatrix;
    }
   
    public void startElement(String uri,
                             String localName,
                             String qname,
                             Attributes attributes)
   {
      IDMPMMLParser pmmlParser = getPMMLParser();
     
      // The element's own start tag is ignored; only its children are dispatched.
      if (!qname.equals(getName()))
      {
         if (qname.equals(MatrixName))
         {
            // A later Matrix child replaces this factory, so endElement reads only the last one.
            matrixFactory = new IDMMatrixFactory(pmmlParser,qname);
            matrixFactory.startElement(uri, localName, qname,attributes);
            pmmlParser.pushCurrentFactory(matrixFactory);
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
      // Relies on a Matrix child having been started, because matrixFactory is read directly. A
      // null matrix keeps the previous value.
      if (matrixFactory.getMatrix() != null)
      {
         covariancesMatrix = matrixFactory.getMatrix();
      }

   }

   private static final String MatrixName = "Matrix";

}
