package xiaoming.picter.edit.util.oss;

/**
 * A file in cloud storage; only OssVideoAdapter uses it, and no screen uses that adapter.
 */
public class OssFile {
    private String fileName;

    public String getFileName() {
        return fileName;
    }
}
