/*
 * Builds a URL string from a map of query parameters.
 */
package com.garsatia.mockacsserver.utility.url;

import java.util.HashMap;

public interface UrlBuilder {
    String buildUrl(HashMap<String, Object> queryParameters);
}
