/*
 * Builds distinct author and organisation pairs from the expert table and inserts them into the
 * author table. For each row, the authorCn and organ values are cleaned, split on semicolons or
 * commas, and matched up. The pairs collect in a set as "author;org" strings, so a pair repeated
 * across rows is stored once. Only after all rows are read are the pairs printed and inserted.
 */
package sql;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.dbutils.handlers.MapListHandler;

public class OrgAuthor {
    public static void main(String[] args) {
        DbUtilsDruid dbUtil = DbUtilsDruid.getInstance();


            Set<String> authororg = new HashSet<>();
            List<Map<String, Object>> authors = dbUtil.query(dbUtil.getCon(),"Select * from expert", new MapListHandler());
            for (Map<String, Object> map : authors) {
                try {


                // Replacing '!' with a space and then deleting all whitespace removes the '!'
                // entirely. A row with a null column throws here and is skipped by the empty catch
                // below.
                String author = ((String)map.get("authorCn")).replace("!", " ").replaceAll("[ \t\r\n]", "");
                String org = ((String)map.get("organ")).replace("!", " ").replaceAll("[ \t\r\n]", "");

                // Both ASCII and full-width commas count as separators, so "A,B" gives two
                // authors.
                String[] as = author.split("[;,，]");
                String[] os = org.split("[;,，]");
                // a single organisation applies to every author; otherwise pair them by position
                if (as.length > 1 && os.length == 1) {
                    for (int i = 0; i < as.length; i++) {
                        authororg.add(as[i] + ";" + os[0]);
                    }
                    continue;
                } else if (as.length <= os.length) {
                    for (int i = 0; i < as.length; i++) {
                        authororg.add(as[i] + ";" + os[i]);
                    }
                    continue;
                } else if (as.length > os.length) {
                    for (int i = 0; i < os.length; i++) {
                        authororg.add(as[i] + ";" + os[i]);
                    }
                    continue;
                }
                }catch (NullPointerException e){
                }

            }
            authororg.forEach(s -> {
                try {
                    System.out.println(s);
                    // Skips a pair that doesn't split into exactly two parts; an empty
                    // organisation leaves "A;", which splits to one part. The return moves on to
                    // the next pair only.
                    if (s.split(";").length!=2){
                        return;
                    }
                    // A failing insert is printed, and the remaining pairs are still inserted.
                    dbUtil.crud("INSERT INTO author(author,org) VALUES(?,?)", s.split(";"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        }

}
