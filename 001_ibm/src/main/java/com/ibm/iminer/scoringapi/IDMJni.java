package com.ibm.iminer.scoringapi;

/***************************************************************
*
* Base class for interfaces that use the native interface
*
***************************************************************/
public abstract class IDMJni {
  private long ivClass;

  /**
   * The subclass's initCObj runs here, before that subclass's own field initialisers. It therefore
   * must not depend on them.
   */
  public IDMJni() {
    ivClass = this.initCObj();
  }

  public long getCPtr() {
    return ivClass;
  }

  /* When this object gets garbage collected, this function
  is called */
  public void finalize() throws Throwable {
    super.finalize();
    // Releases the native object through the subclass and then zeroes the handle, so getCPtr
    // reports 0 afterwards.
    this.destroyCObj(ivClass);
    ivClass = 0;
  }

  /*
   * Methods to implement C++ interop.  Derived classes must implement
   * these.
   */
  protected abstract long initCObj();
  /**
   * Receives the value that initCObj returned.
   */
  protected abstract void destroyCObj(long cPointer);
}
