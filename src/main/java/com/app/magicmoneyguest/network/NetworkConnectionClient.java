/*
 * Sends one HTTP request described by a ClsNetworkResponse and writes the outcome back into the
 * same object. execute takes the URL and request data from it, sets timeouts, then configures by
 * method: GET and DELETE only set the verb, POST writes the request text as UTF-8 JSON, and
 * MULTI_PART hand-builds a form body with a json part and an optional image part and reads its own
 * reply. Any other method reads the reply after connect. An exception yields success false and a
 * display message; otherwise success is true and the body becomes the result text.
 */
package com.app.magicmoneyguest.network;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.app.magicmoneyguest.R;
import com.app.magicmoneyguest.interfaces.KeyInterface;
import com.app.magicmoneyguest.utilities.Utility;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLEncoder;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.X509TrustManager;

public class NetworkConnectionClient implements NetworkKey, KeyInterface {

    private static final String TAG = "NetworkConnectionClient";
    public static final int GET = 0;
    public static final int POST = 1;
    public static final int DELETE = 2;
    public static final int MULTI_PART = 3;
    /**
     * Multipart delimiters: each part opens with "--*****" plus CRLF, and the body ends with
     * "--*****--".
     */
    String lineEnd = "\r\n";
    String twoHyphens = "--";
    String boundary = "*****";
    /**
     * Stream for the current multipart body, assigned and closed inside that branch; other methods
     * never touch it.
     */
    DataOutputStream dos = null;
    /**
     * Carries both the input of execute (URL, request text, file path and its key) and its output
     * (success flag, result text, display message).
     */
    private ClsNetworkResponse clsResponse;

    public NetworkConnectionClient(ClsNetworkResponse clsResponse) {
        this.clsResponse = clsResponse;
    }

    /**
     * Runs synchronously through connect, write and read, and Android refuses network I/O on the
     * main thread, so this has to be called off it.
     */
    public void execute(int requestMethod, Context context)
    {
        HttpURLConnection con = null;
        try {
            URL url = new URL(clsResponse.getUrl());
            Utility.log("URL", clsResponse.getUrl());

            con = (HttpURLConnection) url.openConnection();
            con.setReadTimeout(20000 /* milliseconds */);
            // The claim URL is matched by exact string equality against main URL plus claim path,
            // so the same URL with a query string or trailing slash gets the 20-second connect
            // timeout; the 20-second read timeout applies either way.
            NetworkParam networkParam = new NetworkParam();
            // Gift card claims get a longer connect timeout
            if (clsResponse.getUrl().equals(networkParam.getMainUrl() + networkParam.getClaimGiftBitCard()))
                con.setConnectTimeout(120000 /* milliseconds */);
            else
                con.setConnectTimeout(20000 /* milliseconds */);
            con.setRequestProperty("Accept-Language", "en-GB");
            // Input on and output off suits GET and DELETE; POST and MULTI_PART switch output on
            // before writing.
            con.setDoInput(true);
            con.setDoOutput(false);
            String response = null;

            // A requestMethod outside 0 to 3 matches no case, so the request goes out with
            // HttpURLConnection's default GET and no Content-Type.
            switch (requestMethod) {

                case MULTI_PART:

                    String filePath = getClsResponse().getFilePath();
                    String reqBody = getClsResponse().getRequest();
                    Utility.log(TAG, "body : " + reqBody);
                    Utility.log(TAG, "File path : " + filePath);
                    ByteArrayInputStream fileInputStream = null;
                    // Only a non-blank path that isn't the text "null" and contains no "http"
                    // counts as a local image, and the same test gates the header and file part
                    // below. If decodeFile returns null for an unreadable file, compress throws
                    // and the generic catch reports failure.
                    if (filePath != null && !filePath.trim().equals("") && !filePath.trim().equals("null") && !filePath.contains("http")) {
                        Bitmap bitmap = BitmapFactory.decodeFile(filePath);
                        ByteArrayOutputStream bos = new ByteArrayOutputStream();
                        // The image is re-encoded as PNG whatever its source format; PNG is
                        // lossless, so the quality 90 has no effect.
                        bitmap.compress(Bitmap.CompressFormat.PNG, 90, bos);
                        byte[] bitmapdata = bos.toByteArray();

                        fileInputStream = new ByteArrayInputStream(bitmapdata);
                    }

                    con.setDoInput(true);
                    con.setDoOutput(true);
                    con.setUseCaches(false);

                    con.setRequestMethod("POST");
                    con.setRequestProperty("Accept-Language", "en-us,en;q=0.5");
                    con.setRequestProperty("Content-Type", "image/jpeg");
                    con.setRequestProperty("enctype", "multipart/form-data");
                    // setRequestProperty replaces the earlier value, so this multipart
                    // Content-Type with its boundary is the one sent, just as the Accept-Language
                    // above replaces en-GB.
                    con.setRequestProperty("Content-Type", "multipart/form-data;boundary=" + boundary);
                    if (filePath != null && !filePath.trim().equals("") && !filePath.trim().equals("null") && !filePath.contains("http"))
                        con.setRequestProperty(clsResponse.getFilePathKey(), filePath);
                    if (reqBody != null && !reqBody.trim().equals("") && !reqBody.trim().equals("null"))
                        con.setRequestProperty("json", getClsResponse().getRequest());

                    dos = new DataOutputStream(con.getOutputStream());
                    dos.writeBytes(twoHyphens + boundary + lineEnd);
                    // A null reqBody is written here as the text "null", although the json header
                    // above is skipped for it.
                    dos.writeBytes("Content-Disposition: form-data; name=\"" + "json" + "\"" + lineEnd + lineEnd + reqBody + lineEnd);

                    // Without a file part this boundary closes the body.
                    dos.writeBytes(twoHyphens + boundary + (fileInputStream == null ? twoHyphens : "") + lineEnd);
                    if (filePath != null && !filePath.trim().equals("") && !filePath.trim().equals("null") && !filePath.contains("http")) {
                        Utility.log("getName", " == " + new File(filePath).getName());
                        dos.writeBytes("Content-Disposition: form-data; name=\"" + clsResponse.getFilePathKey() + "\";filename=\"" + new File(filePath).getName() + "\"" + lineEnd);
                        dos.writeBytes(lineEnd);
                    }

                    // create a buffer of maximum size
                    if (fileInputStream != null) {
                        // The in-memory PNG is copied in chunks of at most 1 MB sized by
                        // available(). For example, 2.5 MB is read as 1 MB, 1 MB, then 0.5 MB;
                        // available() then gives 0, read returns no positive count, and the loop
                        // ends.
                        int bytesAvailable = fileInputStream.available();
                        int _1MB = 1 * 1024 * 1024;
                        int maxBufferSize = Math.min(bytesAvailable, _1MB);
                        byte[] buffer = new byte[maxBufferSize];


                        int bytesRead = fileInputStream.read(buffer, 0, maxBufferSize);
                        while (bytesRead > 0) {
                            dos.write(buffer, 0, maxBufferSize);
                            bytesAvailable = fileInputStream.available();
                            maxBufferSize = Math.min(bytesAvailable, _1MB);
                            bytesRead = fileInputStream.read(buffer, 0, maxBufferSize);
                        }
                        dos.writeBytes("\r\n");
                        dos.writeBytes(twoHyphens + boundary + twoHyphens + "\r\n");
                    }

                    // getResponseCode sends the buffered body and waits for the reply, so every
                    // write must come before it.
                    int serverResponseCode = con.getResponseCode();
                    String serverResponseMessage = con.getResponseMessage();
                    InputStream is;
                    // Only status 200 with reason phrase OK reads the input stream; 201, or 200
                    // with another phrase, reads the error stream, which can be null and then
                    // leaves response null.
                    if (serverResponseCode == HttpURLConnection.HTTP_OK && serverResponseMessage.equalsIgnoreCase("ok")) {
                        is = con.getInputStream();
                    } else {
                        is = con.getErrorStream();
                    }
                    if (is != null)
                        response = convertStreamToString(is);

                    Utility.log("UploadFile", "HTTP Response is : " + serverResponseMessage + ": " + serverResponseCode + ": " + response);

                    //close the streams //
                    if (fileInputStream != null)
                        fileInputStream.close();
                    if (dos != null) {
                        dos.flush();
                        dos.close();
                    }
                    break;
                case GET:
                    con.setRequestProperty("Content-Type", "application/json");
                    con.setRequestMethod("GET");
                    break;

                case POST:

                    con.setRequestProperty("Content-Type", "application/json");
                    con.setRequestMethod("POST");
                    con.setDoOutput(true);
                    // A null request text makes writer.write throw NullPointerException, which the
                    // generic catch turns into the failure message.
                    OutputStream os = con.getOutputStream();
                    BufferedWriter writer = new BufferedWriter(
                            new OutputStreamWriter(os, "UTF-8"));
                    writer.write(clsResponse.getRequest());

                    writer.flush();
                    writer.close();
                    os.close();
                    break;
                case DELETE:
                    // DELETE sends no body and, like GET, relies on the connect below.
                    con.setRequestMethod("DELETE");
                    break;

            }

            /* Normal requests */
            if (requestMethod != MULTI_PART) {

                // connect() does nothing if POST already connected through getOutputStream, and
                // getResponseCode returns the cached status on later calls, so reading it twice
                // costs one round trip.
                con.connect();
                Utility.log(TAG, "Res => " + con.getResponseCode());
                // A status of 400 or above reads the error stream. If that stream is null,
                // convertStreamToString throws and the generic catch reports failure.
                response = convertStreamToString(con.getResponseCode() >= HttpURLConnection.HTTP_BAD_REQUEST ? con.getErrorStream() : con.getInputStream());
            }

            Utility.log(TAG, "Response @ " + response);

            // Success here means no exception, not a 2xx status: a 404 or 500 reply still lands
            // here with its error body as the result, so callers read the text to tell them apart.
            clsResponse.setSuccess(true);
            clsResponse.setResult_String(response);

        } catch (SocketTimeoutException s) {
            s.printStackTrace();
            Utility.log(TAG, "Errro2@" + s.getMessage());
            clsResponse.setSuccess(false);
            clsResponse.setDispMessage("Whoops! The connection timed out while the device was in sleep mode. Please try again.");
        } catch (MalformedURLException ex) {
            ex.printStackTrace();
            Utility.log(TAG, "Errro1@" + ex.getMessage());
            clsResponse.setSuccess(false);
            // Only this branch uses context, for the localized message.
            clsResponse.setDispMessage(context.getString(R.string.something_went_wrong));
        } catch (IOException ex) {
            ex.printStackTrace();
            Utility.log(TAG, "Errro2@" + ex.getMessage());
            clsResponse.setSuccess(false);
            clsResponse.setDispMessage("Problem occurred. please try again");
        } catch (Exception ex) {
            ex.printStackTrace();
            clsResponse.setSuccess(false);
            clsResponse.setDispMessage("Problem occurred. please try again");
            Utility.log(TAG, "Errro3@" + ex.getMessage());
        } finally {
            // disconnect runs on every path, including after a failure partway through writing.
            if (con != null)
                con.disconnect();
        }
    }

    /**
     * Reads line by line and joins the lines with no separator, so a two-line reply "a" and "b"
     * becomes "ab"; it uses the platform default charset and closes the stream even if reading
     * fails.
     */
    private static String convertStreamToString(InputStream stream)
            throws IOException {
        BufferedReader bufReader = new BufferedReader(new InputStreamReader(
                stream));
        StringBuilder fileData = new StringBuilder();
        String fileLine;
        try {
            while ((fileLine = bufReader.readLine()) != null) {
                fileData.append(fileLine);
            }
        } finally {
            try {
                stream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return fileData.toString();
    }

    private String getPostDataString(HashMap<String, String> params) throws UnsupportedEncodingException {
        StringBuilder result = new StringBuilder();
        boolean first = true;

        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (first)
                first = false;
            else
                result.append("&");

            result.append(URLEncoder.encode(entry.getKey(), "UTF-8"));
            result.append("=");
            result.append(URLEncoder.encode(entry.getValue(), "UTF-8"));
        }

        return result.toString();
    }

    public ClsNetworkResponse getClsResponse() {
        return clsResponse;
    }

    /**
     * Replacing the object lets one client run several requests, since execute reads and writes
     * whichever object is set when it runs.
     */
    public void setClsResponse(ClsNetworkResponse clsResponse) {
        this.clsResponse = clsResponse;
    }

    private void trustEveryone() {
        try {
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(null, null, new SecureRandom());
            HttpsURLConnection.setDefaultSSLSocketFactory(
                    context.getSocketFactory());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
