// Stand-in for the DB2 JDBC driver: serves jdbc:db2: URLs (also the form jdbc:db2//host/db) and
// jdbc:default:connection from the one embedded database of the stand-in.
package stubs.db2;

import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.util.Properties;
import java.util.logging.Logger;

/**
 * The JDBC driver of the stand-in. Host, port and database name of a URL are not used: every
 * URL reaches the database that {@link Db2Database} places by the system property stubs.db2.dir.
 * The user of the connection (property "user", else the system property stubs.db2.user, default
 * DB2ADMIN) is its default schema, as in DB2; passwords are not checked.
 */
public class Db2Driver implements Driver
{
   private static final Db2Driver cvInstance = new Db2Driver();
   private static boolean cvRegistered = false;

   static {
      register();
   }

   /** Registers the driver with the DriverManager once per process. */
   public static synchronized void register()
   {
      if (!cvRegistered) {
         try {
            DriverManager.registerDriver(cvInstance);
         } catch (SQLException ex) {
            throw new IllegalStateException(ex);
         }
         cvRegistered = true;
      }
   }

   @Override
   public Connection connect(String pvUrl, Properties pvInfo) throws SQLException
   {
      if (!acceptsURL(pvUrl))
         return null;
      String lvUser = pvInfo == null ? null : pvInfo.getProperty("user");
      if (lvUser == null || lvUser.isEmpty())
         lvUser = Db2Database.defaultUser();
      return Db2Jdbc.connection(Db2Database.open(lvUser), lvUser, pvUrl);
   }

   @Override
   public boolean acceptsURL(String pvUrl)
   {
      return pvUrl != null && (pvUrl.startsWith("jdbc:db2:") || pvUrl.startsWith("jdbc:db2/")
                               || pvUrl.equals("jdbc:default:connection"));
   }

   @Override
   public DriverPropertyInfo[] getPropertyInfo(String pvUrl, Properties pvInfo)
   {
      return new DriverPropertyInfo[0];
   }

   @Override
   public int getMajorVersion()
   {
      // A fixed version of 1.0 here, where the DB2 driver reports the version of its own release.
      return 1;
   }

   @Override
   public int getMinorVersion()
   {
      return 0;
   }

   @Override
   public boolean jdbcCompliant()
   {
      return false;
   }

   @Override
   public Logger getParentLogger() throws SQLFeatureNotSupportedException
   {
      throw new SQLFeatureNotSupportedException();
   }
}
