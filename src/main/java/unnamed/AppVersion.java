/*
 * Maps a version-check JSON object onto public fields; parse in the parent class hands a non-null
 * object to parseObject, which delegates to fillFrom.
 */
package unnamed;

import org.json.JSONObject;

/**
 * 版本号实体
 */
public class AppVersion extends JsonParser {

    //Json属性对应的字段名称
    public int newVersion;
    public int lastVersion;
    public String versionName;
    public String releaseDate;
    public String changeLog;
    public String downloadUrl;
    public int versionType;
    public String packageName;

    @Override
    public Object parseObject(JSONObject json)
    {
        return fillFrom(json);
    }

    /**
     * Keys absent from the object leave the ints at 0 and the strings empty, because optInt and
     * optString fall back to those defaults instead of throwing.
     */
    public AppVersion fillFrom(JSONObject json) {
        newVersion = json.optInt("NewVersion");
        lastVersion = json.optInt("LastVersion");
        versionName = json.optString("VersionName");
        releaseDate = json.optString("ReleaseDate");
        changeLog = json.optString("ChangeLog");
        downloadUrl = json.optString("DownloadUrl");
        versionType = json.optInt("VersionType");
        packageName = json.optString("PackageName");
        return this;
    }
}
