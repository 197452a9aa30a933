// Stand-in for the DB2 network JDBC driver class that the procedures' mains load by name:
// loading it registers the stand-in driver stubs.db2.Db2Driver.
package COM.ibm.db2.jdbc.net;

/** Loaded by name; registers the stand-in driver. */
public class DB2Driver extends stubs.db2.Db2Driver
{
   static {
      stubs.db2.Db2Driver.register();
   }
}
