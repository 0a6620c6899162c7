// Stand-in for the Facebook SDK's GraphResponse (Facebook login is a sign-in service, not rebuilt):
// the body of a Graph API answer.
package com.facebook;

public class GraphResponse {
    private final String rawResponse;

    GraphResponse(String rawResponse) {
        this.rawResponse = rawResponse;
    }

    public String getRawResponse() {
        return rawResponse;
    }
}
