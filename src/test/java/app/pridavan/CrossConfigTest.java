/*
 * Checks CrossConfig.fetchConfig against a one-shot local HTTP proxy. The default ProxySelector
 * sends every request to a ServerSocket on this machine. That socket's thread records the
 * User-Agent header and answers 500, and the test waits until the failure callback runs.
 */
package app.pridavan;

import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import remove.backgroundchanger.photoeditor.ui.main.MainScreenTest;

/**
 * Cross-promotion config: the fetch sends its request and a failed answer reaches the
 * callback. A proxy on this machine takes the request, so the address hidden in the code is never
 * called.
 */
@RunWith(RobolectricTestRunner.class)
public class CrossConfigTest {
    private final ProxySelector original = ProxySelector.getDefault();

    @After
    public void restoreProxy() {
        ProxySelector.setDefault(original);
    }

    @Test
    public void aFailedAnswerReachesTheCallback() throws Exception {
        String[] userAgent = {null};
        // Port 0 lets the system pick a free port, which the selector reads back through
        // getLocalPort.
        try (ServerSocket proxy = new ServerSocket(0)) {
            Thread answer = new Thread(() -> {
                try (Socket socket = proxy.accept()) {
                    BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
                    // Headers end at the first empty line; readLine returns null if the client
                    // closes early.
                    for (String line = in.readLine(); line != null && !line.isEmpty(); line = in.readLine()) {
                        // 11 is the length of user-agent:, so substring keeps only the header's
                        // value.
                        if (line.toLowerCase().startsWith("user-agent:")) userAgent[0] = line.substring(11).trim();
                    }
                    OutputStream out = socket.getOutputStream();
                    // Content-Length 0 and Connection close let the client finish at once instead
                    // of waiting for a body.
                    out.write("HTTP/1.1 500 Error\r\nContent-Length: 0\r\nConnection: close\r\n\r\n".getBytes(StandardCharsets.UTF_8));
                    out.flush();
                } catch (IOException ignored) {
                }
            });
            answer.start();
            ProxySelector.setDefault(new ProxySelector() {
                @Override
                public List<Proxy> select(URI uri) {
                    // Every URI gets the same answer, so any request the fetch makes goes to the
                    // local socket.
                    return Collections.singletonList(new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", proxy.getLocalPort())));
                }

                @Override
                public void connectFailed(URI uri, SocketAddress address, IOException e) {
                }
            });
            boolean[] failed = {false};
            // The flag array lets the callback lambda change it; await polls until it turns true.
            CrossConfig.fetchConfig(RuntimeEnvironment.getApplication(), () -> failed[0] = true);
            MainScreenTest.await(() -> failed[0]);
            assertTrue(userAgent[0].startsWith("Android"));
        }
    }
}
