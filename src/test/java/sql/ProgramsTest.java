/*
 * Integration tests that seed tables through the shared DbUtilsDruid, run the OrgAuthor and
 * Expert2Json main methods, and compare what they produce. Each test first empties the tables it
 * reads, so leftover rows cannot change the result.
 */
package sql;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.apache.commons.dbutils.handlers.ColumnListHandler;
import org.junit.Test;

/** Runs the programs against the MariaDB database that druid.properties names. */
public class ProgramsTest {
    private final DbUtilsDruid db = DbUtilsDruid.getInstance();

    @Test
    public void orgAuthorPairsAuthorsWithOrganisations() throws Exception {
        db.crud("DELETE FROM expert");
        db.crud("DELETE FROM author");
        // Per the assertion, names pair with organisations by position once punctuation and spaces
        // are dropped; a single organisation is shared by all names; surplus names (F) and rows
        // with null or empty organ yield nothing; the repeated 张三 row adds no duplicate.
        String[][] experts = {
            {"张三;李四", "清华大学"},
            {"A!a, B b，C", "X;Y,Z"},
            {"D;E;F", "P;Q"},
            {"G", null},
            {"H", ""},
            {"张三", "清华大学"},
        };
        for (String[] expert : experts) {
            // The cast spreads the pair as two parameters instead of passing one array argument.
            db.crud("INSERT INTO expert(authorCn, organ) VALUES(?,?)", (Object[]) expert);
        }
        OrgAuthor.main(new String[0]);
        List<String> rows = db.query("SELECT CONCAT(author, ';', org) FROM author", new ColumnListHandler<String>());
        // Sorted because the SELECT has no ORDER BY, so row order is not fixed.
        Collections.sort(rows);
        assertEquals(Arrays.asList("Aa;X", "Bb;Y", "C;Z", "D;P", "E;Q", "张三;清华大学", "李四;清华大学"), rows);
    }

    @Test
    public void expert2JsonWritesOneObjectPerRow() throws Exception {
        db.crud("DELETE FROM author");
        db.crud("INSERT INTO author(author, org) VALUES(?,?),(?,?)", "张三", "清华大学", "B", "Y");
        File file = new File("author2json.json");
        // Removed first so the read sees only what this run writes.
        file.delete();
        Expert2Json.main(new String[0]);
        List<String> lines = Files.readAllLines(file.toPath(), StandardCharsets.UTF_8);
        // One JSON object per line, expected in insertion order.
        assertEquals(Arrays.asList("{\"author\":\"张三\",\"org\":\"清华大学\"}", "{\"author\":\"B\",\"org\":\"Y\"}"), lines);
    }
}
