package ad.view.bridge;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** The charset of the bridge's text files and scripts. */
public final class CharsetHolder {
    public static final Charset charset = StandardCharsets.UTF_8;
    public static final Charset DEFAULT = charset;
}
