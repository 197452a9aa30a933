/**
 * Builds its table by copying the superclass's getContents() rows into a new array first and this
 * class's own rows after them. Since contents is empty, the result holds only the inherited dialog
 * rows.
 */
public class IDMRegressionDialogResourceBundle extends IDMPartitionDialogResourceBundle {
 //resources are added from the super class
 private static final Object[][] contents={                                        
 };
 
public Object[][] getContents() { 
	Object[][] oa = super.getContents(); 
	Object[][] oa1 = new Object[IDMRegressionDialogResourceBundle.contents.length + oa.length][];
	System.arraycopy(oa,0,oa1,0,                  oa.length);
  	System.arraycopy(contents,    0,oa1,oa.length, IDMRegressionDialogResourceBundle.contents.length);
return oa1; } 

}
