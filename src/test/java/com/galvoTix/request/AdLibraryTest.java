/*
 * Robolectric tests that run the library against a local HTTP server. Each request goes through
 * AdRequestManager with main-looper work drained, and the activities the library starts are built
 * from their intents and inspected through their view trees.
 */
package com.galvoTix.request;

import static com.ads.core.AdBusiness.*;
import static com.galvoTix.config.EncryptedStrings.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.os.*;
import android.view.*;
import android.webkit.*;
import android.widget.ImageView;

import com.ads.core.*;
import com.galvoTix.activity.*;
import com.galvoTix.db.AdDatabase;
import com.galvoTix.model.BusinessDataContext;
import com.galvoTix.model.bean.*;
import com.galvoTix.model.node.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

import java.util.*;
import java.util.function.BooleanSupplier;

import stubs.AdServer;

@RunWith(RobolectricTestRunner.class)
public class AdLibraryTest {
	private final Application app = RuntimeEnvironment.getApplication();
	private final AdBusiness business = AdBusiness.getBusiness(app, TYPE_PLAQUE);
	private final List<String> calls = new ArrayList<>();
	private final AdDatabase<AdInfo> db = new AdDatabase<>(app);

	@BeforeClass
	public static void serve() throws Exception {
		// One server on port 8080 for all tests, serving files from stubs/data.
		AdServer.main(new String[]{"8080", "stubs/data"});
	}

	@Before
	public void setUp() {
		Bundle metaData = new Bundle();
		metaData.putString(META_CHANNEL, "test");
		metaData.putString(META_SERVER, "http://localhost:8080/");
		// Sets the meta-data that ChannelUtil reads: a channel, so the library is not disabled,
		// and the server base URL.
		shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData = metaData;
		// ActionDispatcher invokes these public methods by name, and calls records which of them
		// fired.
		CPActivityLogic.listener = FullScreenBusiness.listener = new Object() {
			public void onClosed() { calls.add("closed"); }
			public void onDismissed() { calls.add("dismissed"); }
		};
	}

	private BusinessDataContext<AdInfo> request(int adType, String mode, AdCallback callback) {
		BusinessDataContext<AdInfo> data = new BusinessDataContext<>();
		data.setContext(app);
		data.setAdType(adType);
		data.setRequestData(new RootNode<>());
		data.getRequestData().setAd(new AdNode<>());
		data.getRequestData().getAd().setCategory("game");
		AdRequestManager manager = new AdRequestManager();
		manager.setListener((InterstitialBusiness) business);
		manager.init(mode);
		manager.requestWithCallback(data, callback);
		// Runs the work the request posted to the main thread.
		shadowOf(Looper.getMainLooper()).idle();
		return data;
	}

	private void fetch() {
		// Default mode with no callback; used to fill the database before ads are shown.
		request(TYPE_PLAQUE, REQUEST_MODE_DEFAULT, null);
	}

	private BusinessDataContext<AdInfo> showNext() {
		// Listener mode with the interstitial as callback; its onResult queues an AdView and
		// starts CPActivity.
		return request(TYPE_PLAQUE, REQUEST_MODE_LISTENER, business);
	}

	private <A extends Activity> A start(Class<A> type) {
		Intent intent = shadowOf(app).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	private static View content(Activity activity, int... path) {
		View view = activity.findViewById(android.R.id.content);
		for (int i : path) {
			view = ((ViewGroup) view).getChildAt(i);
		}
		return view;
	}

	private long shownAdId() {
		// Child 0 of the content root is the AdView and its child 0 is the ad image; tapping the
		// image starts WebActivity with the ad.
		content(start(CPActivity.class), 0, 0).performClick();
		return ((AdInfo) shadowOf(app).getNextStartedActivity().getSerializableExtra(EXTRA_AD_INFO)).getId();
	}

	private static void await(BooleanSupplier condition) throws InterruptedException {
		// Polls for up to 500 × 10 ms, about five seconds, idling the main looper each time so
		// images posted from the worker thread arrive.
		for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(condition.getAsBoolean());
	}

	@Test
	public void defaultRequestStoresTheServerAdsAndCallsBack() {
		List<BusinessDataContext<AdInfo>> results = new ArrayList<>();
		request(TYPE_PLAQUE, REQUEST_MODE_DEFAULT, results::add);
		assertEquals(3, results.get(0).getResponseData().getAd().getAdList().size());
		assertEquals(3, db.countAds(TYPE_PLAQUE));
		assertEquals("http://localhost:8080/", db.querySetting(TYPE_PLAQUE).getResourcesAddr());
	}

	@Test
	public void interstitialsShowInTurnAndClose() throws Exception {
		// Expects a CPActivity started with nothing queued to finish at once.
		assertTrue(Robolectric.buildActivity(CPActivity.class).setup().get().isFinishing());
		fetch();
		// After one fetch the ads are shown in turn as 1, 2, 3, then wrap back to 1.
		for (long id : new long[]{1, 2, 3, 1}) {
			showNext();
			assertEquals(id, shownAdId());
		}
		showNext();
		CPActivity activity = start(CPActivity.class);
		await(() -> ((ImageView) content(activity, 0, 0)).getDrawable() != null);
		content(activity, 0, 1).performClick();
		assertTrue(activity.isFinishing());
		assertEquals(List.of("closed"), calls);
	}

	@Test
	public void emptyDatabaseInterruptsTheRequest() {
		// Without a prior fetch the database is empty, so the request is expected to be
		// interrupted and to start nothing.
		assertTrue(showNext().isInterrupt());
		assertNull(shadowOf(app).getNextStartedActivity());
	}

	@Test
	public void splashShowsUntilTapped() throws Exception {
		request(TYPE_FULL_SCREEN, REQUEST_MODE_DEFAULT, FullScreenBusiness.getInstance());
		FullScreenActivity activity = start(FullScreenActivity.class);
		await(() -> ((ImageView) content(activity, 0)).getDrawable() != null);
		activity.onBackPressed();
		// Back must not end the splash; only a tap does, and it reports onDismissed.
		assertFalse(activity.isFinishing());
		content(activity, 0).performClick();
		assertTrue(activity.isFinishing());
		assertEquals(List.of("dismissed"), calls);
	}

	@Test
	public void splashClosesUndismissedWithoutItsImage() throws Exception {
		Intent intent = new Intent(app, FullScreenActivity.class).putExtra(EXTRA_FULL_SCREEN_AD_INFO, new FullScreenAdInfo());
		// With no image URL the activity is expected to finish at once.
		assertTrue(Robolectric.buildActivity(FullScreenActivity.class, intent).setup().get().isFinishing());
		intent.putExtra(EXTRA_MAIN_IMG, "http://localhost:8080/missing.png");
		FullScreenActivity activity = Robolectric.buildActivity(FullScreenActivity.class, intent).setup().get();
		await(activity::isFinishing);
		// A failed image load finishes the activity without calling the dismiss listener.
		assertTrue(calls.isEmpty());
	}

	@Test
	public void tappedInterstitialOpensItsPageWhichReportsEvents() throws Exception {
		fetch();
		showNext();
		content(start(CPActivity.class), 0, 0).performClick();
		WebActivity activity = start(WebActivity.class);
		WebView webView = (WebView) content(activity, 0, 0);
		assertEquals("https://example.com/game1", shadowOf(webView).getLastLoadedUrl());
		JsInterface<?> page = (JsInterface<?>) shadowOf(webView).getJavascriptInterface(JS_INTERFACE_NAME);
		page.onAdClicked();
		page.onAdInstall();
		// The bridge calls reach the server as event queries for ad 1, which the test server
		// records.
		await(() -> AdServer.events.containsAll(List.of("id=1&event=4", "id=1&event=7")));
		WebViewClient links = shadowOf(webView).getWebViewClient();
		// http(s) links stay in the WebView, while other schemes are handed to the system.
		assertFalse(links.shouldOverrideUrlLoading(webView, "https://example.com/next"));
		assertTrue(links.shouldOverrideUrlLoading(webView, "market://details?id=game2"));
		assertEquals(Intent.ACTION_VIEW, shadowOf(app).getNextStartedActivity().getAction());
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}
}
