/*
 * Tests the image loader against a local server that serves one 4x3 PNG and counts requests. The
 * first load goes over HTTP and leaves one file in the cache folder. With memory released, a
 * second load is answered from that file without a new request, and the file cleaner empties the
 * folder. A second test retags the view while its load is in flight and expects no image to be
 * set.
 */
package com.dordevio.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.widget.ImageView;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.InetSocketAddress;
import java.util.concurrent.atomic.AtomicInteger;

import javax.imageio.ImageIO;

/** Images come over HTTP once, then from memory or the file cache; a recycled view keeps its own. */
@RunWith(RobolectricTestRunner.class)
public class ImageLoaderTest {
	HttpServer server;
	final AtomicInteger hits = new AtomicInteger();

	@Before
	public void serve() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// An empty counted string is contained in every URI, so every request is counted.
		server = servePng(hits, "");
	}

	@After
	public void stop() {
		server.stop(0);
	}

	/** A 4x3 PNG on 127.0.0.1, counting the requests whose URI contains counted (a proxy also gets other tests' late loads). */
	public static HttpServer servePng(AtomicInteger hits, String counted) throws Exception {
		BufferedImage image = new BufferedImage(4, 3, BufferedImage.TYPE_INT_RGB);
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		ImageIO.write(image, "png", png);
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			if (exchange.getRequestURI().toString().contains(counted))
				hits.incrementAndGet();
			// The length is known up front, so the PNG is sent with Content-Length.
			exchange.sendResponseHeaders(200, png.size());
			exchange.getResponseBody().write(png.toByteArray());
			exchange.close();
		});
		server.start();
		return server;
	}

	/** Runs the main looper until the view shows an image (or 5 s pass). */
	public static void awaitImage(ImageView view) throws InterruptedException {
		// At most 100 rounds of 50 ms, about 5 s, without failing.
		for (int i = 0; i < 100 && !(view.getDrawable() instanceof BitmapDrawable); i++) {
			Thread.sleep(50);
			ShadowLooper.idleMainLooper();
		}
	}

	@Test
	public void downloadsOnceThenServesFromCache() throws Exception {
		String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/cover.png";
		ImageLoader loader = new ImageLoader(RuntimeEnvironment.getApplication());
		ImageView first = new ImageView(RuntimeEnvironment.getApplication());
		first.setTag(url);
		loader.loadImage(url, true, first);
		awaitImage(first);
		assertEquals(4, ((BitmapDrawable) first.getDrawable()).getBitmap().getWidth());
		// The cache file may be written after the image shows, so the folder is polled for up to 5
		// s.
		File[] cached = AsyncImageLoader.cacheDir().listFiles();
		for (int i = 0; i < 100 && (cached == null || cached.length == 0); i++) {
			Thread.sleep(50);
			cached = AsyncImageLoader.cacheDir().listFiles();
		}
		assertEquals(1, cached.length);

		// memory dropped (leaving the app): the file cache answers at once, no new request
		ImageCache.AppCleaner.release();
		ImageView again = new ImageView(RuntimeEnvironment.getApplication());
		loader.loadImage(url, true, again);
		assertNotNull(again.getDrawable());
		assertEquals(1, hits.get());

		new FileCacheCleaner(RuntimeEnvironment.getApplication()).clean();
		assertEquals(0, AsyncImageLoader.cacheDir().listFiles().length);
	}

	@Test
	public void recycledViewKeepsItsNewImage() throws Exception {
		String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/old.png";
		ImageView view = new ImageView(RuntimeEnvironment.getApplication());
		view.setTag(url);
		new ImageLoader(RuntimeEnvironment.getApplication()).loadPreviewImage(url, view);
		// Retagging models a recycled list view that now wants another image.
		view.setTag("http://127.0.0.1/other.png");
		// Waits until the old request reaches the server, then gives its result time to arrive
		// before the looper runs.
		for (int i = 0; i < 20 && hits.get() == 0; i++) {
			Thread.sleep(50);
		}
		Thread.sleep(200);
		ShadowLooper.idleMainLooper();
		assertTrue(hits.get() == 1);
		// The old result arrives but must not be shown, because the tag no longer matches.
		assertNull(view.getDrawable());
	}
}
