package xiaoming.picter.edit.entity;

public class ApiConfig {
    /**
     * Endpoint constants are relative paths meant to be appended to baseUrl. The system property
     * apiBaseUrl points baseUrl at another server, such as the stand-in on this machine.
     */
    public static final String baseUrl = System.getProperty("apiBaseUrl", "http://203.0.113.10/m/");
    public static final String getPolicy = "api/getPolicy";
    public static final String queryConfigByKey = "api/queryConfigByKey";

}
