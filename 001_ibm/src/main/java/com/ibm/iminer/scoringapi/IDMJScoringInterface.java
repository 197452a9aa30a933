/*
 * Wraps a native scoring engine: the IDMJni base constructor calls initCObj to obtain a native
 * object pointer, and finalize releases it through destroyCObj. Each public method takes the
 * global IDMJniLock, calls its private native counterpart, releases the lock and returns the
 * native result, so only one thread at a time runs this native code. Scoring returns just a status
 * code; the output text and the error text are read by later getResult and getErrorMsg calls.
 */
package com.ibm.iminer.scoringapi;

/***************************************************************
*
* Interface for the java api
*
***************************************************************/
public class IDMJScoringInterface extends IDMJni {
  protected native long initCObj();
  protected native void destroyCObj(long cPointer);

  public int init() {
    int rc;
    IDMJniLock.lock();
    rc = this.priv_init();
    IDMJniLock.unlock();
    return rc;
  }

  private native int priv_init();

  public int init(String lang,String country) {
    int rc;
    IDMJniLock.lock();
    rc = this.priv_init(lang,country);
    IDMJniLock.unlock();
    return rc;
  }

  private native int priv_init(String lang,String country);

  public int loadModel(String model) {
    int rc;
    IDMJniLock.lock();
    rc = this.priv_loadModel(model);
    IDMJniLock.unlock();
    return rc;
  }

  private native int priv_loadModel(String model);


  public int loadHeadedModel(byte[] headedModel) {
    int rc;
    IDMJniLock.lock();
    rc = this.priv_loadHeadedModel(headedModel);
    IDMJniLock.unlock();
    return rc;
  }

  private native int priv_loadHeadedModel(byte[] headedModel);

  public int scoreRecord(String record) {
    int rc;
    IDMJniLock.lock();
    rc = this.priv_scoreRecord(record);
    IDMJniLock.unlock();
    return rc;
  }

  private native int priv_scoreRecord(String record);

  public String getErrorMsg() {
    String errMsg;
    IDMJniLock.lock();
    errMsg = this.priv_getErrorMsg();
    IDMJniLock.unlock();
    return errMsg;
  }

  private native String priv_getErrorMsg();

  public String getResult() {
    // The empty-string default is overwritten by the native return value before it is used.
    String result = "";
    IDMJniLock.lock();
    result = this.priv_getResult();
    IDMJniLock.unlock();
    return result;
  }

  private native String priv_getResult();
}
