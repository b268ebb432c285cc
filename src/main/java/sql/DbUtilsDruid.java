/*
 * Lazily builds one Druid connection pool from druid.properties on the classpath and wraps it in a
 * DbUtils QueryRunner, shared through getInstance. Callers either borrow a connection from the
 * pool or run queries and updates through the runner. The query and connection methods rethrow
 * SQLException unchecked, while crud lets it through.
 */
package sql;

import com.alibaba.druid.pool.DruidDataSourceFactory;

import java.io.InputStream;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Properties;
import javax.sql.DataSource;

import org.apache.commons.dbutils.QueryRunner;
import org.apache.commons.dbutils.ResultSetHandler;

/**
 * One Druid pool, set up from druid.properties on the classpath, used through a DbUtils QueryRunner.
 */
public class DbUtilsDruid {
    /**
     * Set on the first successful getInstance call and reused after that.
     */
    private static DbUtilsDruid instance;
    private final DataSource dataSource;
    private final QueryRunner runner;

    private DbUtilsDruid() throws Exception {
        Properties properties = new Properties();
        // If the resource is absent the stream is null, and Properties.load then throws, which
        // getInstance wraps.
        try (InputStream in = DbUtilsDruid.class.getClassLoader().getResourceAsStream("druid.properties")) {
            properties.load(in);
        }
        dataSource = DruidDataSourceFactory.createDataSource(properties);
        // Built on the data source, so the overloads without a Connection take and return a pooled
        // connection per call.
        runner = new QueryRunner(dataSource);
    }

    public static synchronized DbUtilsDruid getInstance() {
        if (instance == null) {
            try {
                instance = new DbUtilsDruid();
            } catch (Exception e) {
                // On failure instance stays null, so a later call tries construction again.
                throw new RuntimeException(e);
            }
        }
        return instance;
    }

    /**
     * The caller owns the returned connection and must close it to hand it back to the pool.
     */
    public Connection getCon() {
        try {
            return dataSource.getConnection();
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    public <T> T query(String sql, ResultSetHandler<T> rsh, Object... params) {
        try {
            return runner.query(sql, rsh, params);
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The runner leaves the supplied connection open, so the caller can run several statements on
     * it.
     */
    public <T> T query(Connection con, String sql, ResultSetHandler<T> rsh, Object... params) {
        try {
            return runner.query(con, sql, rsh, params);
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    /** Runs an insert, update or delete and returns the number of rows it changed. */
    public int crud(String sql, Object... params) throws SQLException {
        return runner.update(sql, params);
    }
}
