package com.ibm.iminer.resultapi.pmmlsupport;

import com.ibm.iminer.resultapi.IDMModel;

/**
 * Factories that build a model object, with a generic factory for extension elements.
 */
public interface IDMModelFactory
{
  /**
   * @return the IDMModel object
   */
  IDMModel
    getModel();

  /**
   * @return a normal, generic factory. Does not create the Result API structure.
   */
  IDMPMMLObjectFactory
    createExtensionFactory( IDMPMMLParser pmmlParser, String name);
}
