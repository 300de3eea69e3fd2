/*
 * Wraps an HttpLoggingInterceptor so that, while it is set to BODY, requests whose URL matches any
 * of the given regexes are logged with headers only, and all other requests pass through the
 * logger unchanged. The constructor also redacts the access-token header on the wrapped logger.
 * The logger's level is shared, mutable state that intercept lowers and then restores around a
 * matching call.
 */
package com.ixrevan.sns.internal.core.data.network.interceptor;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import kotlin.text.Regex;

public final class UrlMatchLoggingInterceptor implements Interceptor {

    public final HttpLoggingInterceptor logger;

    public final List<Regex> patterns;

    public UrlMatchLoggingInterceptor(HttpLoggingInterceptor logger, List<Regex> patterns) {
        this.logger = logger;
        this.patterns = patterns;

        // Redaction is set once on the wrapped logger, so the header value is hidden for every
        // request it logs, matched or not.
        logger.redactHeader("X-Access-Token");
    }

    @Override
    public Response intercept(Chain chain) throws IOException {

        String url = chain.request().url().toString();
        // At any level other than BODY the patterns are not checked, because lowering to HEADERS
        // would change nothing useful.
        if (logger.getLevel() == HttpLoggingInterceptor.Level.BODY) {
            Iterator<Regex> iterator = patterns.iterator();

            while (iterator.hasNext()) {
                Regex it = iterator.next();
                // find() accepts a match anywhere in the full URL string, including the query, so
                // a pattern need not cover the whole URL.
                if (it.toPattern().matcher(url).find()) {
                    // Requests to matching URLs are logged with headers only.
                    logger.level(HttpLoggingInterceptor.Level.HEADERS);
                    try {
                        return logger.intercept(chain);
                    } finally {
                        // Restores BODY whether intercept returns normally or throws.
                        logger.level(HttpLoggingInterceptor.Level.BODY);
                    }
                }
            }
        }

        // Reached when the level is not BODY or when no pattern matched.
        Response response = logger.intercept(chain);
        return response;
    }
}
