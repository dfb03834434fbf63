/*
 * Runs the Downloader inside a launched MainActivity under Robolectric, against either the stub
 * server from AppHarness.phone() or a one-shot loopback server built by serve. Each test then
 * waits with AppHarness.pump until a toast, a finished-path callback or a file change shows the
 * outcome. Finished paths reach the shared done list through done::add, so an empty list means the
 * download never reported success. serve must run before execute, because it returns the URL only
 * after its socket is bound and its thread started.
 */
package com.melravan.planet.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.melravan.planet.AppHarness;
import com.melravan.planet.R;
import com.melravan.planet.activity.MainActivity;
import com.melravan.planet.common.Const;
import com.melravan.planet.util.download.Downloader;
import com.melravan.planet.util.download.DownloadStorageUtil;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Downloader: failures, the progress dialog's cancel and the download-ad step. */
@RunWith(RobolectricTestRunner.class)
public class DownloaderTest {

	/**
	 * Paths the downloader reports as finished; a copy-on-write list lets the test read it while
	 * callbacks append to it.
	 */
	private final List<String> done = new CopyOnWriteArrayList<String>();

	/** A file server that sends 10 of the 4096 bytes it announces, and closes once released. */
	private static String shortBody(CountDownLatch release) throws IOException {
		// The header promises 4096 bytes but only ten follow, so the client meets the end of the
		// stream early once the server closes.
		return serve("HTTP/1.1 200 OK\r\nContent-Length: 4096\r\n\r\n0123456789", release);
	}

	/** A file server that sends this reply to one request, and closes once released. */
	private static String serve(String reply, CountDownLatch release) throws IOException {
		// Port 0 lets the system pick a free port, the backlog of 1 covers the single request, and
		// the loopback address keeps the listener local.
		ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
		Thread t = new Thread(() -> {
			// Try-with-resources closes the accepted socket and the listener only after the latch
			// opens: a latch of zero closes at once, while a latch of one holds the connection
			// open mid-body. Exceptions are swallowed, so a client that hangs up ends the thread
			// quietly.
			try (ServerSocket ss = socket; Socket s = ss.accept()) {
				// A single unparsed read, so the canned reply goes out after the first chunk of
				// the request, whatever path was asked for.
				s.getInputStream().read(new byte[8192]);
				s.getOutputStream().write(reply.getBytes(StandardCharsets.US_ASCII));
				s.getOutputStream().flush();
				release.await();
			} catch (Exception ignored) {
			}
		});
		// A daemon thread cannot keep the JVM alive if its latch is never released.
		t.setDaemon(true);
		t.start();
		// The server never reads the path, so only the port in this URL matters.
		return "http://127.0.0.1:" + socket.getLocalPort() + "/files/r.mp3";
	}

	@Test
	public void aServerErrorOrAShortBodySaysSoAndLeavesNoFile() throws Exception {
		StubServer server = AppHarness.phone();
		MainActivity main = AppHarness.launch().get();
		String failed = main.getString(R.string.message_download_failed);
		File file = new File(DownloadStorageUtil.getDirPath("notification"), "x.mp3");
		// Two failures in turn: a path the stub server lacks, and the ten-of-4096-byte body. Both
		// must end with the failure toast, no file, no success callback and the progress dialog
		// closed.
		for (String url : new String[] {server.pushDomain() + "/files/missing.mp3", shortBody(new CountDownLatch(0))}) {
			// Clearing toasts stops the first round's failure toast from satisfying the second
			// round's wait.
			ShadowToast.reset();
			new Downloader(main, "notification", "x.mp3", 0, done::add, false).execute(url);
			AppHarness.pump(() -> failed.equals(ShadowToast.getTextOfLatestToast()), 10000);
			assertFalse(file.exists());
			assertTrue(done.isEmpty());
			assertFalse(ShadowDialog.getLatestDialog().isShowing());
		}
	}

	@Test
	public void aBodyWithoutALengthIsKeptWhole() throws Exception {
		AppHarness.phone();
		MainActivity main = AppHarness.launch().get();
		// A chunked body: chunk size a (hex for ten), the ten digits, then the zero-size chunk
		// that ends it. With no Content-Length, all ten bytes must be kept.
		String url = serve("HTTP/1.1 200 OK\r\nTransfer-Encoding: chunked\r\n\r\na\r\n0123456789\r\n0\r\n\r\n", new CountDownLatch(0));
		new Downloader(main, "notification", "z.mp3", 0, done::add, false).execute(url);
		AppHarness.pump(() -> !done.isEmpty(), 10000);
		assertEquals(10, new File(done.get(0)).length());
	}

	@Test
	public void closingTheProgressDialogCancelsTheDownloadAndLeavesNoFile() throws Exception {
		AppHarness.phone();
		MainActivity main = AppHarness.launch().get();
		File file = new File(DownloadStorageUtil.getDirPath("notification"), "y.mp3");
		// A count of one keeps the connection open after the ten bytes, so the download stalls
		// with a partial file.
		CountDownLatch release = new CountDownLatch(1);
		new Downloader(main, "notification", "y.mp3", 0, done::add, false).execute(shortBody(release));
		// Bytes on disk show the download is running before the cancel.
		AppHarness.pump(() -> file.length() > 0, 10000);
		Dialog progress = ShadowDialog.getLatestDialog();
		progress.findViewById(R.id.txv_down_close).performClick();
		// Releasing closes the server side, so the stalled read can end after the cancel.
		release.countDown();
		AppHarness.pump(() -> !file.exists(), 10000);
		// A short settle gives any late success callback time to arrive before the check that none
		// came.
		AppHarness.settle(300);
		assertTrue(done.isEmpty());
		assertFalse(progress.isShowing());
	}

	@Test
	public void withADownloadAdTheDownloadFinishesAfterTheAdStandIn() throws Exception {
		StubServer server = AppHarness.phone();
		MainActivity main = AppHarness.launch().get();
		try {
			for (String ad : new String[] {"admob", "tnk"}) {
				// The ad type is a global static. Each round sets one and clears done, so the wait
				// sees only this round's result.
				Const.ADS_TYPE_DOWNLOAD = ad;
				done.clear();
				new Downloader(main, "sticker", ad + ".png", 0, done::add, true).execute(server.pushDomain() + "/files/p.png");
				AppHarness.pump(() -> !done.isEmpty(), 10000);
				// The saved file must have the same byte count as the stub server's source file.
				assertEquals(new File("stubs/data/files/p.png").length(), new File(done.get(0)).length());
			}
		} finally {
			// Reset so later tests do not inherit an ad type.
			Const.ADS_TYPE_DOWNLOAD = null;
		}
	}
}
