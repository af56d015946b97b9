/*
 * Builds an application/x-www-form-urlencoded body from a map, posts it over HttpURLConnection and
 * returns the response text. The login test sends email and device fields this way and parses the
 * returned text as JSON.
 */
package com.client.Boxofficequiz;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * Posts the login form to the quiz server and hands back the response body.
 */
public final class LoginApi {

    /**
     * Sends params form-encoded in a POST to url and returns the body the server answers with.
     */
    public String sendPostRequest(HashMap<String, String> params, URL url) throws IOException {
        // Each key and value is UTF-8 percent-encoded, and pairs are joined with '&'. HashMap
        // order is unspecified, so the field order in the body may differ between calls.
        StringBuilder form = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (form.length() > 0) {
                form.append('&');
            }
            form.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(entry.getValue(), "UTF-8"));
        }
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            OutputStream out = connection.getOutputStream();
            out.write(form.toString().getBytes("UTF-8"));
            out.close();
            // getInputStream throws IOException for an error status, so a failed response never
            // reaches the read loop and the exception passes to the caller.
            BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"));
            StringBuilder body = new StringBuilder();
            String line;
            // readLine strips line endings, so a body with several lines comes back joined into
            // one line.
            while ((line = reader.readLine()) != null) {
                body.append(line);
            }
            reader.close();
            return body.toString();
        } finally {
            // Runs on every path, including after an exception, so the connection is released
            // either way.
            connection.disconnect();
        }
    }
}
