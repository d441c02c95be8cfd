/*
 * Sends one blocking HTTP POST through HttpURLConnection and returns the whole response body as
 * bytes, drained with Guava's ByteStreams.
 */
package com.soldanor.doomovie.util;

import com.google.common.io.ByteStreams;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

public class Util {
    public static byte[] executePost(String urlString, byte[] post, Map<String, String> requestProperties) throws IOException {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(urlString).openConnection();
            connection.setRequestMethod("POST");
            // Output is enabled only when there is a body, so a null post sends the request with
            // none.
            connection.setDoOutput(post != null);
            connection.setDoInput(true);
            if (requestProperties != null) {
                for (Map.Entry<String, String> requestProperty : requestProperties.entrySet()) {
                    connection.setRequestProperty(requestProperty.getKey(), requestProperty.getValue());
                }
            }
            if (post != null) {
                OutputStream os = connection.getOutputStream();
                try {
                    os.write(post);
                } finally {
                    os.close();
                }
            }
            // HttpURLConnection's getInputStream throws IOException for status 400 and above, so
            // an error reply reaches the caller as an exception, not as returned bytes.
            InputStream is = connection.getInputStream();
            try {
                return ByteStreams.toByteArray(is);
            } finally {
                is.close();
            }
        } finally {
            // Runs even when writing or reading throws; the inner finally blocks have already
            // closed the streams by this point.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
