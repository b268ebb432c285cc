/*
 * Exports every row of the author table as JSON lines. The shared DbUtilsDruid instance runs the
 * query, and each row comes back as a column-to-value map. Each map is then serialised to one line
 * of author2json.json.
 */
package sql;

import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Map;

import org.apache.commons.dbutils.handlers.MapListHandler;
import org.apache.commons.io.FileUtils;

public class Expert2Json {
    public static void main(String[] args) throws IOException {
        DbUtilsDruid dbUtil = DbUtilsDruid.getInstance();

            String querySql = "Select * from author";

            List<Map<String, Object>> mapList = dbUtil.query(querySql, new MapListHandler());

            for (Map<String, Object> map : mapList) {
                JSONObject jsonObject = new JSONObject(map);
                // The file is opened in append mode with UTF-8, so a second run adds its lines
                // after the earlier output instead of replacing the file.
                FileUtils.write(new File("author2json.json"), jsonObject.toJSONString() + "\n", "utf-8", true);
            }
    }
}
