// Stand-in for the ads SDK's AdRequest: the SDK is served by no registry here and an ad service is
// not rebuilt. It only lets the app's code build a request and hand it to AdView.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
