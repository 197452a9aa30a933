/*
 * Runs the native scoring interface once from a command-line main. It loads the idmsjni JNI
 * library, then calls init, loadModel with a PMML file, scoreRecord with one record, getResult and
 * getErrorMsg, in that order, printing a line before each step. A failed library load or a nonzero
 * return code is only printed, and the run continues to the next call.
 */
import com.ibm.iminer.scoringapi.IDMJScoringInterface;

class testjni {

  public static void main(String args[]) {

     // Absolute fallbacks, tried in the nesting order below: the unix path, then aix, then unix64,
     // then aix64. They are used only when the search by library name fails.
     String idmsjniLib_unix       = "/opt/IMinerX/V8.2/lib/libidmsjni.so";
     String idmsjniLib_unix64     = "/opt/IMinerX/V8.2/lib64/libidmsjni.so";
     String idmsjniLib_aix        = "/usr/opt/IMinerX/V8.2/lib/libidmsjni.so";
     String idmsjniLib_aix64      = "/usr/opt/IMinerX/V8.2/lib64/libidmsjni.so";

     try {
       // loadLibrary maps the name to the platform file name, libidmsjni.so on Unix, and searches
       // java.library.path. Each UnsatisfiedLinkError drops to the next absolute path.
       System.loadLibrary("idmsjni");
     }
     catch(UnsatisfiedLinkError e1) {
         try {
             System.load(idmsjniLib_unix);
         }
         catch(UnsatisfiedLinkError e2) {
             try {
                 System.load(idmsjniLib_aix);
             }
             catch(UnsatisfiedLinkError e3) {
                 try {
                     System.load(idmsjniLib_unix64);
                 }                               
                 catch(UnsatisfiedLinkError e4) {
                     try {
                         System.load(idmsjniLib_aix64);
                     }
                     catch(UnsatisfiedLinkError e5) {
                         // Printed only after all five load attempts fail; execution still
                         // continues into the calls below.
                         System.out.println("Error: System.loadLibrary(idmsjni)");
                     }
                 }
             }
         }
     }

    System.out.println("init()");
    IDMJScoringInterface myInterface = new IDMJScoringInterface();
    int rc = myInterface.init();
    if (rc != 0)  {
      System.out.println("Error: init() rc=" + rc);     
    }

    System.out.println("loadModel()");
    rc  = myInterface.loadModel("PolyReg.pmml");
    if (rc != 0)  {
      System.out.println("Error: loadModel() rc=" + rc);     
    }
     // One input record made of concatenated column elements, each named by its name attribute,
     // with no enclosing element. The car type value keeps its inner quotes and leading spaces
     // exactly as written.
     String record = new String("<column name=\"age\">18</column>" +
                       "<column name=\"age of car\">3</column>" +
                       "<column name=\"car type\">\"      van\"</column>" +
                       "<column name=\"commute distance\">24.3</column>");
    System.out.println("scoreRecord()");
    rc  = myInterface.scoreRecord(record);
    if (rc != 0)  {
      System.out.println("Error: scoreRecord() rc=" + rc);     
    }

    System.out.println("getResult()");
    // getResult and getErrorMsg are called whatever the earlier return codes were.
    String result = myInterface.getResult();
    System.out.println(result);

    String errorMsg = myInterface.getErrorMsg();
    System.out.println("Errormsg =" + errorMsg);

    // Dropping the only reference makes the interface object unreachable. System.gc() then only
    // requests a collection; it does not force one.
    myInterface = null;
    System.out.println("First garbage collector");
    System.gc();
    
    try {  
      // Keeps the JVM running for 20000 ms after the collection request. Any exception from the
      // sleep, including an interruption, is ignored.
      Thread.sleep(20000);  
    } catch (Exception e) { } 

  } 
}
