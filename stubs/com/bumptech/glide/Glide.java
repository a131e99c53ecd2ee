/*
 * Stand-in for Glide's entry point (com.bumptech.glide.Glide, not served by any registry here): with(context) hands
 * out the app's request manager (app.location.ImageRequests), which shows local images and the error image for
 * remote ones (there is no network here).
 */
package com.bumptech.glide;

import android.content.Context;

import app.location.ImageRequests;

public class Glide {
    public static ImageRequests with(Context context) {
        return new ImageRequests(context);
    }
}
