package xiaoming.picter.edit.entity;

public class ApiConfig {
    /**
     * Endpoint constants are relative paths meant to be appended to baseUrl.
     */
    public static final String baseUrl = "http://203.0.113.10/m/";
    public static final String getPolicy = "api/getPolicy";
    public static final String queryConfigByKey = "api/queryConfigByKey";

}
