/*
 * Captures standard output in UTF-8 while Wangxin.main runs and checks that it printed exactly one
 * given line.
 */
package bean;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class WangxinTest {
    @Test
    public void mainPrintsTheLine() throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buffer, true, "UTF-8"));
        try {
            Wangxin.main(new String[0]);
        } finally {
            // Restored in finally so later tests keep the real stdout even if main throws.
            System.setOut(out);
        }
        // Trim drops the trailing line separator from the print.
        assertEquals("我是张三", buffer.toString("UTF-8").trim());
    }
}
