/*
 * Adds nothing to Volley's StringRequest: the method, URL and both listeners pass straight to its
 * constructor, so answers arrive as strings.
 */
package com.tortator.translate.to.all.languages.free.audio.translation;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

/**
 * The startup request: a string request whose answer and failure go to the given listeners.
 */
public final class UrlRequest extends StringRequest {
    public UrlRequest(int method, String url, Response.Listener<String> listener,
            Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
    }
}
