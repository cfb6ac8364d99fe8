/*
 * Exercises CrossPromoJ and InitiateCrossPromo against a local HttpServer that serves store-like
 * HTML, so fetching, parsing, caching and view building all run without the real store. Each test
 * builds a CrossPromoJ aimed at a path on that server and calls loadAd. It then pumps the
 * Robolectric main looper until the shared listener has recorded either a loaded ad or a failure.
 * The store handler counts its hits, which lets a test prove that a second load is answered
 * without a new request. The InitiateCrossPromo tests read their links from AdsSharedPreferences
 * and collect promo views through their own listener.
 */
package com.quadevex.mainadsmodule.cross_promo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.quadevex.mainadsmodule.R;
import com.quadevex.mainadsmodule.data.pref.AdsSharedPreferences;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CrossPromoJTest {
    /**
     * Has Open Graph title, description and image tags as well as a plain title tag, plus three
     * images. The assertions expect the og values to win over the title tag. The description is
     * expected to keep &amp; undecoded in the ad data. Only the two images marked as screenshots,
     * by alt text or by class, should become screenshots; the logo must not.
     */
    private static final String PAGE = "<html><head><title>Store page</title>"
            + "<meta property=\"og:title\" content=\"Promo App\">"
            + "<meta property=\"og:description\" content=\"Learn words &amp; more\">"
            + "<meta property=\"og:image\" content=\"http://127.0.0.1:1/icon.png\">"
            + "</head><body><img src=\"http://127.0.0.1:1/logo.png\" alt=\"logo\">"
            + "<img alt=\"Screenshot image\" src=\"http://127.0.0.1:1/shot1.png\">"
            + "<img class='screenshot' src='http://127.0.0.1:1/shot2.png'></body></html>";

    private Application app;
    /**
     * Counts requests to the store path only; it must still read 1 after a second loadAd to show
     * that the parsed ad was reused.
     */
    private final AtomicInteger pageHits = new AtomicInteger();
    /**
     * loaded and failures are both filled by loadListener; awaitReport stops as soon as either has
     * an entry, so each test expects exactly one report from its first load.
     */
    private final List<CrossPromoJ.CrossNativeAd> loaded = new ArrayList<>();
    private final List<String> failures = new ArrayList<>();
    private int clicks;
    private HttpServer server;

    private final CrossPromoJ.OnPromoLoadedListener loadListener = new CrossPromoJ.OnPromoLoadedListener() {
        @Override public void onPromoLoaded(CrossPromoJ.CrossNativeAd ad) { loaded.add(ad); }
        @Override public void onPromoFailedToLoad(String error) { failures.add(error); }
    };

    @Before
    public void startServer() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Port 0 lets the system pick a free port; build reads it back through getAddress, so runs
        // never clash over a fixed port.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/store/apps/details", exchange -> {
            pageHits.incrementAndGet();
            byte[] body = PAGE.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        // Answers 404 with a length of -1, meaning no body, so a load from here must report a
        // failure that carries the status.
        server.createContext("/gone", exchange -> {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        server.start();
    }

    @After
    public void stopServer() {
        // A delay of 0 stops the server at once instead of waiting for open exchanges to finish.
        server.stop(0);
    }

    private CrossPromoJ build(String path) {
        return new CrossPromoJ.Builder(app)
                .forApp("http://127.0.0.1:" + server.getAddress().getPort() + path)
                .withLoadListener(loadListener)
                .withClickListener(new CrossPromoJ.OnPromoClickedListener() {
                    @Override public void onPromoClicked() { clicks++; }
                    @Override public void onPromoImpression() { }
                })
                .build();
    }

    /** Runs main-looper work until the background load has reported. */
    private void awaitReport() throws InterruptedException {
        // The load reports through the main looper, which Robolectric keeps paused, so each pass
        // sleeps to let the request progress and then idles the looper to deliver callbacks. The
        // 10 second cap stops a stuck load from hanging the run; the later size assertions then
        // fail instead.
        long end = System.currentTimeMillis() + 10_000;
        while (loaded.isEmpty() && failures.isEmpty() && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private CrossPromoJ loadedPromo() throws InterruptedException {
        CrossPromoJ promo = build("/store/apps/details?id=com.example.promo&hl=en");
        promo.loadAd();
        awaitReport();
        // Passing failures as the message shows the load error if the ad did not arrive.
        assertEquals(failures.toString(), 1, loaded.size());
        return promo;
    }

    @Test
    public void loadAdReportsThePageDetailsAndASecondLoadAnswersFromThem() throws Exception {
        CrossPromoJ promo = loadedPromo();
        CrossPromoJ.CrossNativeAd ad = loaded.get(0);
        assertEquals("Promo App", ad.getAppName());
        assertEquals("Learn words &amp; more", ad.getDescription());
        assertEquals("http://127.0.0.1:1/icon.png", ad.getIconUrl());
        assertEquals(Arrays.asList("http://127.0.0.1:1/shot1.png", "http://127.0.0.1:1/shot2.png"), ad.getScreenshots());
        assertEquals("com.example.promo", ad.getPackageName());

        // No awaitReport here: the second report arrives synchronously, and pageHits stays at 1,
        // so it is answered from the first parse rather than a new fetch.
        promo.loadAd();
        assertEquals(2, loaded.size());
        assertEquals("Promo App", loaded.get(1).getAppName());
        assertEquals(1, pageHits.get());
    }

    @Test
    public void promoViewShowsTheTextsAndItsInstallButtonOpensTheMarket() throws Exception {
        // With a loaded promo, getPromoView(null) returns an inflated view; before loading it
        // returns null, as a later test checks.
        View view = loadedPromo().getPromoView(null);

        assertEquals("Promo App", ((TextView) view.findViewById(R.id.adtitle)).getText().toString());
        // The ad data keeps &amp;, but the view shows it decoded as a plain ampersand.
        assertEquals("Learn words & more", ((TextView) view.findViewById(R.id.bodyText)).getText().toString());
        view.findViewById(R.id.button).performClick();
        assertEquals(1, clicks);
        // The install button both reports a click and starts an ACTION_VIEW market intent for the
        // package taken from the id parameter.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=com.example.promo", intent.getDataString());
    }

    @Test
    public void pageWithoutOpenGraphTagsFallsBackToTitleAndDescription() throws Exception {
        // This page has no og tags, so the title, trimmed of its spaces, and the description meta
        // become the fallbacks.
        server.createContext("/plain", exchange -> {
            byte[] body = ("<html><head><title> Plain App </title>"
                    + "<meta name=\"description\" content='Say \"hi\" \\ there'></head></html>").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        build("/plain?id=com.example.plain").loadAd();
        awaitReport();

        assertEquals(failures.toString(), 1, loaded.size());
        assertEquals("Plain App", loaded.get(0).getAppName());
        assertEquals("Say \"hi\" \\ there", loaded.get(0).getDescription());
        // No og:image yields an empty string rather than null, and no screenshot images yield an
        // empty list.
        assertEquals("", loaded.get(0).getIconUrl());
        assertTrue(loaded.get(0).getScreenshots().isEmpty());
    }

    @Test
    public void errorStatusReportsFailure() throws Exception {
        build("/gone?id=com.example.gone").loadAd();
        awaitReport();

        assertTrue(loaded.isEmpty());
        assertEquals(1, failures.size());
        // The failure message must carry the HTTP status.
        assertTrue(failures.get(0), failures.get(0).contains("404"));
    }

    @Test
    public void promoViewBeforeLoadingIsNull() {
        // No loadAd call is made, so no request is sent and the view is null.
        assertNull(build("/store/apps/details?id=com.example.promo").getPromoView(null));
    }

    @Test
    public void initiateCrossPromoWithoutLinksReportsFailure() {
        List<String> errors = new ArrayList<>();
        // getInstance returns one shared object, so any state it holds is reused across tests in
        // the same run.
        InitiateCrossPromo initiate = InitiateCrossPromo.getInstance();
        initiate.initialize(app);
        initiate.setOnPromoViewLoadedListener(new InitiateCrossPromo.OnPromoViewLoadedListener() {
            @Override public void onPromoViewLoaded(View promoView) { }
            @Override public void onPromoViewFailedToLoad(String error) { errors.add(error); }
        });

        // The assertion follows without idling the looper, so with no stored cross_promo_links the
        // failure is reported synchronously.
        initiate.loadCrossPromoAds(1);

        assertEquals(Arrays.asList("No cross promo URLs available"), errors);
    }

    @Test
    public void initiateCrossPromoShowsTheAppsOfTheStoredLinks() throws Exception {
        server.createContext("/apps/", exchange -> {
            // Echoes the path tail into the page: /apps/one gives the title "App one" and the
            // description "About one".
            String app = exchange.getRequestURI().getPath().substring("/apps/".length());
            byte[] body = ("<html><head><meta property=\"og:title\" content=\"App " + app + "\">"
                    + "<meta property=\"og:description\" content=\"About " + app + "\"></head></html>").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        String store = "http://127.0.0.1:" + server.getAddress().getPort() + "/apps/";
        // Stores a configuration holding two links on this server, each with its own id parameter.
        new AdsSharedPreferences(app).saveAdsData("[{\"is_all_enable\": true, \"cross_promo_links\": [\""
                + store + "one?id=com.example.one\", \"" + store + "two?id=com.example.two\"]}]");
        List<View> views = new ArrayList<>();
        InitiateCrossPromo initiate = InitiateCrossPromo.getInstance();
        // Cleared first so that views kept by the shared instance from earlier tests don't count
        // toward getAllPromoViews.
        initiate.clearPromoViews();
        initiate.initialize(app);
        initiate.setOnPromoViewLoadedListener(new InitiateCrossPromo.OnPromoViewLoadedListener() {
            @Override public void onPromoViewLoaded(View promoView) { views.add(promoView); }
            @Override public void onPromoViewFailedToLoad(String error) { failures.add(error); }
        });

        // Three ads are requested from only two links, so at least one link is shown twice, as the
        // title check below allows.
        initiate.loadCrossPromoAds(3);
        long end = System.currentTimeMillis() + 10_000;
        // Waits for three reports of either kind, bounded by 10 seconds as in awaitReport.
        while (views.size() + failures.size() < 3 && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(failures.toString(), 3, views.size());
        // getAllPromoViews must hold exactly the delivered views, in delivery order.
        assertEquals(views, initiate.getAllPromoViews());
        assertTrue(views.contains(initiate.getPromoView(null)));
        for (View view : views) {
            String title = ((TextView) view.findViewById(R.id.adtitle)).getText().toString();
            assertTrue(title, Arrays.asList("App one", "App two").contains(title));
            // substring(4) strips "App ", so "App two" becomes "two", which must match the body
            // "About two".
            assertEquals("About " + title.substring(4), ((TextView) view.findViewById(R.id.bodyText)).getText().toString());
        }
    }
}
