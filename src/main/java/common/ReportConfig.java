/*
 * Holds the report server's base URL and the activity classes over which a pending task may run.
 * Both are fixed once the object is built.
 */
package common;

import java.util.Arrays;
import java.util.List;

/**
 * Settings of the report SDK: the report server and the pages a server notice may show over.
 */
public class ReportConfig {
    private final String baseUrl;
    private final List<Class<?>> pages;

    public ReportConfig(String baseUrl, Class<?>... pages) {
        this.baseUrl = baseUrl;
        // Arrays.asList returns a fixed-size list backed by the varargs array. Passing no classes
        // gives an empty list, so contains is always false.
        this.pages = Arrays.asList(pages);
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public List<Class<?>> getPages() {
        return pages;
    }
}
