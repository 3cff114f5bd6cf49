// Stand-in for the game client's IOUtil helper, not the client's own.
package dev.xdark.feder;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;

public final class IOUtil {

    public static BufferedReader toBufferedReader(InputStream input, Charset charset) {
        return new BufferedReader(new InputStreamReader(input, charset));
    }
}
